package com.zalmedor.modules.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.modules.home.activity.FiscalTaxationServiceActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

/**
 * Shows one page of bookkeeping entries inside the pager of FiscalTaxationServiceActivity, and
 * each tapped entry opens SearchServiceResultActivity with a title and a code. The page index is
 * stored by newInstance and read in onCreateView, which hands the inflated view and index to the
 * host's vp.
 */
public class BookKeepingFragment extends Fragment {
    /**
     * Returns a new instance of this fragment for the given page
     * number.
     */
    public static BookKeepingFragment newInstance(int position) {
        // Keeping the index in the arguments lets it survive the framework recreating the
        // fragment.
        BookKeepingFragment bookKeepingFragment = new BookKeepingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bookKeepingFragment.setArguments(bundle);

        return bookKeepingFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_book_keeping, container, false);
        // The @OnClick method only receives taps for ids bound here on the inflated view.
        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        if (args != null) {
            int position = args.getInt("position");
            // Any host other than FiscalTaxationServiceActivity fails the cast with
            // ClassCastException; a null activity or vp skips registration.
            if (getActivity() != null && ((FiscalTaxationServiceActivity)getActivity()).vp != null)
                ((FiscalTaxationServiceActivity)getActivity()).vp.setViewPosition(v, position);
        }
        return v;
    }

    @OnClick({R.id.ll_small_bookkeeping, R.id.ll_general_taxpayer_bookkeeping, R.id.ll_out_in_enterprise_bookkeeping})
    public void onClick(View view) {
        // Three ids map one-to-one to codes ending in 0 to 2; an id added to the annotation
        // without a case here does nothing.
        switch (view.getId()) {
            case R.id.ll_general_taxpayer_bookkeeping:
                SearchServiceResultActivity.start(getActivity(), "一般纳税人代理记账", "2_0_1");
                break;
            case R.id.ll_out_in_enterprise_bookkeeping:
                SearchServiceResultActivity.start(getActivity(), "进出口企业代理记账", "2_0_2");
                break;
            case R.id.ll_small_bookkeeping:
                SearchServiceResultActivity.start(getActivity(), "小规模代理记账", "2_0_0");
                break;
        }
    }
}
