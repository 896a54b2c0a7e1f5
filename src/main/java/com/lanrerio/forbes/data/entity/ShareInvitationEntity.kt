/*
 * A fieldless type that AppConfigEntity stores as share_invitation.
 */
package com.lanrerio.forbes.data.entity

class ShareInvitationEntity
