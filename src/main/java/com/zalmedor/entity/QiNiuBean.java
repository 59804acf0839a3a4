package com.zalmedor.entity;

/**
 * 描述:七牛bean类
 */

public class QiNiuBean {
}
