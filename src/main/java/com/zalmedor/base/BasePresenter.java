/*
 * Holds the attached view in mRootView until dettachView resets it to null.
 */
package com.zalmedor.base;

public class BasePresenter<V extends IView> implements IPersenter<V>{

    public V mRootView;
    @Override
    public void attachView(V view) {
       this.mRootView=view;
    }

    @Override
    public void dettachView() {
        this.mRootView=null;
    }
}
