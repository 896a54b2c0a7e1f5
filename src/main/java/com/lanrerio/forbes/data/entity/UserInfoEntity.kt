/*
 * Stores the profile in user_info keyed by user_id; strings start empty, flags false and sex zero
 * until set.
 */
package com.lanrerio.forbes.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * 用户信息; UserInfoDaoImpl builds it with the no-arg constructor and the setters.
 */
@Entity(tableName = "user_info")
class UserInfoEntity {
    @PrimaryKey
    var user_id = 0
    var avatar_url = ""
    var name = ""
    var sex = 0
    var birthday = ""
    var bind_phone = false
    var phone = ""
    var bind_wechat = false
    var wechat = ""
    var bind_weibo = false
    var weibo = ""
    var brief_introduction = ""
    var identity = false
}
