// Stands in for com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout (TUIKit): the list of a chat's messages, built in code.
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.imsdk.IMLocalStore;
import com.tencent.qcloud.tim.uikit.FileDisplayActivity;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    private final List<MessageInfo> messages = new ArrayList<>();
    private int avatarRadius;
    private OnItemClickListener onItemClickListener;

    public MessageLayout(Context context) {
        super(context);
        init();
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(new MessageAdapter());
    }

    private int dp(float v) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics()));
    }

    /** Corner radius of the avatars, in dp. */
    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        getAdapter().notifyDataSetChanged();
    }

    public int getAvatarRadius() {
        return avatarRadius;
    }

    /**
     * The positions given to the listener count a loading row ahead of the first message, so the
     * message's index is position - 1.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    /** Shows the messages, oldest first, and scrolls to the newest. */
    public void setMessages(List<MessageInfo> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        if (!messages.isEmpty()) scrollToPosition(messages.size() - 1);
    }

    /** The long-press menu of a message: copy its text, or delete it from this user's conversation. */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        if (messageInfo == null || view == null) return;
        PopupMenu menu = new PopupMenu(getContext(), view);
        // The menu offers only copy, for messages without a file, and delete; TUIKit's menu also
        // offers revoke for the user's own messages.
        if (messageInfo.getDataPath() == null) menu.getMenu().add(0, 1, 0, "复制");
        menu.getMenu().add(0, 2, 1, "删除");
        menu.setOnMenuItemClickListener(item -> {
            if (item.getItemId() == 1) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra()));
            } else {
                IMLocalStore.get().deleteMessage(messageInfo.getPeer(), messageInfo.getTIMMessage());
            }
            return true;
        });
        menu.show();
    }

    private static final class Holder extends RecyclerView.ViewHolder {
        final LinearLayout row;
        final ImageView avatar;
        final TextView bubble;

        Holder(LinearLayout row, ImageView avatar, TextView bubble) {
            super(row);
            this.row = row;
            this.avatar = avatar;
            this.bubble = bubble;
        }
    }

    private final class MessageAdapter extends RecyclerView.Adapter<Holder> {

        /**
         * Every message gets the same avatar and text-bubble row, and viewType is ignored;
         * TUIKit's adapter builds a different holder for each message type, such as text, image or
         * file.
         */
        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(dp(12), dp(8), dp(12), dp(8));
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ImageView avatar = new ImageView(parent.getContext());
            TextView bubble = new TextView(parent.getContext());
            bubble.setPadding(dp(10), dp(8), dp(10), dp(8));
            bubble.setTextColor(0xFF000000);
            bubble.setMaxWidth(dp(240));
            return new Holder(row, avatar, bubble);
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            MessageInfo info = messages.get(position);
            boolean self = info.isSelf();

            // The avatar is only a gray rounded shape; TUIKit draws the sender's face image, or a
            // default head picture, in that place.
            GradientDrawable face = new GradientDrawable();
            face.setColor(0xFFCCCCCC);
            face.setCornerRadius(dp(avatarRadius));
            holder.avatar.setBackground(face);

            GradientDrawable bg = new GradientDrawable();
            bg.setColor(self ? 0xFF95EC69 : 0xFFFFFFFF);
            bg.setCornerRadius(dp(6));
            holder.bubble.setBackground(bg);
            holder.bubble.setText(info.getExtra());

            holder.row.removeAllViews();
            holder.row.setGravity(self ? Gravity.END : Gravity.START);
            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(40), dp(40));
            LinearLayout.LayoutParams bubbleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (self) {
                bubbleParams.setMarginEnd(dp(8));
                holder.row.addView(holder.bubble, bubbleParams);
                holder.row.addView(holder.avatar, avatarParams);
            } else {
                bubbleParams.setMarginStart(dp(8));
                holder.row.addView(holder.avatar, avatarParams);
                holder.row.addView(holder.bubble, bubbleParams);
            }

            int listPosition = position + 1;
            holder.avatar.setOnClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onUserIconClick(v, listPosition, info);
            });
            holder.bubble.setOnLongClickListener(v -> {
                if (onItemClickListener != null) onItemClickListener.onMessageLongClick(v, listPosition, info);
                return true;
            });
            if (info.getDataPath() != null) {
                holder.bubble.setOnClickListener(v -> FileDisplayActivity.show(getContext(), info.getDataPath()));
            } else {
                holder.bubble.setOnClickListener(null);
                holder.bubble.setClickable(false);
            }
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }
}
