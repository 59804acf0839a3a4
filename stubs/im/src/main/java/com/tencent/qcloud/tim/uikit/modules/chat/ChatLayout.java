// Stands in for com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout (TUIKit): a chat screen built in code (title bar, message list, input with a send
// button) over the IM stand-in's store.
package com.tencent.qcloud.tim.uikit.modules.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tencent.imsdk.IMLocalStore;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class ChatLayout extends LinearLayout {

    private TitleBarLayout titleBar;
    private MessageLayout messageLayout;
    private EditText input;
    private Button sendButton;
    private ChatInfo chatInfo;
    private final Runnable refresh = this::loadMessages;

    public ChatLayout(Context context) {
        super(context);
        build();
    }

    public ChatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        build();
    }

    public ChatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        build();
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    /** The id the app declares under that name (as TUIKit's own layouts name these views), or none. */
    private int appId(String name) {
        int id = getResources().getIdentifier(name, "id", getContext().getPackageName());
        return id == 0 ? NO_ID : id;
    }

    private void build() {
        setOrientation(VERTICAL);
        titleBar = new TitleBarLayout(getContext());
        addView(titleBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        messageLayout = new MessageLayout(getContext());
        addView(messageLayout, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(getContext());
        inputBar.setOrientation(HORIZONTAL);
        inputBar.setGravity(Gravity.CENTER_VERTICAL);
        inputBar.setPadding(dp(8), dp(6), dp(8), dp(6));
        input = new EditText(getContext());
        input.setId(appId("chat_message_input"));
        inputBar.addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        sendButton = new Button(getContext());
        sendButton.setText("发送");
        sendButton.setId(appId("send_btn"));
        inputBar.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Sets up the default behaviour: the send button sends the typed text to the current chat. */
    public void initDefault() {
        sendButton.setOnClickListener(v -> sendText());
    }

    /** Shows the conversation with chatInfo's peer, titled with its chat name, and keeps it up to date. */
    public void setChatInfo(ChatInfo chatInfo) {
        this.chatInfo = chatInfo;
        if (chatInfo == null) return;
        titleBar.getMiddleTitle().setText(chatInfo.getChatName());
        IMLocalStore.get().setConversationName(chatInfo.getId(), chatInfo.getChatName());
        if (isAttachedToWindow()) IMLocalStore.get().addListener(refresh);
        loadMessages();
    }

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    public TitleBarLayout getTitleBar() {
        return titleBar;
    }

    public MessageLayout getMessageLayout() {
        return messageLayout;
    }

    /** Leaves the chat: the layout stops following the conversation. */
    public void exitChat() {
        IMLocalStore.get().removeListener(refresh);
        chatInfo = null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (chatInfo != null) {
            IMLocalStore.get().addListener(refresh);
            loadMessages();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        IMLocalStore.get().removeListener(refresh);
        super.onDetachedFromWindow();
    }

    private void loadMessages() {
        if (chatInfo == null) return;
        List<MessageInfo> list = new ArrayList<>();
        for (TIMMessage message : IMLocalStore.get().messages(chatInfo.getId())) {
            list.add(new MessageInfo(message, chatInfo.getId()));
        }
        messageLayout.setMessages(list);
    }

    private void sendText() {
        String text = input.getText().toString();
        if (chatInfo == null || text.trim().isEmpty()) return;
        TIMMessage message = new TIMMessage();
        TIMTextElem elem = new TIMTextElem();
        elem.setText(text);
        message.addElement(elem);
        TIMManager.getInstance().getConversation(chatInfo.getType(), chatInfo.getId()).sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Toast.makeText(getContext(), desc, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(TIMMessage sent) {
                input.setText("");
                loadMessages();
            }
        });
    }
}
