package com.lanrerio.forbes.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 埋点数据; id 0 lets SQLite assign the key.
 */
@Entity(tableName = "data_report")
class DataReportEntity(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val _id: String,
    val time: Long,
    val act: String,
    val act_grp: String,
    val unique_id: String,
    val ext1: String,
    val ext2: String
)
