/*
 * Lays out the category tab in a three-column grid: a full-width header row, a full-width title
 * row, then one cell per category. setCategories replaces the list and redraws. Positions 0 and 1
 * are fixed, so a category's index is its position minus two, both in onBindViewHolder and in
 * getItemCount.
 */
package cn.peltevan.gacha.module.comic.classify.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.TitleBean;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicCategory;
import cn.peltevan.gacha.module.comic.adapter.ComicGridAdapter;
import cn.peltevan.gacha.module.comic.classify.holder.ComicClassifyHeaderHolder;
import cn.peltevan.gacha.module.comic.classify.holder.ComicClassifyHolder;
import cn.peltevan.gacha.module.comic.classify.holder.ComicClassifyTitleHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The "分类" tab: the two rankings, a title, then the categories SPAN_COUNT to a row.
 */
public class ComicClassifyAdapter extends ComicGridAdapter {
    private static final int SPAN_COUNT = 3;
    private static final int TYPE_HEADER = 0, TYPE_TITLE = 1, TYPE_CATEGORY = 2;

    private final List<ComicCategory> categories = new ArrayList<>();

    public ComicClassifyAdapter() {
        super(SPAN_COUNT);
    }

    public void setCategories(List<ComicCategory> data) {
        categories.clear();
        // A null list counts as empty, which leaves just the header and title rows.
        if (data != null) categories.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getSpanSize(int position) {
        // The header and title span all three columns, and each category takes one, so 7
        // categories fill rows of 3, 3 and 1.
        return position < 2 ? SPAN_COUNT : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? TYPE_HEADER : position == 1 ? TYPE_TITLE : TYPE_CATEGORY;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_HEADER) {
            return new ComicClassifyHeaderHolder(inflater.inflate(R.layout.item_comic_classify_header, parent, false));
        } else if (viewType == TYPE_TITLE) {
            return new ComicClassifyTitleHolder(inflater.inflate(R.layout.item_comic_classify_title, parent, false));
        }
        return new ComicClassifyHolder(inflater.inflate(R.layout.item_comic_classify, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header and title are bound without any category data.
        if (holder instanceof ComicClassifyHeaderHolder) {
            ((ComicClassifyHeaderHolder) holder).bind();
        } else if (holder instanceof ComicClassifyTitleHolder) {
            ((ComicClassifyTitleHolder) holder).bindTitle(new TitleBean("全部分类"));
        } else {
            ((ComicClassifyHolder) holder).bind(categories.get(position - 2));
        }
    }

    @Override
    public int getItemCount() {
        // Never below 2, so the header and title stay even with no categories; 7 categories give 9
        // rows, with the categories at positions 2 to 8.
        return categories.size() + 2;
    }
}
