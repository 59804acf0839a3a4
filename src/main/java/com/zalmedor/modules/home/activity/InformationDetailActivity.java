/*
 * Shows one information article that arrives in the intent as a parcelable item: title, author and
 * time go to text views, and the HTML body goes into a WebView. A wait dialog stays up until the
 * page's load progress reaches 100. start packs the item together with an origin code, initData
 * reads that code, and both the back button and the back key go through finishAct, which opens
 * InformationListActivity first when the origin is FROM_MAIN. No presenter is used.
 */
package com.zalmedor.modules.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.base.IPersenter;
import com.zalmedor.entity.InformationBean;
import com.zalmedor.utils.StringUtil;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

public class InformationDetailActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * Origin codes carried under FROM_PAGE; a missing extra reads as -1, which matches neither.
     */
    public static final int FROM_MAIN = 0;
    public static final int FROM_LIST = 1;
    public static final String INFORMATION = "information";
    public static final String FROM_PAGE = "from_page";

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_information_detail_actitivt;
    }

    @Override
    public IPersenter createPresenter() {
        // The screen has no presenter.
        return null;
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(v -> finishAct());
        tvTitle.setText(getString(R.string.successful_financing_project));
        informationBean = getIntent().getParcelableExtra(INFORMATION);
        // Without an item, the text views keep their layout content and no loading dialog is
        // shown.
        if (informationBean == null) {
            return;
        }
        String article = informationBean.getTitle();
        // A null title falls back to the same string resource that is used as the screen title.
        tvContentTitle.setText(article == null? getString(R.string.successful_financing_project) : article);
        tvAuthor.setText(informationBean.getAuthor());
        tvTime.setText(informationBean.getPublishTime());
        wv.getSettings().setDefaultTextEncodingName("UTF-8");
        // Shown before the load starts and dismissed by the chrome client below once progress
        // reaches 100.
        showLoadingDialog();
        String htmlData = StringUtil.getNewContent(informationBean.getHtmlContent());
        // Loads the processed HTML as UTF-8 text/html with no base URL.
        wv.loadDataWithBaseURL(null,htmlData,"text/html","UTF-8",null);
        wv.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress == 100) {
                    dissmissLoadingDialog();
                }
            }
        });
    }

    @Override
    public void initData() {
        fromPage = getIntent().getIntExtra(FROM_PAGE, -1);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    private WaitDialog waitDialog;

    @Override
    public void showLoadingDialog() {
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }

    private int fromPage;
    private InformationBean.ItemsBean informationBean;

    private void finishAct() {
        // When opened from the main page, the list screen is started before this one closes.
        if (fromPage == FROM_MAIN) {
            startActivity(new Intent(this, InformationListActivity.class));
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // The back key runs finishAct and then still passes the event to super.
            case KeyEvent.KEYCODE_BACK:
                finishAct();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * @param fromPage  来自哪个页面
     */
    public static void start(Context context, InformationBean.ItemsBean itemsBean, int fromPage) {
        // The item travels as a parcelable extra under INFORMATION, and the origin code under
        // FROM_PAGE.
        Intent intent = new Intent(context, InformationDetailActivity.class);
        intent.putExtra(INFORMATION, itemsBean);
        intent.putExtra(FROM_PAGE, fromPage);
        context.startActivity(intent);
    }
}
