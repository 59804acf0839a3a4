/*
 * Declares a view that receives RecommendFriendItem results as an ArrayList, with separate
 * callbacks for request completion and for empty data.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.RecommendFriendItem

import java.util.ArrayList

interface RecommendFriendView : IView {
    fun getRecommendFriendSuccess(recommendFriendItems: ArrayList<RecommendFriendItem>)
    fun requestComplete()
    fun onEmptyData()
}
