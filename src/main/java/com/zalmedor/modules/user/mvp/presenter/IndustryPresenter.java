/*
 * Fetches one page of the industry list and hands it to the IndustryView. It optionally shows a
 * loading dialog, sends a GET with a fixed page size, then on the main thread passes on either the
 * items, an empty signal or an error toast. Every outcome also reports a completion flag.
 */
package com.zalmedor.modules.user.mvp.presenter;

import android.util.Log;

import com.zalmedor.base.BasePresenter;
import com.zalmedor.entity.IndustryBean;
import com.zalmedor.modules.user.mvp.view.IndustryView;
import com.zalmedor.net.rxhttp.OnError;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class IndustryPresenter extends BasePresenter<IndustryView> {

    /**
     * 获取 从业身份
     * @param isShowLoadingView
     */
    public void getData(int page, boolean isShowLoadingView){

        if (isShowLoadingView){
            mRootView.showLoadingDialog();
        }

        // The page size is fixed at 15 while the page number comes from the caller, so getData(3,
        // false) sends page=3 and rows=15 with no dialog.
        RxHttp.get("api/user/accountIndustry/list")
                .add("page", page)
                .add("rows", 15)
                .asResponse(IndustryBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result->{
                    mRootView.dissmissLoadingDialog();
                    List<IndustryBean.ItemsBean> data = result.getItems();
                    // A null list and an empty list both count as no more data; the completion
                    // flag below is still true because the request itself succeeded.
                    if (data == null || data.size() == 0){
                        // 数据加载完
                        mRootView.onEmptyData();
                    }else {
                        mRootView.getData(data);
                    }
                    mRootView.requestDataComplete(true);

                }, (OnError) error -> {
                    mRootView.dissmissLoadingDialog();
                    // False marks a failed request, which lets the view tell it apart from an
                    // empty result.
                    mRootView.requestDataComplete(false);
                    Log.d("AAA", "失败信息: code: " + error.getErrorCode() + ";message : " + error.getErrorMsg());
                    mRootView.showToast(error.getErrorMsg());
                });
    }
}
