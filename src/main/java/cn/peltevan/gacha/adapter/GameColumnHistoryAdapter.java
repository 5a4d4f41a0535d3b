package cn.peltevan.gacha.adapter;

import android.content.Context;

import cn.peltevan.gacha.module.game.adapter.GameHistorySpecialAdapter;

/**
 * The past specials of a game column, two to a row: the list of past specials, without its own
 * loading footer (the column has a "more" row of its own).
 */
public class GameColumnHistoryAdapter extends GameHistorySpecialAdapter {

    public GameColumnHistoryAdapter(Context context) {
        setmShowLoading(false);
    }
}
