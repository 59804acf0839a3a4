/*
 * Two int constants that separate a refresh (0) from a load-more (1).
 */
package com.zalmedor.entity;

public interface LoadDataType {
    int ON_REFRESH = 0;
    int ON_LOAD_MORE = 1;
}
