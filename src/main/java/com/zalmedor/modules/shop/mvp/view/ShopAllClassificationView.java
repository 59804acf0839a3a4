/*
 * Declares the single callback through which a presenter hands the loaded top-level service
 * classification list to its view.
 */
package com.zalmedor.modules.shop.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.ServiceClassifyBean;

import java.util.List;

public interface ShopAllClassificationView extends IView {
    void onGetClassificationFirstTitle(List<ServiceClassifyBean> list);
}
