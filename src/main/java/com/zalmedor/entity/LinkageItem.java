/*
 * Package-private base that adds an Object identifier to WheelItem.
 */
package com.zalmedor.entity;

interface LinkageItem extends WheelItem {

	Object getId();
}
