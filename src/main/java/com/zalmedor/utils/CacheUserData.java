/*
 * Copies a logged-in user's fields into SharedPreferencesHelper under fixed keys, so later code
 * can read them back by key.
 */
package com.zalmedor.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zalmedor.entity.UserLoginInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CacheUserData {
    public static void saveUserData(Context context, UserLoginInfo user){
        SharedPreferencesHelper sharedPreferencesHelper = new SharedPreferencesHelper(context);
        String id = String.valueOf(user.getId());
        String phone = user.getPhone();
        String name = user.getName();
        String avatar = user.getImage();
        String nickName = user.getNickName();
        String lastLoginTime = user.getLastLoginTime();
        String token = user.getToken();
        String storeId = String.valueOf(user.getStoreId());
        // user_id and phone are always written. Name, shop_id, avatar and nick_name are written
        // only when non-empty, so an empty value leaves any earlier stored value in place.
        sharedPreferencesHelper.put("user_id", id);
        sharedPreferencesHelper.put("phone", phone);
        if (!TextUtils.isEmpty(name)){
            sharedPreferencesHelper.put("name", name);
        }
        if (!TextUtils.isEmpty(storeId)){
            sharedPreferencesHelper.put("shop_id", storeId);
        }
        if (!TextUtils.isEmpty(avatar)){
            sharedPreferencesHelper.put("avatar", avatar);
        }
        if (!TextUtils.isEmpty(nickName)){
            sharedPreferencesHelper.put("nick_name", nickName);
        }
        if (!TextUtils.isEmpty(nickName)){
            sharedPreferencesHelper.put("nick_name", nickName);
        }
        // A missing login time is replaced by the current time in the pattern yyyy-MM-dd
        // HH:mm:ss:SSS, with a colon before the milliseconds.
        if (!TextUtils.isEmpty(lastLoginTime)){
            sharedPreferencesHelper.put("lastlogindate", lastLoginTime);
        }else {
            sharedPreferencesHelper.put("lastlogindate",new SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS").format(new Date()));
        }
        // The token is written with no emptiness check, like user_id and phone.
        sharedPreferencesHelper.put("token", token);
    }
}
