package com.zalmedor.entity

//简历信息
class ResumeListBean: ArrayList<ResumeListBeanItem>()
