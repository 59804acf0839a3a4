/*
 * Generic envelope pairing an int code and a message with a payload of type T; T is erased at run
 * time, so an instance does not record what type its data holds.
 */
package com.zalmedor.entity;

/**
 * 服务端统一返回格式 {code, message, data}. code 为 0 表示成功, ResponseParser 据此取出 data.
 */
public class Response<T> {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
