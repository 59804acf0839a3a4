/*
 * Single no-argument callback fired when a parameter choice is requested.
 */
package com.zalmedor.shoppingcart.listener;

public interface OnClickParameterListener {

	void onParameterSelect();
}
