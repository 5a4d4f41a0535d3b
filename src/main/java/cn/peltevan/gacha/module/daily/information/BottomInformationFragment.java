/*
 * Bottom-tab headline screen: a title, a search button, and a frame that holds the article list.
 * onCreateView inflates and binds the layout, then adds an InformationListFragment to the frame
 * through the child fragment manager. This only happens when the frame is still empty. The search
 * button opens NewSearchActivity with a search type extra.
 */
package cn.peltevan.gacha.module.daily.information;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.BaseFragment;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.search.NewSearchActivity;

/**
 * 底部的头条Fragment
 */
public class BottomInformationFragment extends BaseFragment {
    @BindView(R.id.btnSearch)
    ImageButton btnSearch;
    @BindView(R.id.fl_information)
    FrameLayout flInformation;
    @BindView(R.id.tv_top_title)
    TextView tvTopTitle;


    public static BottomInformationFragment newInstance() {
        BottomInformationFragment fragment = new BottomInformationFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bottom_information, container, false);
        ButterKnife.bind(this, view);
        // The check avoids a second list fragment when the view is rebuilt and the child manager
        // has already restored one.
        if (getChildFragmentManager().findFragmentById(R.id.fl_information) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_information,InformationListFragment.create()).commit();
        }
        return view;
    }

    /**
     * Both views are bound to this handler, but only btnSearch has a case, so tapping the title
     * does nothing.
     */
    @OnClick({R.id.tv_top_title, R.id.btnSearch})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSearch:
                Intent intent  = new Intent(getActivity(), NewSearchActivity.class);
                // NewSearchActivity gets search_type set to 1.
                intent.putExtra("search_type", 1);
                startActivity(intent);
                break;
        }
    }
}
