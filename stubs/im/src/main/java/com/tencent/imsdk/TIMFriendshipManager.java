// Stands in for com.tencent.imsdk.TIMFriendshipManager (Tencent IM SDK): the logged-in user's block list, kept in the local store.
package com.tencent.imsdk;

import com.tencent.imsdk.friendship.TIMFriend;
import com.tencent.imsdk.friendship.TIMFriendResult;

import java.util.ArrayList;
import java.util.List;

public class TIMFriendshipManager {

    private static final TIMFriendshipManager INSTANCE = new TIMFriendshipManager();

    public static TIMFriendshipManager getInstance() {
        return INSTANCE;
    }

    /** Blocks the accounts: their messages to the logged-in user are refused from now on. */
    public void addBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        changeBlackList(identifiers, true, callBack);
    }

    public void deleteBlackList(List<String> identifiers, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        changeBlackList(identifiers, false, callBack);
    }

    /** Answers the logged-in user's blocked accounts, in the order they were blocked. */
    public void getBlackList(TIMValueCallBack<List<TIMFriend>> callBack) {
        IMLocalStore store = IMLocalStore.get();
        int code = store.checkSession();
        if (code != 0) {
            IMLocalStore.post(() -> callBack.onError(code, IMLocalStore.describe(code)));
            return;
        }
        List<TIMFriend> friends = new ArrayList<>();
        for (String id : store.blackList()) {
            friends.add(new TIMFriend(id));
        }
        IMLocalStore.post(() -> callBack.onSuccess(friends));
    }

    private void changeBlackList(List<String> identifiers, boolean add, TIMValueCallBack<List<TIMFriendResult>> callBack) {
        IMLocalStore store = IMLocalStore.get();
        int code = store.checkSession();
        if (code == 0 && (identifiers == null || identifiers.isEmpty())) {
            code = IMLocalStore.ERR_INVALID_PARAMETERS;
        }
        if (code == 0) {
            for (String id : identifiers) {
                if (id == null || id.isEmpty()) {
                    code = IMLocalStore.ERR_INVALID_IDENTIFIER;
                    break;
                }
            }
        }
        if (code != 0) {
            int error = code;
            IMLocalStore.post(() -> callBack.onError(error, IMLocalStore.describe(error)));
            return;
        }
        List<TIMFriendResult> results = new ArrayList<>();
        for (String id : identifiers) {
            store.changeBlackList(id, add);
            results.add(new TIMFriendResult(id, 0));
        }
        IMLocalStore.post(() -> callBack.onSuccess(results));
    }
}
