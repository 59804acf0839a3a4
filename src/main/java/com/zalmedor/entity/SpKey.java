/*
 * Collects the string key names used to store and look up user and shop values, such as phone,
 * token, shop id and login dates. Lookups go by these exact strings, so changing a string value
 * changes which entry is read, while renaming a constant does not.
 */
package com.zalmedor.entity;

/**
 * 描述:static key name
 */
public class SpKey {
    public static final String PHONE = "phone";
    public static final String USER_ID = "user_id";
    public static final String TOKEN = "token";
    public static final String AVATAR = "avatar";
    public static final String AREA = "area";
    public static final String NAME = "name";
    public static final String NICK_NAME = "nick_name";
    public static final String COMPANY_ID = "company_id";
    public static final String CHAT_INFO = "chat_info";
    /**
     * The value is camelCase, unlike the snake_case keys around it, and must be matched exactly.
     */
    public static final String CERTIFICATSIGN="certificatSign";
    public static final String INDUSTRY = "industry";
    public static final String SHOP_ID = "shop_id";
    public static final String PAYPASS = "pay_pass";
    public static final String SHOP_STATUS = "shop_status";
    public static final String LOGINDATE = "logindate";
    /**
     * The constant name has a doubled L, but its key string is lastlogindate.
     */
    public static final String LASTLLOGINDATE = "lastlogindate";
    public static final String AGREE_SERVICE="agree_service";//是否已经同意服务

}
