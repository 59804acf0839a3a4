package com.zalmedor.entity

//推荐好友列表
data class RecommendFriendItem(
        //地区
        val area: String?,
        //公司
        val company: String,
        //id
        val id: String,
        //头像
        val image: String,
        //行业
        val industry: String?,
        //昵称
        val nickName: String,
        //手机
        val phone: String,
        //职位
        val position: String
)
