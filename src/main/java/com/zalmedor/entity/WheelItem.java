/*
 * Contract for items that supply a name, also marked Serializable.
 */
package com.zalmedor.entity;

import java.io.Serializable;

public interface WheelItem extends Serializable {
    String getName();
}
