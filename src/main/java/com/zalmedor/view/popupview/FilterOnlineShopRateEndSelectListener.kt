/*
 * Puts the chosen upper rate into the dialog's field and label, which requires a non-null text.
 */
package com.zalmedor.view.popupview

import com.lxj.xpopup.interfaces.OnSelectListener

class FilterOnlineShopRateEndSelectListener(private val dialog: FilterOnlineShopDemandXpopDialog) :
    OnSelectListener {
    override fun onSelect(position: Int, text: String?) {
        dialog.filterTaobaoRateSelectEnd = text!!
        dialog.tvFilterTaobaoRateSelectEnd.text = text
    }
}
