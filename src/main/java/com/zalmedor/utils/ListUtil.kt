/*
 * Sorts both lists in place, then compares their string forms; returns true when the contents
 * differ.
 */
package com.zalmedor.utils

/**
 * 比较两个list中的成员是否完全相同,可用于两个图片的list比较
 * @param list1
 * @param list2
 *
 */
fun checkImagesDiffent(list1: ArrayList<String>, list2: ArrayList<String>): Boolean {
    var different = false
    list1.sort()
    list2.sort()
    if (!list1.toString().equals(list2.toString())) {
        different = true
    }
    return different
}
