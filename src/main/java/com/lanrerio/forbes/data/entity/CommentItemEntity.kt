/*
 * Holds one comment or reply for a multi-type list, with author, parent-reply fields, like counts,
 * nested children and their paging.
 */
package com.lanrerio.forbes.data.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

class CommentItemEntity : MultiItemEntity {
    val id = 0
    val user_id = 0
    val content_id = 0
    val parent_id = 0
    val parent_user_id = 0
    val created_at: Long = 0
    val content = ""               //评论内容
    /**
     * Picks the view type the multi-item adapter uses for this row.
     */
    override var itemType = 0           //评论类型
    val parent_user_name = ""       //父评论用户名
    val parent_user_avatar_url = "" //父评论头像url
    var ancestry_id: Int = 0         //父评论ID
    val user_name = ""              //用户名
    val user_avatar_url = ""        //头像url
    val location = ""               //所在地
    val ip = ""                     //评论IP
    var reply_count = 0             //回复数
    val is_approve = 0              //是否已赞
    var approve_count = 0           //点赞数
    /**
     * Holds the loaded child comments; paginate describes further pages of second-level replies.
     */
    var children: ArrayList<CommentItemEntity>? = null //评论组
    var paginate: CommentPaginateEntity? = null   //二级评论分页
    var is_delete = 0
    var itemHeight = 0
}
