/*
 * Declares a view that receives a request number as a string.
 */
package com.zalmedor.modules.interpersonalnetwork.mvp.view

import com.zalmedor.base.IView

interface InterPersonalNetworkView : IView {
    fun getRequestNum(num: String)
}
