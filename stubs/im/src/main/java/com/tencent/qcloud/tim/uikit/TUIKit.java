// Stands in for com.tencent.qcloud.tim.uikit.TUIKit (TUIKit): initialises the IM stand-in and logs a user in to it.
package com.tencent.qcloud.tim.uikit;

import android.content.Context;

import com.tencent.imsdk.IMLocalStore;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.config.TUIKitConfigs;

public class TUIKit {

    private static final String MODULE = "TUIKit";

    /** Makes the stand-in ready for login. The app id and the settings are taken as given: there is no service to check them against. */
    public static void init(Context context, int sdkAppID, TUIKitConfigs configs) {
        IMLocalStore.get().init();
    }

    public static TUIKitConfigs getConfigs() {
        return TUIKitConfigs.getConfigs();
    }

    /**
     * Makes userid the logged-in user of this process and answers on the main thread. Fails when
     * init has not run or when the user id or the signature is empty. The signature is not checked
     * further: the key it is made with belongs to the IM service, which this stand-in replaces.
     */
    public static void login(String userid, String usersig, IUIKitCallBack callback) {
        IMLocalStore store = IMLocalStore.get();
        int code = 0;
        if (!store.isInitialized()) {
            code = IMLocalStore.ERR_SDK_NOT_INITIALIZED;
        } else if (userid == null || userid.isEmpty()) {
            code = IMLocalStore.ERR_INVALID_IDENTIFIER;
        } else if (usersig == null || usersig.isEmpty()) {
            code = IMLocalStore.ERR_INVALID_PARAMETERS;
        }
        if (code != 0) {
            int error = code;
            if (callback != null) IMLocalStore.post(() -> callback.onError(MODULE, error, IMLocalStore.describe(error)));
            return;
        }
        store.login(userid);
        if (callback != null) IMLocalStore.post(() -> callback.onSuccess(null));
    }
}
