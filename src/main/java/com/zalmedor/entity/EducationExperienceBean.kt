package com.zalmedor.entity

/**
 * 学历信息bean
 */
data class EducationExperienceBean(val accountId: Int, //用户id
                                   val admissionTime: String, //入学时间
                                   val createTime: String, //创建时间
                                   val education: String, //学历，如：本科，研究生等
                                   val experienceDescription: String, //个人经历描述
                                   val graduationTime: String, //毕业时间
                                   val id: String, //记录id
                                   val school: String, //学校
                                   val specialty: String) //专业
