/*
 * Binds the detail screen's views and click handlers. The constructor looks up fifteen views by id
 * from a root view and assigns them to the activity's fields. It then attaches a debouncing
 * listener to five clickable views, and each listener forwards to the activity's single
 * onClick(View). The five clickable views are kept in fields so that unbind() can detach their
 * listeners and release them together with the activity's view fields. Binding happens once, at
 * construction, and unbind() may run at most once after that.
 */
package com.zalmedor.modules.findcapital.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lxj.xpopupext.R;
import com.youth.banner.Banner;

public class FindCapitalDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value marks the bindings as already
     * released.
     */
    private FindCapitalDetailActivity target;

    /**
     * Held only so that unbind() can remove the listeners set on these views. They are not exposed
     * to the activity.
     */
    private View onClickView1;
    private View onClickView2;
    private View onClickView3;
    private View onClickView4;
    private View onClickView5;

    public FindCapitalDetailActivity_ViewBinding(FindCapitalDetailActivity target) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // whole activity layout. The window must already have its content set, or the required
        // lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public FindCapitalDetailActivity_ViewBinding(FindCapitalDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field when the id is
        // absent or the view has another type. A layout change that drops or retypes one of these
        // views therefore fails at binding time. Unlike the lookups below, this id is taken from
        // the imported library R class.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.banner, "field 'banner'", Banner.class);
        target.tvFindCapitalTitle = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_find_capital_title, "field 'tvFindCapitalTitle'", TextView.class);
        target.tvExpectMoney = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_expect_money, "field 'tvExpectMoney'", TextView.class);
        target.ivShopLogo = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.iv_shop_logo, "field 'ivShopLogo'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvLinkMan = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_linkman, "field 'tvLinkMan'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvMoneyType = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
        target.tvInvestmentArea = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_investment_area, "field 'tvInvestmentArea'", TextView.class);
        target.tvInvestmentIndustry = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_investment_industry, "field 'tvInvestmentIndustry'", TextView.class);
        target.tvInvestmentType = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_investment_type, "field 'tvInvestmentType'", TextView.class);
        target.tvInvestmentStage = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_investment_stage, "field 'tvInvestmentStage'", TextView.class);
        target.tvIssueTime = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_issue_time, "field 'tvIssueTime'", TextView.class);
        target.tvItemAdvantageContent = Utils.findRequiredViewAsType(source, com.zalmedor.R.id.tv_item_advantage_content, "field 'tvItemAdvantageContent'", TextView.class);

        View view;
        // The quoted method text only feeds the error message. The view itself is not stored on
        // the activity, only in onClickView1.
        view = Utils.findRequiredView(source, com.zalmedor.R.id.iv_back, "method 'onClick'");
        onClickView1 = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled
        // and the next frame has been posted. A quick double tap therefore reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five views share target.onClick, which receives the clicked view so it can
                // branch on that view's id.
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.zalmedor.R.id.bt, "method 'onClick'");
        onClickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.zalmedor.R.id.cl_shop_info, "method 'onClick'");
        onClickView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_shop, "method 'onClick'");
        onClickView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, com.zalmedor.R.id.ll_customer_service, "method 'onClick'");
        onClickView5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FindCapitalDetailActivity target = this.target;
        // A second call throws instead of passing silently, because the first call has already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so this binding drops its reference to the activity.
        this.target = null;

        // Nulling the view fields stops the activity from referencing the layout after unbinding.
        // Any activity code that touches these fields afterwards sees null.
        target.tvTitle = null;
        target.banner = null;
        target.tvFindCapitalTitle = null;
        target.tvExpectMoney = null;
        target.ivShopLogo = null;
        target.tvShopName = null;
        target.tvLinkMan = null;
        target.tvAddress = null;
        target.tvMoneyType = null;
        target.tvInvestmentArea = null;
        target.tvInvestmentIndustry = null;
        target.tvInvestmentType = null;
        target.tvInvestmentStage = null;
        target.tvIssueTime = null;
        target.tvItemAdvantageContent = null;

        // Listeners are removed before the references are dropped. Each anonymous listener
        // captures target and would otherwise keep the activity reachable through the view.
        onClickView1.setOnClickListener(null);
        onClickView1 = null;
        onClickView2.setOnClickListener(null);
        onClickView2 = null;
        onClickView3.setOnClickListener(null);
        onClickView3 = null;
        onClickView4.setOnClickListener(null);
        onClickView4 = null;
        onClickView5.setOnClickListener(null);
        onClickView5 = null;
    }
}
