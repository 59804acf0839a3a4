// Stands in for com.tencent.qcloud.tim.uikit.modules.conversation.ConversationManagerKit (TUIKit): loads the logged-in user's conversations from the
// IM stand-in's store and keeps the loaded lists up to date until destroyConversation.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import com.tencent.imsdk.IMLocalStore;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ConversationManagerKit {

    private static final ConversationManagerKit INSTANCE = new ConversationManagerKit();

    private final List<IUIKitCallBack> watchers = new CopyOnWriteArrayList<>();
    private final Runnable refresh = this::answerAll;

    public static ConversationManagerKit getInstance() {
        return INSTANCE;
    }

    /**
     * Answers the logged-in user's conversations (a List of ConversationInfo, most recent first) on
     * the main thread, and answers again after every change until destroyConversation.
     */
    public void loadConversation(IUIKitCallBack callBack) {
        if (!watchers.contains(callBack)) watchers.add(callBack);
        IMLocalStore.get().addListener(refresh);
        IMLocalStore.post(() -> answer(callBack));
    }

    /** Drops the loaded lists: they are no longer updated. */
    public void destroyConversation() {
        IMLocalStore.get().removeListener(refresh);
        watchers.clear();
    }

    private void answerAll() {
        for (IUIKitCallBack callBack : watchers) answer(callBack);
    }

    private void answer(IUIKitCallBack callBack) {
        IMLocalStore store = IMLocalStore.get();
        int code = store.checkSession();
        if (code != 0) {
            callBack.onError("ConversationManagerKit", code, IMLocalStore.describe(code));
            return;
        }
        List<ConversationInfo> list = new ArrayList<>();
        for (String peer : store.conversationPeers()) {
            List<TIMMessage> messages = store.messages(peer);
            if (messages.isEmpty()) continue;
            String name = store.conversationName(peer);
            MessageInfo last = new MessageInfo(messages.get(messages.size() - 1), peer);
            list.add(new ConversationInfo(peer, name == null || name.isEmpty() ? peer : name, last));
        }
        callBack.onSuccess(list);
    }
}
