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

public class CopyrightServiceFragment extends Fragment {

    /**
     * Arguments set here persist across recreation. The "position" key is read back in
     * onCreateView, and it defaults to 0 there if absent from a non-null bundle.
     */
    public static CopyrightServiceFragment newInstance(int position) {
        CopyrightServiceFragment copyrightServiceFragment = new CopyrightServiceFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        copyrightServiceFragment.setArguments(bundle);
        return copyrightServiceFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_copyright_service, container, false);
        // Each of the six ids in the @OnClick list must exist in fragment_copyright_service for
        // binding to succeed.
        ButterKnife.bind(this, v);

        Bundle arguments = getArguments();
        if (null != arguments) {
            int position = arguments.getInt("position");
            // The host must be IntellectualPropertyActivity, or the cast throws
            // ClassCastException. When the fragment has no activity, or vp has not been set, no
            // position is reported.
            if (null != getActivity() && null != ((IntellectualPropertyActivity) getActivity()).vp)
                ((IntellectualPropertyActivity) getActivity()).vp.setViewPosition(v, position);
        }

        return v;
    }

    @OnClick({R.id.ll_software_works_registration, R.id.ll_works_of_art_registration, R.id.ll_works_of_written_registration, R.id.ll_copyright_change, R.id.ll_copyright_query, R.id.ll_other_copyright_service})
    public void onClick(View view) {
        // The six cases cover all six bound ids. Codes 3_2_0 to 3_2_2 are the three registration
        // rows, then query is 3_2_3, change is 3_2_4 and other is 3_2_5, though the cases are
        // listed in a different order.
        switch (view.getId()){
            case R.id.ll_copyright_change://版权更改
                SearchServiceResultActivity.start(getActivity(), "版权更改", "3_2_4");
                break;
            case R.id.ll_copyright_query://版权查询
                SearchServiceResultActivity.start(getActivity(), "版权查询", "3_2_3");
                break;
            case R.id.ll_other_copyright_service://其他版权服务
                SearchServiceResultActivity.start(getActivity(), "其他版权服务", "3_2_5");
                break;
            case R.id.ll_software_works_registration://软件著作登记
                SearchServiceResultActivity.start(getActivity(), "软件著作登记", "3_2_0");
                break;
            case R.id.ll_works_of_art_registration://美术作品登记
                SearchServiceResultActivity.start(getActivity(), "美术作品登记", "3_2_1");
                break;
            case R.id.ll_works_of_written_registration://写作作品登记
                SearchServiceResultActivity.start(getActivity(), "写作作品登记", "3_2_2");
                break;
        }
    }
}
