/*
 * Middle linkage level that exposes its child items of type Trd.
 */
package com.zalmedor.entity;

import java.util.List;

public interface LinkageSecond<Trd> extends LinkageItem {

	List<Trd> getThirds();
}
