/*
 * Shows one page of a TalentsServiceActivity pager with two entries, and opens a service search
 * result screen for the entry that is tapped. newInstance stores the page position in the
 * arguments. onCreateView inflates the layout, binds the click handler and passes the view with
 * that position to the host activity's vp.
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
import com.zalmedor.modules.home.activity.TalentsServiceActivity;
import com.zalmedor.modules.search.activity.SearchServiceResultActivity;

public class TalentsRecruitFragment extends Fragment {
    /**
     * The position is saved under the key "position", which onCreateView reads back. Because it
     * sits in the arguments bundle, it is still there when the system recreates the fragment.
     */
    public static TalentsRecruitFragment newInstance(int position) {
        TalentsRecruitFragment fragment = new TalentsRecruitFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_talents_recruit, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            int position = arguments.getInt("position");
            // The host must be a TalentsServiceActivity or this cast throws. When the activity is
            // gone or its vp is still null, the view is returned without a position being set.
            if (getActivity() != null && ((TalentsServiceActivity) getActivity()).vp != null)
                ((TalentsServiceActivity) getActivity()).vp.setViewPosition(view, position);
        }
        return view;
    }

    @OnClick({R.id.ll_full_time_recruit, R.id.ll_part_time_job})
    public void onClick(View view) {
        // Each entry passes a title and a code string to SearchServiceResultActivity.start. Clicks
        // on any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_full_time_recruit:
                SearchServiceResultActivity.start(getActivity(), "全职人才招聘", "7_0_0");
                break;
            case R.id.ll_part_time_job:
                SearchServiceResultActivity.start(getActivity(), "兼职人才招聘", "7_0_1");
                break;
        }
    }
}
