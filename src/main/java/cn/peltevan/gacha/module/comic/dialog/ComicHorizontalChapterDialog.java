/*
 * Dialog that lists a comic's chapters in a grid and shows when the book last got a chapter.
 * newInstance packs the chapter list and book into the arguments. onCreateDialog binds the views,
 * then initContent copies the list into the dialog's own list and gives it to the adapter. A tap
 * on the order control reverses that copy in place, hands it to the adapter again and toggles the
 * label and icon.
 */
package cn.peltevan.gacha.module.comic.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.gacha.model.ComicChapter;
import cn.peltevan.gacha.module.comic.adapter.ChapterHorizontalListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * @Description:章节选择弹窗
 */
public class ComicHorizontalChapterDialog extends DialogFragment {
    /**
     * Number of grid columns.
     */
    private final static int spanCount = 2;
    private final static String chapterKey = "COMIC_CHAPTER";
    private final static String bookKey = "COMIC_BOOK";
    @BindView(R.id.empty_space)
    View emptySpace;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.update_tv)
    TextView updateTv;
    @BindView(R.id.order_iv)
    ImageView orderIv;
    @BindView(R.id.order_tv)
    TextView orderTv;
    @BindView(R.id.order_ll)
    LinearLayout orderLl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Grid adapter, built with this fragment and refilled after each reversal.
     */
    private ChapterHorizontalListener chapterAdapter;
    /**
     * Dialog-owned copy of the chapters; reversing it leaves the list stored in the arguments in
     * its original order.
     */
    private List<ComicChapter> chapters = new ArrayList<>();
    private ComicBook comicBook;
    /**
     * True while chapters runs opposite to the argument list; each tap flips it.
     */
    private boolean reversed;

    /**
     * The list is cast to Serializable for the bundle, so a List type that isn't Serializable
     * throws ClassCastException here, while ArrayList passes.
     */
    public static ComicHorizontalChapterDialog newInstance(List<ComicChapter> chapterList, ComicBook book) {
        Bundle args = new Bundle();
        args.putSerializable(chapterKey, (Serializable) chapterList);
        args.putSerializable(bookKey, book);
        ComicHorizontalChapterDialog fragment = new ComicHorizontalChapterDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.empty_space)
    public void emptySpace() {
        dismiss();
    }

    @OnClick(R.id.order_ll)
    public void reverseChapterList() {
        if (chapters != null) {
            reversed = !reversed;
            // Example: chapters 1,2,3 become 3,2,1 and reversed turns true; a second tap restores
            // 1,2,3 and false.
            Collections.reverse(chapters);
            orderTv.setText(reversed ? "正序" : "倒序");
            orderIv.setImageResource(reversed ? R.drawable.positive_just : R.drawable.positive_inverted);
            chapterAdapter.setData(chapters);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.PopRightDialog);
        dialog.setContentView(R.layout.dialog_comic_horizontal_chapter);
        ButterKnife.bind(this, dialog);
        initContent();
        return dialog;
    }

    private void initContent() {
        List<ComicChapter> chapterList = (List<ComicChapter>) getArguments().getSerializable(chapterKey);
        comicBook = (ComicBook) getArguments().getSerializable(bookKey);
        // Clearing before addAll stops the list from doubling if this fragment builds its dialog
        // again.
        if (chapterList != null) {
            chapters.clear();
            chapters.addAll(chapterList);
            chapterAdapter = new ChapterHorizontalListener(this);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(chapterAdapter);
            chapterAdapter.setData(chapters);
        }

        if (comicBook != null) {
            // chapterUpdatedAt is turned into display text by TimeUtil before the prefix is added.
            String smartDate = TimeUtil.getSmartDate(getActivity(), comicBook.chapterUpdatedAt);
            updateTv.setText("最近更新:" + smartDate);
        }
    }
}
