/*
 * Model cleanup contract; BaseViewModel calls onCleared when it is cleared itself.
 */
package com.zalmedor.base.mvvm;

public interface IModel {
    /**
     * 清除订阅
     */
    void onCleared();
}
