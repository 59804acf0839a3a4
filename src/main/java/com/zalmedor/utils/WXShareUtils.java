/*
 * Shares a web page link with a fixed title and description to WeChat through its OpenSDK, sending
 * it to a chat or to Moments according to flag.
 */
package com.zalmedor.utils;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

public class WXShareUtils {
    public static final int WX_SESSION = 0;     //好友
    public static final int WX_CIRCLE = 1;      //朋友圈

    /**
     * 微信分享（网页）
     */
    public static void shareWebPage(String downloadUrl, IWXAPI mIWXAPI,int flag) {

        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = downloadUrl; //分享的url
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = "星禾";  //标题
        msg.description = "一站式企业服务平台";  //描述
        msg.setThumbImage(null);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is a fixed string, so every share request carries the same identifier.
        req.transaction = "星禾";
        req.message = msg;
        // flag is passed into scene unchecked and should be WX_SESSION or WX_CIRCLE.
        req.scene =flag;
        mIWXAPI.sendReq(req);
    }
}
