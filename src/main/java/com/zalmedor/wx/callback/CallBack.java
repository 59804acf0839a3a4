/*
 * Login listener: start, then success or fail with JSON, then complete.
 */
package com.zalmedor.wx.callback;

import org.json.JSONObject;

public interface CallBack {

    void start();

    void complete();

    void success(JSONObject jsonObject);

    void fail(JSONObject jsonObject);
}
