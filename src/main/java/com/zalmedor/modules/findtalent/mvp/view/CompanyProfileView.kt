/*
 * Screen callbacks for loaded company profile data and for the list of uploaded picture results.
 */
package com.zalmedor.modules.findtalent.mvp.view

import com.zalmedor.base.IView
import com.zalmedor.entity.CompanyProfileBean

import java.util.ArrayList

interface CompanyProfileView : IView {
    fun getCompanyInfo(data: CompanyProfileBean)
    fun upLoadPicSuccess(resultPics: ArrayList<String>)
}
