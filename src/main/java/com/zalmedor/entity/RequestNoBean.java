package com.zalmedor.entity;

/**
 * 描述:业务请求请求bean类
 */
public class RequestNoBean {
}
