/*
 * Callbacks a project detail screen implements so its presenter can hand over the loaded shop
 * information and the project detail bean.
 */
package com.zalmedor.modules.findproject.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.FindProjectDetailBean;
import com.zalmedor.entity.ShopBean;

public interface FindProjectDetailView extends IView {

    /**
     * 获取商家信息
     * @param shopInfo 商家信息
     */
    void getStoreInfoSuccess(ShopBean shopInfo);

    /**
     * 获取项目详情数据
     * @param projectInfo 项目详情
     */
    void getProjectInfoSuccess(FindProjectDetailBean projectInfo);
}
