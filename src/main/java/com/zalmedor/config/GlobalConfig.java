/*
 * Holds one app-wide string constant that other classes read directly.
 */
package com.zalmedor.config;

public class GlobalConfig {

    public static final String SERVICE_ACCOUNT = "13000000000"; //客服账号

}
