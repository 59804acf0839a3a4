/*
 * Shows one page of a TalentsServiceActivity pager from a fixed layout with no click handling.
 * newInstance puts the page position in the arguments, and onCreateView reads it back and passes
 * the inflated view with it to the host activity's vp.
 */
package com.zalmedor.modules.home.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.zalmedor.R;
import com.zalmedor.modules.home.activity.TalentsServiceActivity;

public class TalentsTrainFragment extends Fragment {
    public static TalentsTrainFragment newInstance(int position) {
        TalentsTrainFragment fragment = new TalentsTrainFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_talents_train, container, false);
        ButterKnife.bind(this, view);
        Bundle arguments = getArguments();
        if (arguments != null) {
            int position = arguments.getInt("position");
            // The host must be a TalentsServiceActivity or the cast throws. A missing activity or
            // null vp skips the call, and the view is still returned.
            if (getActivity() != null && ((TalentsServiceActivity) getActivity()).vp != null)
                ((TalentsServiceActivity) getActivity()).vp.setViewPosition(view, position);
        }
        return view;
    }
}
