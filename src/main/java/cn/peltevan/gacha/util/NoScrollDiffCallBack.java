/*
 * DiffUtil callback that compares two Media lists by URL; setData must be called before the diff
 * is computed, and a null list counts as empty.
 */
package cn.peltevan.gacha.util;

import android.support.v7.util.DiffUtil;
import android.text.TextUtils;

import cn.peltevan.common.model.Media;

import java.util.List;

public class NoScrollDiffCallBack extends DiffUtil.Callback {

    private static final String TAG = NoScrollDiffCallBack.class.getSimpleName();

    private List<Media> mOldData, mNewData;

    public void setData(List<Media> oldData, List<Media> newData) {
        mOldData = oldData;
        mNewData = newData;
    }

    @Override
    public int getOldListSize() {
        return mOldData == null ? 0 : mOldData.size();
    }

    @Override
    public int getNewListSize() {
        return mNewData == null ? 0 : mNewData.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Two items match only when both URLs are non-empty and equal, so media without a URL
        // never matches anything.
        boolean sameItem = false;
        String oldUrl = mOldData.get(oldItemPosition).getUrl() ;
        String newUrl = mNewData.get(newItemPosition).getUrl();
        if(!TextUtils.isEmpty(oldUrl) && !TextUtils.isEmpty(newUrl))
        sameItem = oldUrl.equals(newUrl);
        return sameItem;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // Defaults to true when either URL is empty. DiffUtil asks this only for pairs that
        // areItemsTheSame accepted, and their URLs are equal, so matched items are reported as
        // unchanged.
        boolean sameContents = true;
        String oldUrl = mOldData.get(oldItemPosition).getUrl() ;
        String newUrl = mNewData.get(newItemPosition).getUrl();
        if(!TextUtils.isEmpty(oldUrl) && !TextUtils.isEmpty(newUrl))
        sameContents = oldUrl.equals(newUrl);
        return sameContents;
    }
}
