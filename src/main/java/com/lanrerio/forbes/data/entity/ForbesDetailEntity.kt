/*
 * A ranking table: cols hold the headers and rows hold each row's cells as strings, all defaulting
 * to empty.
 */
package com.lanrerio.forbes.data.entity

/**
 * 榜单表格; lock_cols holds the indexes, as text, of the columns shown locked.
 */
class ForbesDetailEntity(val content: Content = Content()) {
    class Content(val name: String = "", val lock_cols: ArrayList<String> = arrayListOf(), val data: Data = Data())

    class Data(val cols: List<String> = emptyList(), val rows: ArrayList<List<String>> = arrayListOf())
}
