package com.zalmedor.utils;

/**
 * DEBUG_ENABLE is a compile-time constant, so code guarded by it is left out of the build when it
 * is false.
 */
public class AppConfig {

    /**
     * 是否开启log调试 true 为开启 false 关闭
     */
    public static final boolean DEBUG_ENABLE = false;

    /**
     * 调试信息前缀
     */
    public static final String DEBUG_TAG = "jinjin";

}
