/*
 * Defines int codes that identify permission requests and activity results, such as picture
 * selection, camera, cropping, city, bank and goods-classification screens. Several values repeat:
 * 1, 2, 3, 4, 6, 7 and 8 each belong to two names. A callback that switches on the code alone
 * therefore cannot tell those pairs apart and must use context to separate them.
 */
package com.zalmedor.entity;

public class RequestCodeConstants {

    /**
     * 0X01 and 0X02 are hex literals equal to 1 and 2, the same values as SELECTP_PICTURE and
     * CAMERA_PICTURE.
     */
    public static final int MAIN_PERMISSION = 0X01;
    public static final int QRCODE_CAMERA = 0X02;//扫描二维码

    public static final int SELECTP_PICTURE = 1;
    public static final int CAMERA_PICTURE = 2;
    public static final int CROP_PICTURE = 3;

    public static final int SEARCH_SELL_GOODS = 4;
    public static final int SELECT_CITY = 5;
    public static final int SELECT_BANK = 6;
    public static final int CHANGE_NICK_NAME = 6;//修改昵称请求码

    public static final int ADD_BANK_CARD = 7;
    public static final int CHANGE_POST = 7;//修改岗位请求码

    public static final int CHANGE_COMPANY_UNIT = 8;//修改公司单位请求码

    public static final int IMAGE_SELECTOR = 8;//图片选择器

    public static final int READ_EXTERNAL_STORAGE = 4;//存储卡权限

    public static final int SELECT_GOODS_CLASSIFY = 9;//选择商品分类

    public static final int SELECT_INDUSTRY = 10;//选择行业

    public static final int SELECT_IDENTIFY_LABEL = 11;//选着认证信息

    public static final int TAKE_VIDEO = 12;//拍摄视频

    public static final int WORK_ADDRESS = 13;//工作地址

    public static final int COMPANY_WELFARE = 14;//公司福利

    public static final int COMPANY_PROFILE = 15;//公司简介

    public static final int POSITION_DESCRIBE = 16;//职位要求

    public static final int EXPERIENCE_DESCRI  = 17;

    public static final int TAKE_PHOTO_CAMERA = 3;
}
