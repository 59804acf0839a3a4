/*
 * Contract a presenter follows to bind to and release its view.
 */
package com.zalmedor.base;

public interface IPersenter<T extends IView> {
    void attachView(T view);
    void dettachView();
}
