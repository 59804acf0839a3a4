package com.zalmedor.entity

import java.util.ArrayList

//我的客户
data class MyFriendBean (
    val items: ArrayList<MyFriendItem>,
    val total: Int
)
