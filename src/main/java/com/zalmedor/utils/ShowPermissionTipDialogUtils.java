/*
 * Declares a public class with no fields or methods.
 */
package com.zalmedor.utils;

public class ShowPermissionTipDialogUtils {

}
