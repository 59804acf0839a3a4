package com.zalmedor.modules.im.signature;

import org.bouncycastle.util.encoders.Base64;
import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.zip.Deflater;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the Tencent IM user signature on the client (test use): a JSON ticket with the app id,
 * user id, issue time and lifetime, signed with HMAC-SHA256 under SECRETKEY, deflated and written
 * in Base64Url.
 */
public class GenerateTestUserSig {

    /**
     * 腾讯云 IM 的 SDKAppID, the same value MainActivity passes to TUIKit.init.
     */
    public static final int SDKAPPID = 0;

    /**
     * 签名有效期（秒）：7 天
     */
    private static final int EXPIRETIME = 604800;

    /**
     * 计算签名用的加密密钥
     */
    public static final String SECRETKEY = "";

    public static String genTestUserSig(String userId) {
        return genTLSSignature(SDKAPPID, userId, EXPIRETIME, SECRETKEY);
    }

    private static String genTLSSignature(long sdkappid, String userId, long expire, String priKeyContent) {
        long currTime = System.currentTimeMillis() / 1000;
        JSONObject sigDoc = new JSONObject();
        try {
            sigDoc.put("TLS.ver", "2.0");
            sigDoc.put("TLS.identifier", userId);
            sigDoc.put("TLS.sdkappid", sdkappid);
            sigDoc.put("TLS.expire", expire);
            sigDoc.put("TLS.time", currTime);
            sigDoc.put("TLS.sig", hmacsha256(sdkappid, userId, currTime, expire, priKeyContent));
        } catch (JSONException e) {
            return "";
        }

        // The ticket is deflated before encoding; a buffer of 2048 bytes holds any ticket.
        Deflater compressor = new Deflater();
        compressor.setInput(sigDoc.toString().getBytes(StandardCharsets.UTF_8));
        compressor.finish();
        byte[] compressedBytes = new byte[2048];
        int compressedBytesLength = compressor.deflate(compressedBytes);
        compressor.end();
        return new String(Base64Url.base64EncodeUrl(Arrays.copyOfRange(compressedBytes, 0, compressedBytesLength)),
                StandardCharsets.UTF_8);
    }

    /**
     * Signs the ticket fields. An empty key cannot make an HMAC, so the ticket then carries an
     * empty signature.
     */
    private static String hmacsha256(long sdkappid, String userId, long currTime, long expire, String priKeyContent) {
        if (priKeyContent == null || priKeyContent.isEmpty()) {
            return "";
        }
        String contentToBeSigned = "TLS.identifier:" + userId + "\n"
                + "TLS.sdkappid:" + sdkappid + "\n"
                + "TLS.time:" + currTime + "\n"
                + "TLS.expire:" + expire + "\n";
        try {
            Mac hmac = Mac.getInstance("HmacSHA256");
            hmac.init(new SecretKeySpec(priKeyContent.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] byteSig = hmac.doFinal(contentToBeSigned.getBytes(StandardCharsets.UTF_8));
            return Base64.toBase64String(byteSig);
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            return "";
        }
    }
}
