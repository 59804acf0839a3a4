/*
 * Puts the chosen lower rate into the dialog's field and label, which requires a non-null text.
 */
package com.zalmedor.view.popupview

import com.lxj.xpopup.interfaces.OnSelectListener

class FilterOnlineShopRateStartSelectListener(private val owner: FilterOnlineShopDemandXpopDialog) :
    OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        owner.filterTaobaoRateSelectStart = text!!
        owner.tvFilterTaobaoRateSelectStart.text = text
    }
}
