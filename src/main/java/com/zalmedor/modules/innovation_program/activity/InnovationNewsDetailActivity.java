/*
 * Shows the detail page for one news item passed in the intent under INFORMATION. Title, author
 * and time go into text views, and the item's HTML body is rewritten by getNewContent and then
 * loaded into the WebView. A wait dialog opens just before loading, and the WebChromeClient closes
 * it once progress reaches 100. onClick closes the page, shows a fixed collected toast, or hands
 * the author, contact phone and first image URL to CallPhoneUtil. The dialog helpers create one
 * WaitDialog lazily and reuse it.
 */
package com.zalmedor.modules.innovation_program.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.base.BaseActivity;
import com.zalmedor.base.IPersenter;
import com.zalmedor.entity.InnovationProgramNewsListBean;
import com.zalmedor.utils.CallPhoneUtil;
import com.zalmedor.utils.JsonUtil;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * 双创计划资讯详情界面
 */
public class InnovationNewsDetailActivity extends BaseActivity {
    /**
     * Intent extra key under which callers must put a Parcelable ItemsBean; initView reads it back
     * with the same key.
     */
    public static final String INFORMATION = "information";

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content_title)
    TextView tvContentTitle;
    @BindView(R.id.tv_author)
    TextView tvAuthor;
    @BindView(R.id.sv)
    ScrollView sv;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.wv)
    WebView wv;

    /**
     * Null when the extra is missing, which is why onClick checks it before building the contact
     * call.
     */
    private InnovationProgramNewsListBean.ItemsBean informationBean;
    private WaitDialog waitDialog;

    @Override
    public int getLayoutId(Bundle savedInstanceState) {
        return R.layout.activity_innovation_news_detail;
    }

    @Override
    public IPersenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        ivBack.setOnClickListener(v -> finish());
        tvTitle.setText(getString(R.string.successful_financing_project));
        informationBean = (InnovationProgramNewsListBean.ItemsBean) getIntent().getParcelableExtra(INFORMATION);
        // Without the item nothing is loaded, so the loading dialog is never shown and the web
        // view stays empty.
        if (informationBean == null) {
            return;
        }
        tvContentTitle.setText(informationBean.getTitle());
        tvAuthor.setText(informationBean.getAuthor());
        tvTime.setText(informationBean.getCreateTime());
        WebSettings webSettings = wv.getSettings();
        webSettings.setDefaultTextEncodingName("UTF-8");
        showLoadingDialog();
        // The body is rewritten before loading so that each image is sized to the WebView width.
        String htmlData = getNewContent(informationBean.getNewsText());
        // The UTF-8 encoding given here matches the default encoding set above, so non-ASCII text
        // in the body is decoded consistently.
        wv.loadDataWithBaseURL(null, htmlData, "text/html", "UTF-8", null);
        wv.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // Only progress 100 closes the dialog; intermediate values leave it showing.
                if (newProgress == 100) {
                    dissmissLoadingDialog();
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    /**
     * 修改HTML的内容样式
     */
    public static String getNewContent(String htmltext) {
        // Each img element gets width 100% and height auto, so images scale to the view width and
        // keep their aspect ratio. If parsing or rewriting throws, the input is returned
        // unchanged, so the caller always has something to load.
        try {
            Document doc = Jsoup.parse(htmltext);
            Elements elements = doc.getElementsByTag("img");
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }
    }

    @OnClick({R.id.iv_back, R.id.bt_collect, R.id.bt_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_collect:
                showToast("已收藏");
                break;
            case R.id.bt_contact:
                if (informationBean == null) {
                    showToast("暂无联系方式");
                    break;
                }
                // The image field is parsed as a JSON list of strings, and only its first entry is
                // used. For example, ["a.jpg","b.jpg"] gives "a.jpg", while a null list, an empty
                // list or a null first entry gives an empty string.
                List<String> imageUrls = JsonUtil.JsonStr2List(informationBean.getImage(), String.class);
                CallPhoneUtil.newsCallPhone(this, informationBean.getAuthor(), informationBean.getContactPhone(), imageUrls == null || imageUrls.isEmpty() || imageUrls.get(0) == null ? "" : imageUrls.get(0));
                break;
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(this, msg);
    }

    @Override
    public void showLoadingDialog() {
        // The dialog is created on first use and kept for later calls.
        if (waitDialog == null) {
            waitDialog = new WaitDialog(this);
        }
        waitDialog.showDialog("请稍后...");
    }

    @Override
    public void dissmissLoadingDialog() {
        // Calling this when no dialog was ever created, or when it is already closed, does
        // nothing.
        if (waitDialog != null && waitDialog.isShowing()) {
            waitDialog.dismiss();
        }
    }
}
