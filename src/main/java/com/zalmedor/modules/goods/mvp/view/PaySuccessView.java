/*
 * Pay-success view with a single callback, wxCallbackSuccess.
 */
package com.zalmedor.modules.goods.mvp.view;

import com.zalmedor.base.IView;

public interface PaySuccessView extends IView {
    void wxCallbackSuccess();

}
