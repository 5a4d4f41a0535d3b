/*
 * Row for one chapter in a comic's detail list. bindChapter sets the title, shows a bookmark tag
 * when the chapter has a bookmark, and picks a read or unread style for the title. A tap on the
 * root opens the reader at the bound chapter.
 */
package cn.peltevan.gacha.module.comic.holder;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.common.model.Enum.YesNo;
import cn.peltevan.gacha.module.comic.adapter.ChapterListener;
import cn.peltevan.gacha.module.comic.activity.StreamReaderActivity;

public class DetailContentChapterHolder extends RecyclerView.ViewHolder {
    private ChapterListener listener;
    private ComicChapter chapter;
    private ComicBook book;

    @BindView(R.id.root_fl)
    ViewGroup rootFl;

    @BindView(R.id.chapter_tv)
    TextView chapterTv;
    @BindView(R.id.bookmark_tag_iv)
    ImageView bookmarkTagIv;

    public DetailContentChapterHolder(View itemView, ChapterListener listener, ComicBook book) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.book = book;
    }

    public void bindChapter(ComicChapter chapter) {
        this.chapter = chapter;
        chapterTv.setText(String.valueOf(this.chapter.title));
        // The tag is visible exactly when chapter.bookmark is non-null, and both cases are set so
        // a recycled row does not keep an old tag.
        bookmarkTagIv.setVisibility(chapter.bookmark==null?View.GONE:View.VISIBLE);
        applyReadState(this.chapter);
    }

    private void applyReadState(ComicChapter chapter) {
        // A null read flag counts as unread, so only an explicit YesNo.yes gets the read style.
        if (chapter.read != null && chapter.read == YesNo.yes) {
            setReadStyle();
        } else {
            setUnreadStyle();
        }
    }

    /**
     * Each style sets both the text color and the background, so moving a recycled row between
     * states fully replaces its old look.
     */
    private void setUnreadStyle() {
        chapterTv.setTextColor(Color.parseColor("#FF60CD4C"));
        chapterTv.setBackgroundResource(R.drawable.shape_bg_stroke_green);
    }

    private void setReadStyle() {
        chapterTv.setTextColor(Color.parseColor("#FF666666"));
        chapterTv.setBackgroundResource(R.drawable.shape_bg_stroke_gray);
    }

    private void setSelectedStyle() {
        chapterTv.setTextColor(Color.parseColor("#FF60CD4C"));
        chapterTv.setBackgroundResource(R.drawable.shape_bg_stroke_green);
    }

    @OnClick(R.id.root_fl)
    public void click(View view) {
        // The row's context must be an Activity for this cast to succeed.
        StreamReaderActivity.start((Activity) view.getContext(),chapter);
    }
}
