package com.zalmedor.modules.mine.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.ConversationListLayout;
import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;
import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.base.IPersenter;
import com.zalmedor.helper.UIHelper;

/**
 * 消息-聊天：the IM conversation list. Tapping a conversation opens the C2C chat with that peer.
 */
public class ChatFragment extends BaseFragment {

    @BindView(R.id.cl)
    ConversationLayout cl;

    @Override
    public IPersenter createPresenter() {
        // The conversations come from the IM SDK, so there is no presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Loads the logged-in user's conversations and keeps the list up to date.
        cl.initDefault();
        cl.getConversationList().setOnItemClickListener(new ConversationListLayout.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, ConversationInfo conversationInfo) {
                UIHelper.startC2CChat(activity, conversationInfo.getId(), conversationInfo.getTitle());
            }
        });
    }

    @Override
    public void initData() {

    }
}
