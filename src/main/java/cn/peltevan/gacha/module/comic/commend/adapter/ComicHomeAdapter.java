/*
 * Builds the comic home grid from three lists. setSections flattens them into parallel item and
 * view-type lists, with each non-empty section as a full-width title row followed by its entries,
 * one cell each. getItemViewType and getSpanSize read the type list, and onCreateViewHolder picks
 * a holder class by type. onBindViewHolder casts the item by holder class, so the two lists must
 * stay index-aligned.
 */
package cn.peltevan.gacha.module.comic.commend.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import cn.peltevan.common.model.TitleBean;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicPromo;
import cn.peltevan.gacha.module.comic.adapter.ComicGridAdapter;
import cn.peltevan.gacha.module.comic.commend.activity.ComicCommendMoreActivity;
import cn.peltevan.gacha.module.comic.commend.holder.ComicCommendHolder;
import cn.peltevan.gacha.module.comic.commend.holder.ComicFirstHolder;
import cn.peltevan.gacha.module.comic.commend.holder.ComicHotHolder;
import cn.peltevan.gacha.module.comic.commend.holder.ComicTitleHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The comic home tab: each section has a title row whose "更多" opens its full list (type 10000 the
 * popular list, 10001 recent updates, 10002 first releases), then its books, SPAN_COUNT to a row.
 */
public class ComicHomeAdapter extends ComicGridAdapter {
    /**
     * Passed to the base grid and used as the title's span, so a title always fills one row.
     */
    private static final int SPAN_COUNT = 3;
    private static final int TYPE_TITLE = 0, TYPE_PROMO = 1, TYPE_UPDATED = 2, TYPE_FIRST = 3;

    /**
     * Filled together with types; index i of one describes index i of the other.
     */
    private final List<Object> items = new ArrayList<>();
    private final List<Integer> types = new ArrayList<>();

    public ComicHomeAdapter() {
        super(SPAN_COUNT);
    }

    public void setSections(List<ComicPromo> promos, List<ComicBook> updated, List<ComicBook> firstReleased) {
        items.clear();
        types.clear();
        // Sections are added in this fixed order, and each title carries the code for its list
        // screen.
        addSection("人气推荐", 10000, promos, TYPE_PROMO);
        addSection("最近更新", ComicCommendMoreActivity.TYPE_RECENT_UPDATE, updated, TYPE_UPDATED);
        addSection("G站首发", ComicCommendMoreActivity.TYPE_GSITE_FIRST, firstReleased, TYPE_FIRST);
        // Full refresh, since the whole list may change length and order.
        notifyDataSetChanged();
    }

    private void addSection(String title, int type, List<?> entries, int entryType) {
        // A null or empty list adds nothing, not even its title. For example, 2 promos, no updates
        // and 4 first releases give 8 rows: title, 2 promos, title, 4 books, with titles at
        // positions 0 and 3.
        if (entries == null || entries.isEmpty()) return;
        TitleBean titleBean = new TitleBean(title);
        titleBean.type = type;
        items.add(titleBean);
        types.add(TYPE_TITLE);
        for (Object entry : entries) {
            items.add(entry);
            types.add(entryType);
        }
    }

    @Override
    public int getSpanSize(int position) {
        // In that example, positions 0 and 3 return 3 and every other position returns 1.
        return types.get(position) == TYPE_TITLE ? SPAN_COUNT : 1;
    }

    @Override
    public int getItemViewType(int position) {
        return types.get(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // The three book types inflate the same cell layout but get different holder classes.
        switch (viewType) {
            case TYPE_TITLE:
                return new ComicTitleHolder(inflater.inflate(R.layout.item_comic_title, parent, false));
            case TYPE_PROMO:
                return new ComicCommendHolder(inflater.inflate(R.layout.item_comic_book_cell, parent, false));
            case TYPE_UPDATED:
                return new ComicHotHolder(inflater.inflate(R.layout.item_comic_book_cell, parent, false));
            // Covers TYPE_FIRST and any other value.
            default:
                return new ComicFirstHolder(inflater.inflate(R.layout.item_comic_book_cell, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object item = items.get(position);
        // The cast of item depends on the holder chosen from the same position's type; for
        // example, a ComicCommendHolder always gets a ComicPromo from the promos list.
        if (holder instanceof ComicTitleHolder) {
            ((ComicTitleHolder) holder).bindTitle((TitleBean) item);
        } else if (holder instanceof ComicCommendHolder) {
            ((ComicCommendHolder) holder).bind((ComicPromo) item);
        } else if (holder instanceof ComicHotHolder) {
            ((ComicHotHolder) holder).bindBook((ComicBook) item);
        } else {
            ((ComicFirstHolder) holder).bindBook((ComicBook) item);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
