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

/**
 * Shows one page of trademark service entries inside the pager of IntellectualPropertyActivity.
 * Each tapped entry opens SearchServiceResultActivity with its own title and code. The page index
 * travels from newInstance through the arguments bundle to onCreateView, which passes the inflated
 * view and that index to the host's vp.
 */
public class BrandServiceFragment extends Fragment {
    /**
     * Returns a new instance of this fragment for the given page
     * number.
     */
    public static BrandServiceFragment newInstance(int position) {
        // Storing the index in the arguments, not a field, keeps it across framework recreation of
        // the fragment.
        BrandServiceFragment brandServiceFragment = new BrandServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        brandServiceFragment.setArguments(bundle);

        return brandServiceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_brand_service, container, false);
        // This binding must happen on the inflated view before it is returned, or taps on the
        // eight entries never reach onClick.
        ButterKnife.bind(this, v);
        Bundle args = getArguments();
        // Arguments exist only when setArguments was called, as newInstance does; otherwise the
        // view is not registered with vp.
        if (args != null) {
            int position = args.getInt("position");
            // The cast assumes an IntellectualPropertyActivity host and throws ClassCastException
            // for any other; a null activity or vp just skips registration.
            if (getActivity() != null && ((IntellectualPropertyActivity)getActivity()).vp != null)
                ((IntellectualPropertyActivity)getActivity()).vp.setViewPosition(v, position);
        }
        return v;
    }

    @OnClick({R.id.ll_brand_register, R.id.ll_international_brand_register, R.id.ll_invalid_brand_declare, R.id.ll_brand_objection, R.id.ll_brand_extension, R.id.ll_trademark_rejection_review, R.id.ll_trademark_cancellation, R.id.ll_other_brand_service})
    public void onClick(View view) {
        // Eight ids map one-to-one to codes ending in 0 to 7, written here out of order; matching
        // is by id, so adding an entry needs both a new id in the annotation and a new case, and
        // an unmatched id does nothing.
        switch (view.getId()) {
            case R.id.ll_international_brand_register:
                SearchServiceResultActivity.start(getActivity(), "国际商标注册", "3_0_1");
                break;
            case R.id.ll_trademark_rejection_review:
                SearchServiceResultActivity.start(getActivity(), "商标驳回复审", "3_0_5");
                break;
            case R.id.ll_trademark_cancellation:
                SearchServiceResultActivity.start(getActivity(), "商标撤三", "3_0_6");
                break;
            case R.id.ll_brand_extension:
                SearchServiceResultActivity.start(getActivity(), "商标续展", "3_0_4");
                break;
            case R.id.ll_other_brand_service:
                SearchServiceResultActivity.start(getActivity(), "其他商标服务", "3_0_7");
                break;
            case R.id.ll_brand_objection:
                SearchServiceResultActivity.start(getActivity(), "商标异议", "3_0_3");
                break;
            case R.id.ll_invalid_brand_declare:
                SearchServiceResultActivity.start(getActivity(), "商标无效宣告", "3_0_2");
                break;
            case R.id.ll_brand_register:
                SearchServiceResultActivity.start(getActivity(), "商标注册", "3_0_0");
                break;
        }
    }
}
