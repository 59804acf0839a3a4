// Stands in for com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout (TUIKit): shows the logged-in user's conversations, built in code.
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationLayout extends FrameLayout {

    private ConversationListLayout conversationList;
    private boolean initialized;

    private final IUIKitCallBack onLoaded = new IUIKitCallBack() {
        @Override
        @SuppressWarnings("unchecked")
        public void onSuccess(Object data) {
            conversationList.setConversations((List<ConversationInfo>) data);
        }

        @Override
        public void onError(String module, int errCode, String errMsg) {
            conversationList.setConversations(new ArrayList<>());
        }
    };

    public ConversationLayout(Context context) {
        super(context);
        build();
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    private void build() {
        conversationList = new ConversationListLayout(getContext());
        addView(conversationList, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Loads the conversations and keeps them up to date; they load again when the layout comes back into view. */
    public void initDefault() {
        initialized = true;
        ConversationManagerKit.getInstance().loadConversation(onLoaded);
    }

    public ConversationListLayout getConversationList() {
        return conversationList;
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (initialized && visibility == VISIBLE) ConversationManagerKit.getInstance().loadConversation(onLoaded);
    }
}
