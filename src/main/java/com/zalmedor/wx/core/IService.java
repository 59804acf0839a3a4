/*
 * Contract for a service that begins login and reports through CallBack.
 */
package com.zalmedor.wx.core;

import com.zalmedor.wx.callback.CallBack;

public interface IService {
    void login(CallBack callBack);
}
