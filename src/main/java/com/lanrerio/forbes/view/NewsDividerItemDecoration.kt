package com.lanrerio.forbes.view

// 新闻列表的分割线就是通用的那条
typealias NewsDividerItemDecoration = DefaultDividerItemDecoration
