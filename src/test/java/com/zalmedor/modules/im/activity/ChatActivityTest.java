/*
 * Runs a chat with a shop through the IM UI, then finds that chat in the message list. The test
 * grants the phone permissions, builds MainActivity, logs in, opens a C2C chat with shop 1, sends
 * two texts and checks the title and message texts. It then opens the message screen from home,
 * switches to the chat tab and checks that the single conversation row shows the shop name and the
 * last message. send types a message and taps send. settle lets the main looper run for half a
 * second. texts collects every non-empty TextView text in depth-first order.
 */
package com.zalmedor.modules.im.activity;

import static com.zalmedor.JobTestSupport.registerAndLogin;
import static com.zalmedor.JobTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.zalmedor.AppTestRunner;
import com.zalmedor.R;
import com.zalmedor.helper.UIHelper;
import com.zalmedor.modules.main.activity.MainActivity;
import com.zalmedor.modules.mine.activity.MessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Chat with a shop from its goods page, then find the conversation in the message list. */
@RunWith(AppTestRunner.class)
public class ChatActivityTest {

    @Test
    public void twoMessagesToAShopShowInTheChatAndTheConversationInTheMessageList() throws Exception {
        // The user allows the permissions MainActivity asks for before it starts IM; logging in signs in to IM.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.READ_PHONE_STATE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        registerAndLogin("13900000008", "abc123456");

        // 客服 on a goods page of the platform's shop (seed shop 1, "示例平台自营店").
        UIHelper.startC2CChat(main, 1);
        // startC2CChat only queues an intent; the ChatActivity is built from it here.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ChatLayout chatLayout = chat.findViewById(R.id.chat_layout);
        // Waits until the layout has its chat info before anything is typed.
        waitUntil(() -> chatLayout.getChatInfo() != null);
        send(chat, "你好，这家店还在吗？");
        send(chat, "想约个时间详谈");
        RecyclerView messages = chatLayout.getMessageLayout();
        waitUntil(() -> messages.getAdapter().getItemCount() == 2);
        settle();
        assertEquals("示例平台自营店", chatLayout.getTitleBar().getMiddleTitle().getText().toString());
        // texts walks the whole message list, so any other non-empty label in it would break this
        // equality.
        assertEquals(Arrays.asList("你好，这家店还在吗？", "想约个时间详谈"), texts(messages, new ArrayList<>()));
        chat.finish();

        // Home's 消息 opens the message screen; its third tab is the chat list.
        main.findViewById(R.id.iv_message).performClick();
        Activity message = Robolectric.buildActivity(MessageActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        message.findViewById(R.id.ll_service).performClick();
        settle();
        ConversationLayout cl = message.findViewById(R.id.cl);
        // Exactly one conversation is expected: the one just created.
        waitUntil(() -> cl.getConversationList().getAdapter().getItemCount() == 1);
        settle();
        List<String> row = texts(cl.getConversationList().getChildAt(0), new ArrayList<>());
        // Only the first two texts of the row are compared, the shop name and then the latest
        // message; any later texts are ignored.
        assertEquals(Arrays.asList("示例平台自营店", "想约个时间详谈"), row.subList(0, 2));
    }

    private static void send(Activity chat, String text) {
        ((EditText) chat.findViewById(R.id.chat_message_input)).setText(text);
        chat.findViewById(R.id.send_btn).performClick();
        // Settles after each send so one message is handled before the next is typed.
        settle();
    }

    /** Lets the main looper run what is due, frames (layout) included. */
    private static void settle() {
        // Advances virtual time by 500 ms, running every task that falls due in that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Parents come before children, so texts follow view-tree order; the same list it was given is
     * returned.
     */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView && ((TextView) view).length() > 0) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }
}
