package com.zalmedor.entity

/**
 * data：<br></br>
 * accountId : 用户id
 * admissionTime : 入学时间
 * createTime : 创建时间
 * education : 学历 如本科
 * experienceDescription : 个人经历描述
 * graduationTime : 毕业时间
 * id : 记录id
 * school : 学校
 * specialty : 专业
 */
data class EducationExperience(val accountId: Int,
                               val admissionTime: String,
                               val createTime: String,
                               val education: String,
                               val experienceDescription: String,
                               val graduationTime: String,
                               val id: String,
                               val school: String,
                               val specialty: String)
