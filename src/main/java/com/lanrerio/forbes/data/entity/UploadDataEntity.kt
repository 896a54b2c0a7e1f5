/*
 * Upload reply listing each stored file's id and url.
 */
package com.lanrerio.forbes.data.entity

class UploadDataEntity(val resources: List<UploadFileEntity> = emptyList())
