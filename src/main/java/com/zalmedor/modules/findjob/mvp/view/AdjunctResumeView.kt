/*
 * A marker view contract that adds nothing to the callbacks of IView.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.IView

interface AdjunctResumeView: IView {
}
