/*
 * Renders the signed-in user's "mine" page. It shows the profile, the wallet balance, per-list
 * counts, order-status badges and, for shops in status 2 or 7, a shop statistics card. The layout
 * starts from values cached in shared preferences, then MineFragmentPresenter loads user info and
 * part info on first data load, on every resume and on pull-to-refresh. The presenter reports back
 * through the MineFragmentView callbacks implemented here, and the isOnRefresh flag links a
 * refresh request to whichever callback ends it. Clicks either open screens, post string events on
 * the default EventBus, or go through the presenter for the order tabs, the shop setup flow and
 * the seller upgrade.
 */
package com.zalmedor.modules.main.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.zalmedor.R;
import com.zalmedor.base.BaseFragment;
import com.zalmedor.entity.ShopFinanceBean;
import com.zalmedor.entity.UserInfoBean;
import com.zalmedor.entity.UserPartInfoBean;
import com.zalmedor.modules.goods.activity.AlternativeManagementActivity;
import com.zalmedor.modules.main.mvp.presenter.MineFragmentPresenter;
import com.zalmedor.modules.main.mvp.view.MineFragmentView;
import com.zalmedor.modules.mine.activity.AddBankCardActivity;
import com.zalmedor.modules.mine.activity.AllOrderActivity;
import com.zalmedor.modules.mine.activity.BalanceWithdrawActivity;
import com.zalmedor.modules.mine.activity.ChangeUserInfoActivity;
import com.zalmedor.modules.mine.activity.CollectionActivity;
import com.zalmedor.modules.mine.activity.FirstPublishGoodsActivity;
import com.zalmedor.modules.mine.activity.FollowShopActivity;
import com.zalmedor.modules.mine.activity.FootPrintActivity;
import com.zalmedor.modules.mine.activity.RealNameAuthActivity;
import com.zalmedor.modules.mine.activity.SellGoodsActivity;
import com.zalmedor.modules.mine.activity.StoreDecorateActivity;
import com.zalmedor.modules.other.activity.SettingActivity;
import com.zalmedor.modules.other.activity.WebBrowserActivity;
import com.zalmedor.utils.AppUtil;
import com.zalmedor.utils.GlideImageLoadUtils;
import com.zalmedor.utils.ImageUtils;
import com.zalmedor.utils.ScreenUtils;
import com.zalmedor.utils.ServiceApkInstaller;
import com.zalmedor.utils.SharedPreferencesHelper;
import com.zalmedor.view.FillJoinInfoDialog;
import com.zalmedor.view.GetShopBackstageDialog;
import com.zalmedor.view.dialog.WaitDialog;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the view in an MVP pair. BaseFragment supplies activity, mPresenter and showToast, and
 * calls createPresenter, getLayoutId, initView and initData.
 */
