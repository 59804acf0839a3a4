/*
 * Three int constants, each equal to the number in its name.
 */
package com.zalmedor.entity;

public class BusinessType {

    public static final int TYPE_10=10;
    public static final int TYPE_11=11;
    public static final int TYPE_12=12;
}
