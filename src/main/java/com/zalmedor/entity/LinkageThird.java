package com.zalmedor.entity;

/**
 * 第三级
 */
public interface LinkageThird extends LinkageItem {

}
