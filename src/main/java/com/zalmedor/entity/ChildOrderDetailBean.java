/*
 * Empty class with no fields or methods, so instances carry no data.
 */
package com.zalmedor.entity;

public class ChildOrderDetailBean {
}
