/*
 * Callbacks the add-address screen implements: fill in the chosen province, city and county, and
 * react to an address being added or modified.
 */
package com.zalmedor.modules.user.mvp.view;

import com.zalmedor.base.IView;
import com.zalmedor.entity.City;
import com.zalmedor.entity.County;
import com.zalmedor.entity.Province;

public interface AddAddressView extends IView {
    /** 选择地址后省市区填充 */
    void onGetLocationView(Province province, City city, County country);

    /** 添加地址成功 */
    void addAddressSuccess();

    /** 修改地址成功 */
    void modificationAddressSuccess();
}
