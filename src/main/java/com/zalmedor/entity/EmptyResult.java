/*
 * A type with no members, so any instance holds no state.
 */
package com.zalmedor.entity;

public class EmptyResult {
    //没有字段
}
