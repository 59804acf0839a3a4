/*
 * Shows the patent-service page inside IntellectualPropertyActivity's pager and maps each tapped
 * item to a service search. newInstance saves the page index in the arguments. onCreateView
 * inflates the layout, binds the six click targets, and passes the view and index to the
 * activity's vp. Taps start SearchServiceResultActivity with the item's title and a code from
 * 3_1_0 to 3_1_5.
 */
package com.zalmedor.modules.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalmedor.R;
import com.zalmedor.modules.home.activity.IntellectualPropertyActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class PatentServiceFragment extends Fragment {

    /**
     * Storing the index in arguments keeps it available after the framework recreates the
     * fragment, which a plain field would not.
     */
    public static PatentServiceFragment newInstance(int position) {
        PatentServiceFragment newFragment = new PatentServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_patent_service,
                container, false);
        // ButterKnife attaches onClick to the six ids listed below, so it needs the view that was
        // just inflated.
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int position = bundle.getInt("position");
            // The cast targets IntellectualPropertyActivity, which ProjectApplicationFragment also
            // uses. Both pages register through the same vp, each at its own index. Without
            // arguments, registration is skipped.
            if (getActivity() != null && ((IntellectualPropertyActivity) getActivity()).vp != null) {
                ((IntellectualPropertyActivity) getActivity()).vp.setViewPosition(view, position);
            }
        }
        return view;
    }


    @OnClick({R.id.ll_patent_apply, R.id.ll_patent_rejection_review, R.id.ll_patent_invalid_reply, R.id.ll_patent_invalid_declare, R.id.ll_international_patent_apply, R.id.ll_other_patent_service})
    public void onClick(View view) {
        // Here the suffixes run 0 to 5 in the same order as the cases. Each title string is what
        // the search screen receives.
        switch (view.getId()) {
            case R.id.ll_patent_apply://专利申请
                SearchServiceResultActivity.start(getActivity(), "专利申请", "3_1_0");
                break;
            case R.id.ll_patent_rejection_review://专利驳回复审
                SearchServiceResultActivity.start(getActivity(), "专利驳回复审", "3_1_1");
                break;
            case R.id.ll_patent_invalid_reply://专利无效答辩
                SearchServiceResultActivity.start(getActivity(), "专利无效答辩", "3_1_2");
                break;
            case R.id.ll_patent_invalid_declare://专利无效宣告
                SearchServiceResultActivity.start(getActivity(), "专利无效宣告", "3_1_3");
                break;
            case R.id.ll_international_patent_apply://国际专利申请
                SearchServiceResultActivity.start(getActivity(), "国际专利申请", "3_1_4");
                break;
            case R.id.ll_other_patent_service://其他专利服务
                SearchServiceResultActivity.start(getActivity(), "其他专利服务", "3_1_5");
                break;
        }
    }
}
