/*
 * Names a mutable ArrayList of HotListBeanItem elements without adding members of its own.
 */
package com.zalmedor.entity

class HotListBean : ArrayList<HotListBeanItem>()
