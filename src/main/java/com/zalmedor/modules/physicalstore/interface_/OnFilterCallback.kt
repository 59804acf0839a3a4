/*
 * Declares two callbacks: onFilter receives four filter strings, and onLoaded receives nothing.
 */
package com.zalmedor.modules.physicalstore.interface_

interface OnFilterCallback {
	fun onFilter(area: String, industry: String, acreage: String, price: String)

	fun onLoaded()
}
