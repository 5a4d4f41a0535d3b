package cn.peltevan.gacha.module.daily.recommend;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;

/**
 * The layout manager of the daily recommend and game recommend lists: a LinearLayoutManager that the
 * callers turn vertical.
 */
public class WrappedLinearLayoutManager extends LinearLayoutManager {

    public WrappedLinearLayoutManager(Context context) {
        super(context);
    }
}
