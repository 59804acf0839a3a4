/*
 * Holds an image host prefix and an upload token as shared constants.
 */
package com.zalmedor.config;

public class QiNiuYunConfig {

    public static final String QINIUYUN_DOMAINN = "http://images.example/";

    public static final String UPLOAD_TOKEN="YOUR_QINIU_UPLOAD_TOKEN";
}
