package cn.peltevan.gacha.module.comic.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicPage;
import cn.peltevan.gacha.module.comic.holder.StreamReaderHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The reader's pages as one list: an edge row at the top (position 0), the loaded pages of one or more
 * chapters, and an edge row at the bottom. The edge rows say that the chapter before or after is
 * loading, or that there is none.
 */
public class ComicStreamAdapter extends BaseAdapter {
    private static final int TYPE_EDGE = 0;
    private static final int TYPE_PAGE = 1;

    private final List<ComicPage> pages = new ArrayList<>();
    private final PageLocator pageLocator = new PageLocator();
    private boolean firstChapter, lastChapter;
    private int appendPosition;
    private int edgeHeight;

    public void setPages(List<ComicPage> chapterPages) {
        pages.clear();
        pages.addAll(chapterPages);
        firstChapter = lastChapter = false;
        notifyDataSetChanged();
    }

    public void prependPages(List<ComicPage> chapterPages) {
        pages.addAll(0, chapterPages);
        firstChapter = false;
        notifyDataSetChanged();
    }

    public void appendPages(List<ComicPage> chapterPages) {
        appendPosition = pages.size() + 1;
        pages.addAll(chapterPages);
        lastChapter = false;
        notifyDataSetChanged();
    }

    /** The position of the first page appended last. */
    public int getAppendPosition() {
        return appendPosition;
    }

    /** How far the top edge row reaches into the list, in pixels. */
    public int getTopOffset() {
        return edgeHeight;
    }

    /** How far the bottom edge row reaches into the list, in pixels. */
    public int getBottomOffset() {
        return edgeHeight;
    }

    public void markFirstChapter() {
        firstChapter = true;
        notifyDataSetChanged();
    }

    public void markLastChapter() {
        lastChapter = true;
        notifyDataSetChanged();
    }

    /** The page at a list position; null for the edge rows. */
    public Object getPageItem(int position) {
        return position >= 1 && position <= pages.size() ? pages.get(position - 1) : null;
    }

    /** The list position of a page; -1 when it is not loaded. */
    public int indexOfPage(ComicPage page) {
        int index = pages.indexOf(page);
        return index < 0 ? -1 : index + 1;
    }

    public PageLocator getPageLocator() {
        return pageLocator;
    }

    @Override
    public int getCount() {
        return pages.size() + 2;
    }

    @Override
    public Object getItem(int position) {
        return getPageItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return getPageItem(position) == null ? TYPE_EDGE : TYPE_PAGE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ComicPage page = (ComicPage) getPageItem(position);
        if (page == null) {
            TextView edge = (TextView) (convertView != null ? convertView
                    : inflater.inflate(R.layout.item_comic_stream_edge, parent, false));
            edgeHeight = edge.getLayoutParams().height;
            if (position == 0) {
                edge.setText(firstChapter ? "已经是第一话了" : "正在加载上一话…");
            } else {
                edge.setText(lastChapter ? "已经是最后一话了" : "正在加载下一话…");
            }
            return edge;
        }
        StreamReaderHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_comic_stream_page, parent, false);
            holder = new StreamReaderHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (StreamReaderHolder) convertView.getTag();
        }
        holder.bindImage(page.image == null ? null : page.image.getUrl());
        return convertView;
    }

    /**
     * Where a page stands in its own chapter: [its index, the chapter's loaded page count].
     */
    public class PageLocator {
        public List<Integer> locate(ComicPage page) {
            int index = -1, count = 0;
            for (ComicPage p : pages) {
                if (p.chapterId != null && p.chapterId.equals(page.chapterId)) {
                    if (p == page) index = count;
                    count++;
                }
            }
            if (index < 0) return null;
            List<Integer> located = new ArrayList<>();
            located.add(index);
            located.add(count);
            return located;
        }
    }
}
