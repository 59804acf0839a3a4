/*
 * Shows a centered dialog for choosing a bank. It reads bank.json from assets, parses it with
 * fastjson into BankBean items and lists them with dividers. Each keystroke in the search box
 * passes the text to the adapter's filter. Tapping a bank calls the callback, if one is set, and
 * closes the dialog; the close icon closes it without a callback. The list is sized from the
 * window width, and the dialog is capped at 90% of the window width and 80% of the screen height.
 */
package com.zalmedor.view.popupview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;
import com.zalmedor.R;
import com.zalmedor.entity.BankBean;
import com.zalmedor.utils.FileUtils;
import com.zalmedor.view.adapter.BankAdapter;

import java.util.List;

public class SelectBankDialog extends CenterPopupView {

    private final Context context;

    @BindView(R.id.et_search)
    EditText etSearch;

    @BindView(R.id.tv_search)
    TextView tvSearch;

    @BindView(R.id.rv)
    RecyclerView rv;

    @BindView(R.id.iv_close)
    ImageView ivClose;

    /**
     * Created in onCreate; the search watcher calls its filter and its item listener calls the
     * callback.
     */
    private BankAdapter rvAdapter;

    public SelectBankDialog(Context context, OnBankSelectCallback onBankSelectCallback) {
        super(context);
        this.context = context;
        this.onBankSelectCallback = onBankSelectCallback;
    }


    @Override
    protected int getImplLayoutId() {
        return R.layout.select_bank_dialog;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);

        ivClose.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBankDialog.this.dismiss();
            }
        });
        // The asset is read and parsed each time onCreate runs, on the calling thread.
        String bankJsonStr = FileUtils.getAssetsFile(context, "bank.json");
        List<BankBean> bankBeans = JSON.parseArray(bankJsonStr, BankBean.class);
        rvAdapter = new BankAdapter(context, bankBeans, new BankAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BankBean bankBean) {
                if (onBankSelectCallback != null) {
                    onBankSelectCallback.callback(bankBean);
                }
                // The dialog closes after a pick whether or not a callback is set.
                SelectBankDialog.this.dismiss();
            }
        });
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        rv.setAdapter(rvAdapter);
        ViewGroup.LayoutParams layoutParams = rv.getLayoutParams();
        // Both sizes come from the window width: a window 1080 px wide gives a list 972 px wide
        // and 756 px tall.
        layoutParams.width = (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
        layoutParams.height = (int) (XPopupUtils.getWindowWidth(getContext()) * .7f);
        rv.setLayoutParams(layoutParams);

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Android's Filter does the filtering off the main thread and publishes results
                // back to it, so the list can update after a short delay.
                if (rvAdapter != null) {
                    rvAdapter.getFilter().filter(s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected int getMaxWidth() {
        // Matches the list width above, so for a 1080 px window the dialog is at most 972 px wide.
        return (int) (XPopupUtils.getWindowWidth(getContext()) * .9f);
    }

    @Override
    protected int getMaxHeight() {
        // Uses screen height rather than window height: a 2000 px screen caps the dialog at 1600
        // px.
        return (int) (XPopupUtils.getScreenHeight(getContext()) * .8f);
    }

    /**
     * Assigned in the constructor, replaceable through the setter, and read when an item is
     * tapped, so the latest value is the one called.
     */
    private OnBankSelectCallback onBankSelectCallback;

    public void setOnBankSelectCallback(OnBankSelectCallback onBankSelectCallback) {
        this.onBankSelectCallback = onBankSelectCallback;
    }

    public interface OnBankSelectCallback {
        void callback(BankBean bankBean);
    }
}
