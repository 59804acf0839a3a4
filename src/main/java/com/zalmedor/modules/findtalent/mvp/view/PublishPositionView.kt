/*
 * Callbacks for a successful position publish and for loaded company profile data.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.CompanyProfileBean

interface PublishPositionView : IView {
    fun publishPositionSuccess()
    fun getCompanyInfo(data: CompanyProfileBean)
}
