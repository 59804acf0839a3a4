/*
 * Presenter bound to AuthInfoView. Its constructor builds its own AuthInfoModel from the supplied
 * Context, and the final field means the model is fixed for the presenter's lifetime.
 */
package com.zalmedor.modules.main.mvp.presenter;

import android.content.Context;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.main.mvp.model.AuthInfoModel;
import com.zalmedor.modules.main.mvp.view.AuthInfoView;

public class AuthInfoPresenter extends BasePresenter<AuthInfoView> {
    private final AuthInfoModel authInfoModel;
    public AuthInfoPresenter(Context context){
        authInfoModel = new AuthInfoModel(context);
    }
}
