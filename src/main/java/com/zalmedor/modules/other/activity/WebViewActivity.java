/*
 * Displays either the service agreement or the privacy policy web page in an embedded WebView,
 * with a progress bar and a tap-to-retry error panel. The page is chosen by the integer extra
 * under KEY_TYPE. onCreate binds the views, reads the extra into type, then runs initView.
 * initWebView configures the view and issues the first load, and loadUrl is the one place that
 * maps type to a URL. Page errors blank the view and reveal the error panel, whose click hides it
 * and reloads through loadUrl.
 */
package com.zalmedor.modules.other.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.base.IPersenter;
import com.zalmedor.utils.ToastUtil;

public class WebViewActivity extends BaseActivity {
    /**
     * Values expected in the KEY_TYPE extra; for any other value loadUrl loads nothing.
     */
    public static  final int TYPE_SERVICE = 0;
    public static  final int TYPE_PRIVACY_POLICY = 1;

    public static final String KEY_TYPE = "key_type";

    private  static  final String SERVICE_URL = "http://docs.example/pages/agreement/serviceAgree.html";
    private  static  final String POLICY_URL = "http://docs.example/pages/agreement/userserver.html";

    /**
     * The title id comes from the imported library R class; the other ids come from
     * com.zalmedor.R.
     */
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.wv)
    WebView wv;
    @BindView(R.id.ll_load_error)
    LinearLayout llLoadError;

    private String phone;
    private String address;
    private String name;

    /**
     * Holds the KEY_TYPE extra, or -1 when it is absent; loadUrl reads it on the first load and on
     * every retry.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since it writes to tvTitle, and before initView, since
        // the first load reads type.
        getParamsData();
        initView();
    }

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_webview;
    }

    @Override
    public IPersenter createPresenter() {
        return null;
    }

    private void getParamsData() {
        type = getIntent().getIntExtra(KEY_TYPE, -1);
        // Both known types set the same title string; any other value leaves the title as the
        // layout has it.
        if (type != -1) {
            if (type == 0 ) {
                tvTitle.setText(getResources().getString(R.string.service_tip_title));
            } else if (type == 1) {
                tvTitle.setText(getResources().getString(R.string.service_tip_title));
            }
        }
    }

    @Override
    public void initView() {

        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initWebView();

        llLoadError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The panel is hidden before reloading; onReceivedError shows it again if the
                // retry also fails.
                llLoadError.setVisibility(View.INVISIBLE);
                loadUrl(wv);
            }
        });
    }

    @Override
    public void initData() {

    }

    private void initWebView() {
        WebSettings settings = wv.getSettings();
        // JavaScript is on for these pages and caching is off, so every load, retries included,
        // fetches from the network.
        settings.setJavaScriptEnabled(true);//支持js
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        //接口回调
        wv.setWebViewClient(new WebViewClient() {
            //重写父类方法，让新打开的网页在当前的webview中显示
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {//显示加载错误页面
                super.onReceivedError(view, errorCode, description, failingUrl);
                // An empty HTML document replaces the WebView's own error page before the retry
                // panel is shown.
                view.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);//清空View
                llLoadError.setVisibility(View.VISIBLE);
            }
        });

        //接口回调
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {//监听百分比
                // At 100 the bar is hidden. Any lower value shows it again and sets its progress;
                // with the default max of 100, a value of 40 fills 40% of the bar.
                if (newProgress == 100) {//加载完毕
                    pb.setVisibility(View.GONE);//进度条消失
                } else {
                    pb.setVisibility(View.VISIBLE);
                    pb.setProgress(newProgress);//设置进度值
                }
            }
        });

        // The first load comes after both clients are set, so its progress and errors reach the
        // handlers above.
        loadUrl(wv);
    }

    private void loadUrl(WebView wv) {
        if (this.type == TYPE_SERVICE) {
            wv.loadUrl(SERVICE_URL);
        } else if (this.type == TYPE_PRIVACY_POLICY) {
            wv.loadUrl(POLICY_URL);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    /**
     * This screen has no presenter and no wait dialog, so the loading callbacks are empty.
     */
    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void dissmissLoadingDialog() {

    }
}
