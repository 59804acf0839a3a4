/*
 * Top linkage level that exposes its child items of type Snd.
 */
package com.zalmedor.entity;

import java.util.List;

public interface LinkageFirst<Snd> extends LinkageItem {

	List<Snd> getSeconds();
}
