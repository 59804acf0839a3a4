/*
 * A view contract through which a presenter delivers one loaded company profile bean.
 */
package com.zalmedor.modules.findjob.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.CompanyProfileBean

interface CompanyProfileView: IView {

    fun getCompanyProfile(companyProfileBean: CompanyProfileBean)
}
