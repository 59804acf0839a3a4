/*
 * View contract whose only added call asks the view to show the total message count.
 */
package com.zalmedor.modules.main.mvp.view;

import com.zalmedor.base.IView;

public interface MainView extends IView {
    void showAllMessageNum();
}
