package com.lanrerio.forbes.data.entity

/**
 * A column header of the table and whether the column is shown.
 */
class ForbesDetailTitleEntity(val content: String, var isVisible: Boolean)