public class MineFragment extends BaseFragment<MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_set_up_shop)
    ImageView ivSetUpShop;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_account_balance)
    TextView tvAccountBalance;
    @BindView(R.id.tv_shop_cart_amount)
    TextView tvShopCartAmount;
    @BindView(R.id.tv_collect_goods_amount)
    TextView tvCollectGoodsAmount;
    @BindView(R.id.tv_browse_history_amount)
    TextView tvFootPrintAmount;
    @BindView(R.id.tv_collect_shop_amount)
    TextView tvCollectShopAmount;
    @BindView(R.id.tv_sell_goods_amount)
    TextView tvSellGoodsAmount;
    @BindView(R.id.tv_pending_payment_num)
    TextView tvPendingPaymentNum;
    @BindView(R.id.tv_wait_deliver_num)
    TextView tvWaitDeliverNum;
    @BindView(R.id.tv_handing_over_num)
    TextView tvHandingOverNum;
    @BindView(R.id.tv_completed_num)
    TextView tvCompletedNum;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundAfterSaleNum;

    /**
     * Created on the first showLoadingDialog call and reused after that, so repeated loads never
     * stack several dialogs.
     */
    private WaitDialog waitDialog;
    private SharedPreferencesHelper sharedPreferencesHelper;
    /**
     * Cached nickname read in initView; onFail puts it back into tvName so the name still shows
     * when a request fails.
     */
    private String cacheNickName;
    private String cacheLoginTime;
    @BindView(R.id.srf)
    SmartRefreshLayout srf;
    @BindView(R.id.ll_shop_data)
    CardView llShopData;
    @BindView(R.id.tv_customer_pay_amount)
    TextView tvCustomerPayAmount;
    @BindView(R.id.tv_pay_order_amount)
    TextView tvPayOrderAmount;
    @BindView(R.id.tv_visit_amount)
    TextView tvVisitAmount;
    @BindView(R.id.tv_convert_rate)
    TextView tvConvertRate;

    private ServiceApkInstaller serviceApkInstaller;
    /**
     * Set to true just before refreshData runs from onResume or from a pull. The first of
     * getUserPartInfoSuccess or onFail then clears it and ends the refresh animation once, with
     * the matching success value.
     */
    private boolean isOnRefresh = false;

    /**
     * Kept as a field so getUpgradeSuccess can dismiss the same dialog that getAccreditStates
     * opened; it stays null until that first call.
     */
    private GetShopBackstageDialog getShopBackstageDialog;

    @Override
    public MineFragmentPresenter createPresenter() {
        // The presenter is built with the host activity, which it then uses as its context.
        return new MineFragmentPresenter(activity);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        sharedPreferencesHelper = new SharedPreferencesHelper(activity);

        // Scales the banner to the screen while keeping the drawable's aspect ratio. For example,
        // a 750x300 image on a 1080 px screen gives a height of 1080*300/750 = 432. The height
        // uses the full screen width, while the width is the screen width minus the left and right
        // margins.
        float imageWidth = ImageUtils.getImageWidth(activity, R.mipmap.set_up_shop);
        float imageHeight = ImageUtils.getImageHeight(activity, R.mipmap.set_up_shop);
        int screenWidth = ScreenUtils.getScreenWidth(activity);
        float requestIvHeight = (screenWidth * imageHeight) / imageWidth;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) ivSetUpShop.getLayoutParams();
        lp.width = screenWidth - lp.leftMargin - lp.rightMargin;
        lp.height = (int) requestIvHeight;
        ivSetUpShop.setLayoutParams(lp);

        // The cached status sets the banner and shop-card visibility before the network answers;
        // getUserInfoSuccess later repeats the same 2-or-7 test with the server value.
        String shopStatus = (String) sharedPreferencesHelper.get("shop_status", "");
        if ("2".equals(shopStatus) || "7".equals(shopStatus)) {
            ivSetUpShop.setVisibility(View.GONE);
            llShopData.setVisibility(View.VISIBLE);
        } else {
            ivSetUpShop.setVisibility(View.VISIBLE);
            llShopData.setVisibility(View.GONE);
        }
        // Both values default to an empty string when nothing is stored yet.
        cacheNickName = (String) sharedPreferencesHelper.get("name", "");
        cacheLoginTime = (String) sharedPreferencesHelper.get("lastlogindate", "");

        initLoadDataView();
    }

    @Override
    public void initData() {
        // Passes false, the same flag refreshData uses; only the set-up-shop banner click passes
        // true.
        mPresenter.getUserInfo(activity,false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the page reloads both requests and marks the load as a refresh, so the
        // pull indicator is closed even when the user did not pull.
        isOnRefresh = true;
        refreshData();
    }

    private void initLoadDataView() {
        // Only pull-to-refresh is used; load-more is off because the page has no paged list.
        srf.setEnableLoadMore(false);
        srf.setEnableAutoLoadMore(false);
        srf.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isOnRefresh = true;
                refreshData();
            }
        });
    }

    /**
     * One handler serves every bound view, and the switch on the view id picks the action. An id
     * added to the annotation needs a matching case, or the default branch silently ignores it.
     */
    @OnClick({R.id.iv_set_up_shop, R.id.ll_publish_demand, R.id.ll_publish_goods, R.id.cl_real_name_auth,
            R.id.cl_bind_bank_card,R.id.iv_left,R.id.ll_bids_received, R.id.ll_my_message, R.id.iv_avatar,R.id.ll_jinjin, R.id.ll_collection, R.id.ll_browse_history,
            R.id.ll_follow_shop, R.id.ll_orders, R.id.cl_handing_over, R.id.cl_pending_payment, R.id.ll_completed, R.id.cl_wait_deliver,
            R.id.ll_refund, R.id.tv_withdraw,R.id.ivShopCart,R.id.ll_sell_goods,R.id.ll_decorate_shop})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_avatar:
                ChangeUserInfoActivity.start(activity, (String) sharedPreferencesHelper.get("user_id", ""));
                break;
            case R.id.iv_set_up_shop:
                // The only getUserInfo call with true, marking this request as coming from the
                // set-up-shop banner rather than a plain data load.
                mPresenter.getUserInfo(activity,true);
                break;
            case R.id.iv_left:
                startActivity(new Intent(activity, SettingActivity.class));
                break;
            case R.id.tv_withdraw:
                startActivity(new Intent(activity, BalanceWithdrawActivity.class));
                break;
            case R.id.ll_jinjin:
                WebBrowserActivity.Companion.start(activity, "http://www.bookkeeping.example/mobile/bookkeep/#/");
                break;
            case R.id.ll_bids_received:
                // These string events are posted on the default EventBus; subscribers match on the
                // exact text, so changing a string breaks the link.
                EventBus.getDefault().post("workbench-bids-received");
                break;
            case R.id.ll_publish_demand:
                EventBus.getDefault().post("workbench-publish-demand");
                break;
            case R.id.ll_publish_goods:
                // checkIsSeller shows its own message or dialog, so nothing more is needed here
                // when it returns false.
                if (checkIsSeller()) {
                    startActivity(new Intent(activity, FirstPublishGoodsActivity.class));
                }
                break;
            case R.id.ll_sell_goods:
                // Status 2 and status 7 open the same screen; every other value, including the
                // empty default, only shows a toast.
                String shopStatus = (String) sharedPreferencesHelper.get("shop_status", "");
                if ("2".equals(shopStatus)) {
                    startActivity(new Intent(activity, SellGoodsActivity.class));
                } else if("7".equals(shopStatus)){
                    startActivity(new Intent(activity, SellGoodsActivity.class));
                } else {
                    showToast("您还未进行认证");
                }

                break;
            case R.id.cl_real_name_auth:
                // This lookup defaults to "0", not "". Only status 6 is blocked, and every other
                // value, including a missing one, opens the real-name screen.
                if ("6".equals(sharedPreferencesHelper.get("shop_status", "0"))) {
                    showToast("您还未入驻成为商家，请先入驻开店成为商家");
                    return;
                }
                startActivity(new Intent(activity, RealNameAuthActivity.class));
                break;
            case R.id.cl_bind_bank_card:
                startActivity(new Intent(activity, AddBankCardActivity.class));
                break;
            case R.id.ivShopCart:
                AlternativeManagementActivity.Companion.start(activity, 0);
                break;
            case R.id.ll_my_message:
                EventBus.getDefault().post("workbench-my-message");
                break;
            case R.id.ll_collection:
                startActivity(new Intent(activity, CollectionActivity.class));
                break;
            case R.id.ll_browse_history:
                startActivity(new Intent(activity, FootPrintActivity.class));
                break;
            case R.id.ll_follow_shop:
                startActivity(new Intent(activity, FollowShopActivity.class));
                break;
            case R.id.ll_orders:
                startActivity(new Intent(activity, AllOrderActivity.class));
                break;
            case R.id.cl_handing_over:
                // The presenter receives a tab number: 1 pending payment, 2 waiting delivery, 3
                // handing over, 4 completed, 5 refund.
                mPresenter.jumpToAllOrderView(activity, 3);
                break;
            case R.id.cl_pending_payment:
                mPresenter.jumpToAllOrderView(activity, 1);
                break;
            case R.id.ll_completed:
                mPresenter.jumpToAllOrderView(activity, 4);
                break;
            case R.id.cl_wait_deliver:
                mPresenter.jumpToAllOrderView(activity, 2);
                break;
            case R.id.ll_refund:
                mPresenter.jumpToAllOrderView(activity, 5);
                break;
            case R.id.ll_decorate_shop:
                startActivity(new Intent(activity,StoreDecorateActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only for cached status 2. Statuses 1, 3, 4, 5 and 6 each show their own toast.
     * Any other value, including the empty default, opens a confirm dialog whose confirm button
     * starts RealNameAuthActivity. Every path except status 2 returns false.
     */
    private boolean checkIsSeller() {
        String shopStatus = (String) sharedPreferencesHelper.get("shop_status", "");
        if ("1".equals(shopStatus)) {
            showToast("商家认证正在审核中..");
            return false;
        } else if ("2".equals(shopStatus)) {
            return true;
        } else if ("3".equals(shopStatus)) {
            showToast("商家认证审核失败");
            return false;
        } else if ("4".equals(shopStatus)) {
            showToast("商家认证即将到期");
            return false;
        } else if ("5".equals(shopStatus)) {
            showToast("商家认证已到期");
            return false;
        } else if ("6".equals(shopStatus)) {
            showToast("请先开店，入驻成为商家！");
            return false;
        } else {
            // The dialog is built fresh on each call and destroyed on dismiss, so no popup state
            // carries over between clicks.
            new XPopup.Builder(activity)
                    .hasShadowBg(true)
                    .hasBlurBg(true)
                    .isDestroyOnDismiss(true)  //对于只使用一次的弹窗，推荐设置这个
                    .setPopupCallback(new SimpleCallback())
                    .asConfirm(null, "您还不是优品汇卖家，是否认证成为优品汇卖家？", "取消", "立即认证",
                            new OnConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    startActivity(new Intent(activity, RealNameAuthActivity.class));
                                }
                            }, null, false)
                    .show();
        }
        return false;
    }

    /**
     * 安装或打开金金记账APP
     */
    private void installOrOpenApp() {
        // When the package is present it is opened directly. Otherwise a confirm dialog asks
        // first, then storage permissions, then the install permission, and installation happens
        // only after all three are granted.
        boolean appInstalled = AppUtil.checkApkExist(activity, "com.zalmedor.jinjinfinancial");// 包检测全名
        if (!appInstalled) {
            new XPopup.Builder(activity)
                    .hasShadowBg(true)
                    .dismissOnBackPressed(false)
                    .hasBlurBg(true)
                    .isDestroyOnDismiss(true)  //对于只使用一次的弹窗，推荐设置这个
                    .setPopupCallback(new SimpleCallback())
                    .asConfirm("提示", "您手机未安装《金金记账》APP,是否现在安装？", "取消", "安装", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // RxPermissions emits one combined Boolean that is true only when both
                            // storage permissions are granted.
                            new RxPermissions(activity)
                                    .request(
                                            Manifest.permission.READ_EXTERNAL_STORAGE,
                                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                                    ).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    // On denial an explanatory dialog with just a confirm button
                                    // is shown. The installer object is not created, so this flow
                                    // goes no further.
                                    if (!(boolean) aBoolean) {
                                        new XPopup.Builder(activity)
                                                .hasShadowBg(true)
                                                .dismissOnBackPressed(false)
                                                .hasBlurBg(true)
                                                .isDestroyOnDismiss(true)  //对于只使用一次的弹窗，推荐设置这个
                                                .setPopupCallback(new SimpleCallback())
                                                .asConfirm("提示", "如需安装《金金记账》APP，请同意或允许优品汇访问手机储存空间权限", "", "确定", null, null, true)
                                                .show();
                                    } else {
                                        //文件写入权限获得成功
                                        serviceApkInstaller = new ServiceApkInstaller(activity);
                                        setInstallPermission();
                                    }
                                }
                            });
                        }
                    }, null, false)
                    .show();
        } else {
            AppUtil.openApk(activity, "com.zalmedor.jinjinfinancial");
        }
    }

    /**
     * Android O and later need the per-app unknown-sources grant. With the grant, install runs at
     * once; without it, the settings screen opens and onActivityResult resumes the install. Below
     * O this method does nothing.
     */
    public void setInstallPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean haveInstallPermission = activity.getPackageManager().canRequestPackageInstalls();
            if (!haveInstallPermission) {
                // 没有权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    //此方法需要API>=26才能使用
                    toInstallPermissionSettingIntent();
                }
            } else {
                // 已经获得权限
                serviceApkInstaller.install();
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void toInstallPermissionSettingIntent() {
        // The package: URI opens the settings page for this app's own install permission instead
        // of the general list.
        Uri packageURI = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        // This request code is matched in onActivityResult to resume installation.
        startActivityForResult(intent, 10086);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Installation continues only when the settings screen returns RESULT_OK; any other result
        // code leaves it idle.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10086:
                    serviceApkInstaller.install();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void showLoadingDialog() {
        // Each call after the first only shows the dialog again with the same text.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // The null and showing checks let this be called before any dialog exists, or after one
        // has already closed, without error.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    /**
     * Sends two independent requests. The pull indicator is closed by getUserPartInfoSuccess or by
     * onFail, but never by getUserInfoSuccess.
     */
    public void refreshData() {
        mPresenter.getUserInfo(activity, false);
        mPresenter.getUserPartInfo(activity);
    }

    @Override
    public void getUserPartInfoSuccess(UserPartInfoBean info) {
        // Checking the flag first makes finishRefresh run only for a load that came from onResume
        // or a pull.
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh(true);
        }

        tvShopCartAmount.setText(String.valueOf(info.getCartCount()));
        tvCollectGoodsAmount.setText(String.valueOf(info.getCollectionCount()));
        tvCollectShopAmount.setText(String.valueOf(info.getFollowCount()));
        tvFootPrintAmount.setText(String.valueOf(info.getFootCount()));

        // A badge appears only for counts above zero. For example, 3 pending orders show the
        // R.string.num text formatted with 3, while 0 hides the badge completely so no empty
        // bubble remains.
        if (info.getNoPayOrderCount() > 0) {
            tvPendingPaymentNum.setText(getString(R.string.num, info.getNoPayOrderCount()));
            tvPendingPaymentNum.setVisibility(View.VISIBLE);
        } else {
            tvPendingPaymentNum.setVisibility(View.GONE);
        }

        if (info.getDeliveredOrderCount() > 0) {
            tvWaitDeliverNum.setText(getString(R.string.num, info.getDeliveredOrderCount()));
            tvWaitDeliverNum.setVisibility(View.VISIBLE);
        } else {
            tvWaitDeliverNum.setVisibility(View.GONE);
        }

        if (info.getReceivedOrderCount() > 0) {
            tvHandingOverNum.setText(getString(R.string.num, info.getReceivedOrderCount()));
            tvHandingOverNum.setVisibility(View.VISIBLE);
        } else {
            tvHandingOverNum.setVisibility(View.GONE);
        }

        if (info.getEndOrderCount() > 0) {
            tvCompletedNum.setText(getString(R.string.num, info.getEndOrderCount()));
            tvCompletedNum.setVisibility(View.VISIBLE);
        } else {
            tvCompletedNum.setVisibility(View.GONE);
        }

        if (info.getAfterOrderCount() > 0) {
            tvRefundAfterSaleNum.setText(getString(R.string.num, info.getAfterOrderCount()));
            tvRefundAfterSaleNum.setVisibility(View.VISIBLE);
        } else {
            tvRefundAfterSaleNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserInfoSuccess(UserInfoBean info) {
        // The avatar address is also saved to preferences, so other code can read it without
        // fetching user info again.
        sharedPreferencesHelper.put("avatar", info.getImage());
        GlideImageLoadUtils.LoadCircleImage(activity, info.getImage(), ivAvatar);
        tvName.setText(info.getNickName());
        tvAccountBalance.setText(info.getWalletBalance());
        // String.valueOf turns the status into text so it can be compared with the same "2"/"7"
        // strings used for the cached preference value.
        String shopStatus = String.valueOf(info.getShopStatus());

        if ("2".equals(shopStatus)||"7".equals(shopStatus)) {
            ivSetUpShop.setVisibility(View.GONE);
            llShopData.setVisibility(View.VISIBLE);
            // Shop statistics are requested only for shops that pass this test; getShopFinance
            // then fills the card that was just made visible.
            mPresenter.getShopfinanceData(info.getStoreId());
        } else {
            ivSetUpShop.setVisibility(View.VISIBLE);
            llShopData.setVisibility(View.GONE);
        }

        // The sell-goods count is set on every success, whatever the shop status.
        tvSellGoodsAmount.setText(String.valueOf(info.getCountItem()));
    }

    @Override
    public void getAccreditStates() {

        // A new dialog is built on each call. It sends the phone number to getSmsCode for a code
        // and the filled form map to upgradeToSeller; the XPopup custom wrapper displays it.
        getShopBackstageDialog = new GetShopBackstageDialog(activity);
        getShopBackstageDialog.setOnSendSmsCodeItemClick(new FillJoinInfoDialog.OnSendSmsCodeItemClick() {
            @Override
            public void onClick(String phone) {
                mPresenter.getSmsCode(phone);
            }
        });
        getShopBackstageDialog.setOnPositiveItemClick(new GetShopBackstageDialog.OnPositiveItemClick() {
            @Override
            public void onClick(Map<String, Object> map) {
                mPresenter.upgradeToSeller(map);
            }
        });
        new XPopup.Builder(activity)
                .asCustom(getShopBackstageDialog)
                .show();
    }

    @Override
    public void getUpgradeSuccess() {
        // Only the banner is hidden here; the shop card stays as it was until the next
        // getUserInfoSuccess sets both views.
        ivSetUpShop.setVisibility(View.GONE);
        if (getShopBackstageDialog != null) {
            getShopBackstageDialog.dismiss();
        }
        new XPopup.Builder(activity)
                .hasShadowBg(true)
                .hasBlurBg(true)
                .isDestroyOnDismiss(true)  //对于只使用一次的弹窗，推荐设置这个
                .setPopupCallback(new SimpleCallback())
                .asConfirm("提示", "开店成功！具体详情请看消息通知内容！", "取消", "确定", null, null, true)
                .show();
    }

    @Override
    public void onFail() {
        // Any failure puts back the cached nickname and, on a refresh, closes the indicator with
        // false so the layout shows the load as failed.
        tvName.setText(cacheNickName);
        if (isOnRefresh) {
            isOnRefresh = false;
            srf.finishRefresh(false);
        }
    }

    @Override
    public void getShopFinance(ShopFinanceBean shopFinanceBean) {
        tvCustomerPayAmount.setText(shopFinanceBean.getPayMoney());
        tvPayOrderAmount.setText(shopFinanceBean.getPayOrder());
        tvVisitAmount.setText(shopFinanceBean.getShopCaller());
        // The ratio is shown as received with a percent sign appended, so "12.5" becomes "12.5%".
        tvConvertRate.setText(shopFinanceBean.getItemRatio() + "%");
    }
}
