/*
 * Shows the project-application page inside IntellectualPropertyActivity's pager and turns each
 * tap into a service search. newInstance puts the page index into the arguments. onCreateView
 * inflates the layout, binds the three click ids, and registers the view with the activity's vp.
 * Taps launch SearchServiceResultActivity with a title and a code with the prefix 3_4_.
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

public class ProjectApplicationFragment extends Fragment {

    /**
     * Keeping the index in arguments lets it come back after the framework recreates the fragment.
     */
    public static ProjectApplicationFragment newInstance(int position) {
        ProjectApplicationFragment newFragment = new ProjectApplicationFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        newFragment.setArguments(bundle);
        return newFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_project_application,
                container, false);
        // Binding needs the inflated view, because the three @OnClick ids are resolved inside it.
        ButterKnife.bind(this, view);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            int position = bundle.getInt("position");
            // This is the same vp that PatentServiceFragment uses, so the two pages must be given
            // different positions.
            if (getActivity() != null && ((IntellectualPropertyActivity) getActivity()).vp != null) {
                ((IntellectualPropertyActivity) getActivity()).vp.setViewPosition(view, position);
            }
        }
        return view;
    }


    @OnClick({R.id.ll_technology_project_application, R.id.ll_scientific_research_project_application, R.id.ll_high_new_technology_enterprise_application})
    public void onClick(View view) {
        // The codes differ from the case order: scientific research is 3_4_2 and high-tech
        // enterprise is 3_4_1, so edit them per id.
        switch (view.getId()) {
            case R.id.ll_technology_project_application://科技项目申报
                SearchServiceResultActivity.start(getActivity(), "科技项目申报", "3_4_0");
                break;
            case R.id.ll_scientific_research_project_application://科研项目申报
                SearchServiceResultActivity.start(getActivity(), "科研项目申报", "3_4_2");
                break;
            case R.id.ll_high_new_technology_enterprise_application://高新技术企业申报
                SearchServiceResultActivity.start(getActivity(), "高新技术企业申报", "3_4_1");
                break;
        }
    }
}
