/*
 * One uploaded file: its id and url.
 */
package com.lanrerio.forbes.data.entity

class UploadFileEntity(val id: Int = 0, val url: String = "")
