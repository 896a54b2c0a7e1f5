/*
 * Sets viewModel.relationList to each received NewsItemEntity list and replaces the old one; an
 * empty list is stored unchanged.
 */
package com.lanrerio.forbes.ui.news.detail

import com.lanrerio.forbes.data.entity.NewsItemEntity

class LoadRelationListCallback(private val viewModel: NewsDetailViewModel) :
    suspend (List<NewsItemEntity>) -> Unit {

    override suspend fun invoke(value: List<NewsItemEntity>) {
        viewModel.relationList.value = value
    }
}
