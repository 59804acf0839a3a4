package com.zalmedor.modules.common.mvp.view;

import com.amap.api.location.AMapLocation;
import com.zalmedor.base.IView;

/**
 * Callbacks for the city picker's current-location row.
 */
public interface SelectCityView extends IView {
    //定位成功
    void getLocationSuccess(AMapLocation amapLocation);

    //定位失败
    void getLocationFail();
}
