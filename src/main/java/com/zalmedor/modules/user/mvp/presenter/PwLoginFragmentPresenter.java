/*
 * Adds no members to BasePresenter and binds no view type.
 */
package com.zalmedor.modules.user.mvp.presenter;

import com.zalmedor.base.BasePresenter;

public class PwLoginFragmentPresenter extends BasePresenter {
}
