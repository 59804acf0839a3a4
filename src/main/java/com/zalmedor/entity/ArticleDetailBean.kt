package com.zalmedor.entity

/**
 * Only isCollection, isLike and isFollow are var, so a toggle can update this bean in place. Every
 * other field stays as received.
 */
data class ArticleDetailBean(
        val atypeId: Int,
        val authorId: String,
        val company: String,
        val context: String?,//正文
        val cover: String?,//封面
        val createTime: String,
        val description: String,
        val forward: Int,//转发数
        val forwardVo: ForwardVo?,//转发文章
        val id: String,
        val image: String,
        val img: String?,//文章配图
        val industry: String,
        var isCollection: Int,//2收藏1取消
        val isDel: Int,
        var isFollow: Int,//1:已关注,2:未关注,0:自己
        var isLike: Int,//2点赞1取消点赞
        val label: String?,//标签
        val likes: Int,
        val logos: String?,//头像
        val look: Int,//浏览数
        val name: String,
        val nickName: String,
        val position: String,
        val rank: String?,//段位
        val remark: String?,
        val showTime: String,
        val state: Int,
        val title: String?,//标题
        val total: Int,//评论数
        val video: String?//视频
)
