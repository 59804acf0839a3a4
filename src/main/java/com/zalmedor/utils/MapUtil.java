/*
 * Opens driving directions to a store in an installed map app chosen by mapType, building that
 * app's URI scheme from the store's coordinates and address; a null store only shows a toast.
 */
package com.zalmedor.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zalmedor.entity.ShopCertificationBean;

public class MapUtil {
    public static final int BAIDU_MAP = 1;
    public static final int GAODE_MAP = 2;

    /**
     * 跳转地图
     */
    public static void goMap(Context mContext, int mapType, ShopCertificationBean data) {
        if (data == null) {
            ToastUtil.showToast(mContext, "获取地址信息失败！");
            return;
        }
        // getDimension fills the latitude slot of both URIs and getLongitude the longitude slot; a
        // mapType other than the two constants does nothing.
        if (mapType == BAIDU_MAP) {
            // The address is Uri.encoded so spaces, | and & inside it do not split the query.
            Uri baiduMapUri = Uri.parse("baidumap://map/direction?destination=latlng:" + data.getDimension() + "," + data.getLongitude() + "|name:"
                    + Uri.encode(data.getStoreAddr()) + "&mode=driving");
            // startActivity throws ActivityNotFoundException when no installed app handles the
            // scheme.
            mContext.startActivity(new Intent(Intent.ACTION_VIEW, baiduMapUri));
        } else if (mapType == GAODE_MAP) {
            Uri gaodeMapUri = Uri.parse("amapuri://route/plan/?dlat=" + data.getDimension() + "&dlon=" + data.getLongitude() + "&dname=" + Uri.encode(data.getStoreAddr()) + "&dev=0&t=0");
            mContext.startActivity(new Intent("android.intent.action.VIEW", gaodeMapUri));
        }
    }
}
