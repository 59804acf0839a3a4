package com.zalmedor.entity

//获取简历信息，基本信息，教育经历，工作经历
data class ResumePersonalInfoBean(
    val accountSkill: AccountSkill?,
    val educationExperienceList: ArrayList<EducationExperience>,
    val workExperienceList: ArrayList<WorkExperience>
)
