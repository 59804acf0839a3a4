/*
 * A position detail contract. It receives the position info and its collect status, the resume
 * list, downloaded resume paths with their URLs, delete confirmation and a collect-position
 * callback.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.PositionCollectStatusBean
import com.zalmedor.entity.PositionDetailInfoBean
import com.zalmedor.entity.ResumeListBeanItem

interface PositionDetailView: IView {

    fun getResumeList(data: ArrayList<ResumeListBeanItem>)

    fun delSuccess()

    fun downloadResumeSuccess(resumePath: String, resumeUrl: String)

    fun getPositionInfoSuccess(data: PositionDetailInfoBean)

    fun getPositionCollectStatus(result: PositionCollectStatusBean)

    fun collectPosition()
}
