/*
 * Recycler adapter over LiveRoom items that adds only a constructor to BaseRecyclerViewAdapter.
 */
package cn.peltevan.gacha.gululive.adapter;

import android.content.Context;

import com.peltevan.basedomain.entity.LiveRoom;

public class LiveAdapter extends BaseRecyclerViewAdapter<LiveRoom> {
    public LiveAdapter(Context context) {
        super(context);
    }

}
