/*
 * Shows the service agreement text read from the bundled asset agree.txt, rendered as HTML in one
 * text view, with a back button that closes the screen. onCreate binds the views, adjusts the
 * status bar, and only then calls initUI, which needs the bound text view.
 */
package com.zalmedor.modules.other.activity;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalmedor.R;
import com.zalmedor.utils.FileUtils;
import com.zalmedor.utils.statusbar.StatusBarUtil;
import com.zalmedor.view.dialog.WaitDialog;

public class ServiceAgreeActivity extends AppCompatActivity {

    @BindView(com.lxj.xpopupext.R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.iv_head)
    ImageView ivHead;

    @BindView(R.id.tv)
    TextView tv;

    private WaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_agree);
        ButterKnife.bind(this);
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        //设置状态栏透明
        StatusBarUtil.setTranslucentStatus(this);
        //一般的手机的状态栏文字和图标都是白色的, 可如果你的应用也是纯白色的, 或导致状态栏文字看不清
        //所以如果你是这种情况,请使用以下代码, 设置状态使用深色文字图标风格
        if (!StatusBarUtil.setStatusBarDarkTheme(this, true)) {
            // Fallback when setStatusBarDarkTheme returns false: the bar is tinted with
            // translucent black so the default light icons stay readable.
            StatusBarUtil.setStatusBarColor(this,0x55000000);
        }

       initUI();
    }

    private void initUI() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        String service_agree  = FileUtils.getAssetsFile(this, "agree.txt");
        // The asset content is taken as HTML markup, and Html.fromHtml turns its tags into styled
        // text for the TextView.
        tv.setText(Html.fromHtml(service_agree));
    }
}
