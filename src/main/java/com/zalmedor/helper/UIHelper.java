/*
 * Static navigation helpers. Each method builds an explicit Intent for one screen, attaches the
 * extras that screen reads and starts it from the caller's Context, so nothing is kept between
 * calls. The chat, shop, agreement and news screens get their data only through the extra keys set
 * here, so any change to a key or value type must be matched in the receiving activity. The
 * information-detail route instead hands off to the detail activity's own start method and depends
 * on which activity calls it.
 */
package com.zalmedor.helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.zalmedor.entity.InformationBean;
import com.zalmedor.entity.InnovationProgramNewsListBean;
import com.zalmedor.modules.home.activity.InformationDetailActivity;
import com.zalmedor.modules.home.activity.InformationListActivity;
import com.zalmedor.modules.im.activity.ChatActivity;
import com.zalmedor.modules.innovation_program.activity.InnovationNewsDetailActivity;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.other.activity.WebViewActivity;
import com.zalmedor.modules.shop.activity.ShopActivity;
import com.zalmedor.modules.user.activity.ForgetPwActivity;
import com.zalmedor.modules.user.activity.LoginActivity;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

/**
 * UI跳转帮助类
 */
public class UIHelper {

    private static final String TAG = UIHelper.class.getSimpleName();


    public static void forgetPw(Activity mContext) {
        Intent intent = new Intent(mContext, ForgetPwActivity.class);
        mContext.startActivity(intent);
    }

    public static void login(Context mContext) {
        mContext.startActivity(new Intent(mContext, LoginActivity.class));
    }

    public static void toMain(Activity mContext) {

        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
    }


    /**
     * 打开C2C聊天界面
     *
     * @param context  上下文
     * @param id       聊天的用户ID
     * @param nickname 聊天的昵称或群昵称
     */
    public static void startC2CChat(Context context, String id, String nickname) {
        // The chat screen receives its peer as one ChatInfo under "chat_info": a one-to-one (C2C)
        // conversation whose id is the peer user id and whose title is the given nickname.
        ChatInfo info = new ChatInfo();
        info.setType(TIMConversationType.C2C);
        info.setId(id);
        info.setChatName(nickname);
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("chat_info", info);
        context.startActivity(intent);
    }

    /**
     * 打开C2C聊天界面
     * @param mContext 上下文
     * @param shopId 店铺id
     */
    public static void startC2CChat(Context mContext, int shopId) {
        // This overload sends no ChatInfo, only the shop id as an int extra under "shop_id", so
        // the chat screen must read that key with an int getter in this case.
        Intent intent = new Intent(mContext, ChatActivity.class);
        intent.putExtra("shop_id", shopId);
        mContext.startActivity(intent);
    }


    public static void goShop(Context mContext, int shopId, String shopName) {

        Intent intent = new Intent(mContext, ShopActivity.class);
        // The shop id is stored as a String here, so 42 becomes "42". This differs from the int
        // stored under the same key for the chat screen, so ShopActivity must read it as a string.
        intent.putExtra("shop_id", String.valueOf(shopId));
        intent.putExtra("shop_name", shopName);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到服务协议界面
     *
     * @param mContext 上下文
     * @param type     协议类型
     */
    public static void goServiceAgreement(Context mContext, int type) {
        Intent intent = new Intent(mContext, WebViewActivity.class);
        // The int type is the only extra, so WebViewActivity receives no URL from this call.
        intent.putExtra("key_type", type);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到某个咨询
     *
     * @param mContext 上下文
     * @param itemsBean 资讯信息
     */
    public static void goToInformationDetail(Context mContext, InformationBean.ItemsBean itemsBean) {
        // Only these two hosts open the detail screen, passing FROM_LIST from the list page and
        // FROM_MAIN from the main page; from any other Context the call does nothing.
        if(mContext instanceof InformationListActivity){
            InformationDetailActivity.start(mContext,itemsBean,InformationDetailActivity.FROM_LIST);
        }else  if (mContext instanceof MainActivity){
            InformationDetailActivity.start(mContext,itemsBean,InformationDetailActivity.FROM_MAIN);
        }
    }

    /**
     * 跳转到某个创新课题资讯
     *
     * @param mContext 上下文
     * @param itemsBean 资讯信息
     */

    public static void goToInnovationProgramDetail(Context mContext, InnovationProgramNewsListBean.ItemsBean itemsBean) {
        Intent intent = new Intent(mContext, InnovationNewsDetailActivity.class);
        // The whole news item travels under "information", so its type must be one that an Intent
        // can carry as an extra.
        intent.putExtra("information", itemsBean);
        mContext.startActivity(intent);
    }
}
