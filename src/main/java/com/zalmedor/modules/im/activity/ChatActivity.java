/*
 * Opens a one-to-one chat screen. The ChatInfo comes either from the "chat_info" extra or, when
 * that extra is absent, from a shop lookup by SHOP_ID. The lookup builds a C2C ChatInfo from the
 * shop's phone and name. Both paths end in initChatLayout, which configures the ChatLayout, its
 * title bar and its message list. Shared state is the lazily created wait dialog and the pending
 * request's Disposable. onPause stops audio playback, and onDestroy cancels the request and leaves
 * the chat.
 */
package com.zalmedor.modules.im.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmedor.R;
import com.zalmedor.entity.ShopBean;
import com.zalmedor.modules.other.activity.SplashActivity;
import com.zalmedor.net.rxhttp.OnError;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.utils.statusbar.StatusBarUtil;
import com.zalmedor.view.dialog.WaitDialog;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.TitleBarLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.ChatLayout;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.MessageLayout;
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import rxhttp.wrapper.param.RxHttp;

public class ChatActivity extends AppCompatActivity {

    /**
     * Intent extra key for the shop id. It is read only when no "chat_info" extra is present, and
     * a missing key yields -1.
     */
    public static final String SHOP_ID = "shop_id";

    private int shopId;
    private ChatInfo chatInfo;

    /**
     * Filled by ButterKnife.bind in onCreate, so it is null before that call.
     */
    @BindView(R.id.chat_layout)
    ChatLayout chatLayout;
    private ChatInfo mChatInfo;
    private TitleBarLayout mTitleBar;
    private WaitDialog waitDialog;
    private MessageLayout messageLayout;
    /**
     * Holds the shop request subscription so onDestroy can dispose it while the request is still
     * pending.
     */
    private Disposable shopInfoDisposable;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        // Binding has to run before initView, because initView reaches chatLayout through
        // initChatLayout.
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        // When dark status bar icons cannot be set, the bar falls back to a fixed semi-transparent
        // black colour.
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        initView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any voice message still playing through the shared AudioPlayer instance once the
        // screen leaves the foreground.
        AudioPlayer.getInstance().stopPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (shopInfoDisposable != null)
            shopInfoDisposable.dispose();
        if (chatLayout != null)
            chatLayout.exitChat();
    }

    /**
     * Picks the chat source. A ChatInfo passed in the extras is used directly. Otherwise SHOP_ID
     * must be present: -1 only shows a toast and leaves the layout unset, and any other id starts
     * an asynchronous lookup that reaches initChatLayout later through createChatInfo.
     */
    public void initView() {
        // 没有传入会话信息时，按店铺 id 拉取店铺信息
        ChatInfo chatInfo = (ChatInfo) getIntent().getExtras().getSerializable("chat_info");
        mChatInfo = chatInfo;
        if (chatInfo == null) {
            shopId = getIntent().getIntExtra(SHOP_ID, -1);
            if (shopId == -1) {
                showToast("获取信息失败！");
            } else
                getShopInfo(shopId);
        } else
            initChatLayout(chatInfo);
    }

    public void initData() {

    }

    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * Creates one WaitDialog on first use and reuses it on later calls.
     */
    public void showLoadingDialog() {
        if (null == waitDialog) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so both request callbacks
     * can call it unconditionally.
     */
    public void dissmissLoadingDialog() {
        if (null != waitDialog) {
            if (waitDialog.isShowing()) {
                waitDialog.dismiss();
            }
        }
    }

    private void startSplashActivity() {
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Expects a non-null ChatInfo. initDefault runs before setChatInfo. The title bar is then made
     * white, its back icon finishes the activity, and its right icon is hidden.
     */
    private void initChatLayout(ChatInfo chatInfo) {
        chatLayout.setVisibility(View.VISIBLE);
        // 基于 UI 的初始化
        chatLayout.initDefault();
        // 传入 ChatInfo 至 ChatLayout 中
        chatLayout.setChatInfo(chatInfo);
        // 获取聊天面板标题栏
        mTitleBar = chatLayout.getTitleBar();
        // 自定义标题栏样式
        mTitleBar.setBackgroundColor(getResources().getColor(R.color.white));
        mTitleBar.setOnLeftClickListener(view -> finish());
        mTitleBar.getRightIcon().setVisibility(View.INVISIBLE);
        mTitleBar.setLeftIcon(R.mipmap.back_left_black);
        ImageView leftIcon = mTitleBar.getLeftIcon();
        // Forces the back icon to a 20 dp square, converted to pixels through ScreenUtils.dip2px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenUtils.dip2px(this, 20.0F), ScreenUtils.dip2px(this, 20.0F));
        leftIcon.setLayoutParams(layoutParams);
        // 获取消息列表面板
        messageLayout = chatLayout.getMessageLayout();
        // 设置头像内圆角大小
        messageLayout.setAvatarRadius(20);
        //长按消息弹出菜单
        chatLayout.getMessageLayout().setOnItemClickListener(new MessageLayout.OnItemClickListener() {
            @Override
            public void onMessageLongClick(View view, int position, MessageInfo messageInfo) {
                // The pop-up menu receives the clicked position minus one, not the position passed
                // in.
                chatLayout.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view);
            }

            @Override
            public void onUserIconClick(View view, int position, MessageInfo messageInfo) {
            }
        });
    }

    /**
     * ChatView-style callback: a null ChatInfo is dropped without any feedback, and anything else
     * configures the layout.
     */
    public void createChatInfo(final ChatInfo chatInfo) {
        if (null == chatInfo) return;
        initChatLayout(chatInfo);
    }

    /**
     * Shows the loading dialog, then sends a GET to api/shop/store with the id as "sid" and
     * handles the result on the main thread. On success the dialog closes and a C2C ChatInfo is
     * built, with the store phone as peer id and the store name as title. On error the dialog
     * closes and the message is logged and toasted.
     */
    public void getShopInfo(int shopId) {
        showLoadingDialog();

        shopInfoDisposable = RxHttp.get("api/shop/store")
                .add("sid", shopId)
                .asResponse(ShopBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    dissmissLoadingDialog();
                    ChatInfo chatInfo = new ChatInfo();
                    chatInfo.setType(TIMConversationType.C2C);
                    chatInfo.setId(result.getStorePhone());
                    chatInfo.setChatName(result.getStoreName());
                    createChatInfo(chatInfo);
                }, (OnError) error -> {
                    dissmissLoadingDialog();
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    showToast(error.getErrorMsg());
                });
    }
}
