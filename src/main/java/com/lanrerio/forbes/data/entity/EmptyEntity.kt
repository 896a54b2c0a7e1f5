/*
 * Stands for replies whose data carries no fields at all.
 */
package com.lanrerio.forbes.data.entity

class EmptyEntity
