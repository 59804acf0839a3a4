/*
 * Declares no members of its own and relies entirely on the raw-typed BasePresenter it extends.
 */
package com.zalmedor.modules.findtalent.mvp.presenter;

import com.zalmedor.base.BasePresenter;

public class CompanyWelfarePresenter extends BasePresenter {

}
