/*
 * Builds DELETE requests whose body this class writes itself.
 */
package com.zalmedor.net.rxhttp.param;

import com.alibaba.fastjson.JSON;

import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rxhttp.wrapper.param.JsonParam;
import rxhttp.wrapper.param.Method;

public class TextParam extends JsonParam {
    public TextParam(String url) {
        super(url, Method.DELETE);
    }

    @Override
    public RequestBody getRequestBody() {
        Map<String, Object> params = getParams();
        // With no params the body is empty with a text/xml type. Otherwise fastjson writes the
        // params as a JSON string under a form-urlencoded content type.
        if (params == null) {
            return RequestBody.create(MediaType.parse("text/xml"), new byte[]{});
        } else {
            return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), JSON.toJSONString(getParams()));
        }
    }
}
