package cn.peltevan.gacha.module.video;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The "简介" tab of a course video's detail screen. The screen hands it nothing yet, so it stays empty.
 */
public class CourseInfoFragment extends Fragment {

    public static CourseInfoFragment newInstance() {
        return new CourseInfoFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TextView info = new TextView(inflater.getContext());
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        info.setPadding(padding, padding, padding, padding);
        return info;
    }
}
