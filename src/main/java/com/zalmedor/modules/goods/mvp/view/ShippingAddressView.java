/*
 * Address-list view contract: empty, data and failure outcomes, a completion signal that says
 * whether the request was a refresh, and a delete-success notice.
 */
package com.zalmedor.modules.goods.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.AddressBean;

import java.util.List;

public interface ShippingAddressView extends IView {
    void onGetEmptyData();

    void onGetData(List<AddressBean> data);

    void onFailed();

    void onRequestComplete(boolean isRefresh);

    void deleteAddressSuccess();
}
