/*
 * Abstract fragment base for presenter-based screens that also implements the view callbacks for
 * toasts and a loading dialog. The presenter is created in onCreate. The layout is inflated and
 * ButterKnife-bound in onCreateView before initView runs, and the presenter is attached in
 * onViewCreated just before initData. onDestroy closes the dialog and detaches the presenter.
 * addStatusView draws a colored bar under a translucent status bar in the host activity.
 */
package com.zalmedor.base;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalmedor.R;
import com.zalmedor.utils.ToastUtil;
import com.zalmedor.view.dialog.WaitDialog;

public abstract class BaseFragment<P extends IPersenter> extends Fragment implements IView {
    public P mPresenter;
    protected AppCompatActivity activity;

    public abstract P createPresenter();

    public abstract int getLayoutId();

    public abstract void initView(Bundle savedInstanceState);

    public abstract void initData();

    public View rootView;
    private WaitDialog waitDialog;
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an AppCompatActivity; any other Context makes this cast throw
        // ClassCastException.
        activity = (AppCompatActivity) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here but attached only in onViewCreated, so presenter work that needs the view
        // belongs in initData, not initView.
        mPresenter=createPresenter();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        initView(savedInstanceState);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(mPresenter!=null){
            mPresenter.attachView(this);
        }

        initData();
    }

    public void addStatusView(int color) {
        // The translucent status flag needs API 19 (KITKAT); on older devices nothing is changed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            View statusView = createStatusView(activity, color);
            ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
            decorView.addView(statusView);
            // The first child of the content frame is the activity's layout; fitsSystemWindows
            // pads it below the status bar so the added bar does not cover it.
            ViewGroup contentRoot = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            contentRoot.setFitsSystemWindows(true);
            contentRoot.setClipToPadding(true);
        }
    }
    private View createStatusView(Activity activity, int color) {
        // 获得状态栏高度
        int resourceId = activity.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        // Looks up the platform dimension status_bar_height by name, so the drawn bar matches the
        // device's status bar height in pixels.
        int statusBarHeight = activity.getResources().getDimensionPixelSize(
                resourceId);


        // 绘制一个和状态栏一样高的矩形
        View statusView = new View(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, statusBarHeight);
        statusView.setLayoutParams(params);
        // 设置得到的颜色
        statusView.setBackgroundColor(color);
        return statusView;
    }
    @Override
    public void showToast(String msg) {
        ToastUtil.showToast(activity,msg);
    }

    @Override
    public void showLoadingDialog() {
        // One WaitDialog is created lazily and reused for later calls.
        if(waitDialog==null){
            waitDialog=new WaitDialog(activity);
        }
        waitDialog.showDialog("请稍后...");
    }
    @Override
    public void dissmissLoadingDialog() {
        if(waitDialog != null && waitDialog.isShowing()){
           waitDialog.dismiss();
        }
    }
    @Override
    public void onDestroy() {
        dissmissLoadingDialog();
        if (mPresenter!=null) {
            mPresenter.dettachView();
        }
        mPresenter=null;
        super.onDestroy();
    }

    public RecyclerView getRV(){
        // Searches rootView, so call this only after onCreateView; findViewById returns null when
        // the layout has no view with id rv.
        return rootView.findViewById(R.id.rv);
    }
}
