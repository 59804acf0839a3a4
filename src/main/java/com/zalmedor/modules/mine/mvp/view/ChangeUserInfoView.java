/*
 * View contract for a user profile screen. It receives uploaded picture paths, user and business
 * info and edit success. It also receives the follow status and the outcome of a follow action,
 * each as a boolean.
 */
package com.zalmedor.modules.mine.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.UserBusinessInfo;
import com.zalmedor.entity.UserInfoBean;

import java.util.ArrayList;

public interface ChangeUserInfoView  extends IView {

    void upLoadPicSuccess(ArrayList<String> paths);

    void getUserInfoSuccess(UserInfoBean data);

    void modificationInfoSuccess();

    void getAttentStatus(boolean isSuccess);

    void attentOperate(boolean isSuccess);

    void getBusinessInfo(UserBusinessInfo infoBean);
}
