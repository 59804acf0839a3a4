package com.zalmedor.base;

/**
 * Callbacks a presenter calls on its screen for toasts and the loading dialog.
 */
public interface IView {
    /**
     * 显示弹出提示
     * @param msg
     */
    void showToast(String msg);

    /**
     * 显示加载对话框
     */
    void showLoadingDialog();

    /**
     * 关闭加载对话框
     */
    void dissmissLoadingDialog();

}
