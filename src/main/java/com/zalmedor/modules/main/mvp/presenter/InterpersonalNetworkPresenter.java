package com.zalmedor.modules.main.mvp.presenter;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.modules.interpersonalnetwork.mvp.view.InterPersonalNetworkView;

/**
 * Bound to a view type from the interpersonalnetwork package, not this one.
 */
public class InterpersonalNetworkPresenter extends BasePresenter<InterPersonalNetworkView> {

    public InterpersonalNetworkPresenter() {
    }
}
