/*
 * Reply of publishing a resource, carrying only its type.
 */
package com.lanrerio.forbes.data.entity

class ResourcePublishEntity(val type: Int = 0)
