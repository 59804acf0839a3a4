/*
 * Callback that delivers the published position count to FindTalentFragment for display.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.IView

interface FindTalentView : IView {
    fun onPublishPositionCount(result: Int)
}
