/*
 * Marker view contract with an empty body, so IView defines everything.
 */
package com.zalmedor.modules.main.mvp.view;

import com.zalmedor.base.IView;

public interface ClassifyFragmentView extends IView {

}
