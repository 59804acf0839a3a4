/*
 * Builds banner data for display: lists of drawable resource ids for each page, lists of
 * BannerImageBean items backed by either a resource id or an image URL, and random hex colour
 * strings. Every static method creates and returns a new ArrayList on each call, so a caller can
 * change the result without affecting later calls. Instances are plain public-field holders filled
 * by one of two constructors.
 */
package com.zalmedor.entity;

import com.zalmedor.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BannerImageBean {

    /**
     * Boxed Integer, so it stays null when the URL constructor is used; a consumer can test it to
     * choose the image source.
     */
    public Integer imageRes;
    public String title;
    public int viewType;
    /**
     * Null when the resource-id constructor is used; each constructor assigns only one of imageRes
     * and imageUrl.
     */
    public String imageUrl;

    /**
     * An int argument autoboxes into this overload and a String argument picks the other. A bare
     * null first argument is ambiguous between the two and will not compile without a cast.
     */
    public BannerImageBean(Integer imageRes, String title, int viewType) {
        this.imageRes = imageRes;
        this.title = title;
        this.viewType = viewType;
    }

    public BannerImageBean(String imageUrl, String title, int viewType) {
        this.imageUrl = imageUrl;
        this.title = title;
        this.viewType = viewType;
    }

    /**
     * List order is the display order: five ids at indexes 0 to 4.
     */
    public static List<Integer> getHomePageBannerData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.home_page_banner1);
        list.add(R.drawable.home_page_banner2);
        list.add(R.drawable.home_page_banner3);
        list.add(R.drawable.home_page_banner4);
        list.add(R.drawable.home_page_banner5);
        return list;
    }

    public static List<Integer> getFinancingBannerData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.financing_banner1);
        list.add(R.drawable.financing_banner2);
        list.add(R.drawable.financing_banner3);
        list.add(R.drawable.financing_banner4);
        list.add(R.drawable.financing_banner5);
        return list;
    }

    public static List<Integer> getFindProjectBannerData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.find_project_banner1);
        list.add(R.drawable.find_project_banner2);
        list.add(R.drawable.find_project_banner3);
        return list;
    }

    public static List<Integer> getFindCapitalBannerData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.find_capital_banner1);
        list.add(R.drawable.find_capital_banner2);
        list.add(R.drawable.find_capital_banner3);
        return list;
    }

    public static List<Integer> getInnovationProgramBannerData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.innovation_program_1);
        list.add(R.drawable.innovation_program_2);
        list.add(R.drawable.innovation_program_3);
        list.add(R.drawable.innovation_program_4);
        return list;
    }

    /**
     * A list with one element, unlike the three-to-five-entry lists above.
     */
    public static List<Integer> getPhysicalStorePageBannerData() {
        List<Integer> list = new ArrayList<>();
        list.add(R.drawable.physical_store_page_banner1);
        return list;
    }

    /**
     * Each item carries a resource id and viewType 1, and its imageUrl stays null.
     */
    public static List<BannerImageBean> getTestData() {
        List<BannerImageBean> list = new ArrayList<>();
        list.add(new BannerImageBean(R.drawable.home_page_banner1, "增值服务", 1));
        list.add(new BannerImageBean(R.drawable.home_page_banner2, "企业服务", 1));
        list.add(new BannerImageBean(R.drawable.home_page_banner3, "服务建筑者", 1));
        list.add(new BannerImageBean(R.drawable.home_page_banner4, "公商服务快速办理", 1));
        list.add(new BannerImageBean(R.drawable.home_page_banner5, "一站式企业服务平台", 1));
        return list;
    }

    /**
     * Each item carries a URL and viewType 1, and its imageRes stays null.
     */
    public static List<BannerImageBean> getTestData3() {
        List<BannerImageBean> list = new ArrayList<>();
        list.add(new BannerImageBean("https://img.zcool.cn/community/011ad05e27a173a801216518a5c505.jpg", "第一张啊", 1));
        list.add(new BannerImageBean("https://img.zcool.cn/community/0148fc5e27a173a8012165184aad81.jpg", "第2张啊", 1));
        list.add(new BannerImageBean("https://img.zcool.cn/community/013c7d5e27a174a80121651816e521.jpg", "第3张啊", 1));
        list.add(new BannerImageBean("https://img.zcool.cn/community/01b8ac5e27a173a80120a895be4d85.jpg", "第4张啊", 1));
        list.add(new BannerImageBean("https://img.zcool.cn/community/01a85d5e27a174a80120a895111b2c.jpg", "第5张啊", 1));
        list.add(new BannerImageBean("https://img.zcool.cn/community/01085d5e27a174a80120a8958791c4.jpg", "第6张啊", 1));
        return list;
    }

    /**
     * Returns exactly size entries, each from a separate getRandColor call, and duplicates are
     * possible. A size of 0 or a negative size skips the loop and returns an empty list.
     */
    public static List<String> getColors(int size) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            list.add(getRandColor());
        }
        return list;
    }

    /**
     * Each channel is drawn from 0 to 255 and written as uppercase hex, so 10 becomes "A" and then
     * "0A" after padding. The result is always # plus six hex digits, for example #0AFF3C. A new
     * Random is created on every call.
     */
    public static String getRandColor() {
        Random random=new Random();
        String R, G, B;
        R = Integer.toHexString(random.nextInt(256)).toUpperCase();
        G = Integer.toHexString(random.nextInt(256)).toUpperCase();
        B = Integer.toHexString(random.nextInt(256)).toUpperCase();
        //只有一位时在前面补0，保证每个分量为两位
        R = R.length() == 1 ? "0" + R : R;
        G = G.length() == 1 ? "0" + G : G;
        B = B.length() == 1 ? "0" + B : B;
        //返回十六进制颜色
        return "#" + R + G + B;
    }

}
