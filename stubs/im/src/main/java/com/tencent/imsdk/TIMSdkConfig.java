// Stands in for com.tencent.imsdk.TIMSdkConfig (Tencent IM SDK): the settings the SDK is initialised with.
package com.tencent.imsdk;

public class TIMSdkConfig {

    private final int sdkAppId;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public int getSdkAppId() {
        return sdkAppId;
    }
}
