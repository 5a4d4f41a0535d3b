/*
 * Bottom dialog that lists a comic's chapters in a two-column grid and shows when the comic was
 * last updated. newInstance packs the chapter list and book into the arguments. onCreateDialog
 * builds the window, binds the views to it, then calls bindData, which reads those arguments back
 * and fills the adapter. Tapping the order row reverses the same list the adapter holds and passes
 * it to the adapter again.
 */
package cn.peltevan.gacha.module.comic.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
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
import cn.peltevan.gacha.module.comic.adapter.ChapterDialogListener;
import cn.peltevan.common.util.DisplayUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 漫画的章节目录 dialog
 */

public class ComicVerticalChapterDialog extends DialogFragment {
    /**
     * Argument keys; newInstance writes and bindData reads under these same strings.
     */
    private static final String KEY_CHAPTER_LIST = "COMIC_CHAPTER";
    private static final String KEY_COMIC_BOOK = "COMIC_BOOK";

    private ChapterDialogListener chapterAdapter; // 章节的 adapter
    private List<ComicChapter> chapterList = new ArrayList<>(); // 章节数据
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.update_tv)  // 最近更新的日期
    TextView updateTv;
    @BindView(R.id.order_iv)  // 正序或者是 倒序的 图标
    ImageView orderIv;
    @BindView(R.id.order_tv)  // 正序或者是 倒序的 文字
    TextView orderTv;
    @BindView(R.id.order_ll)  // 点击切换排序
    LinearLayout orderLl;
    @BindView(R.id.recyclerView)  // 内容的 recyclerview
    RecyclerView recyclerView;

    private static final int SPAN_COUNT = 2;

    private ComicBook comicBook;
    /**
     * Starts false, so the first tap on the order row sets it true and shows the ascending label
     * and icon; it only tracks flips, since nothing sorts the incoming order.
     */
    private boolean ascending;

    public static ComicVerticalChapterDialog newInstance(List<ComicChapter> comicChapters, ComicBook comicBook) {
        Bundle args = new Bundle();
        // The cast requires the caller's list to implement Serializable, as ArrayList does; any
        // other list type throws ClassCastException here.
        args.putSerializable(KEY_CHAPTER_LIST, (Serializable) comicChapters);
        args.putSerializable(KEY_COMIC_BOOK, comicBook);
        ComicVerticalChapterDialog chapterDialogFragment = new ComicVerticalChapterDialog();
        chapterDialogFragment.setArguments(args);
        return chapterDialogFragment;
    }


    @OnClick(R.id.order_ll)
    public void reverseChapterList() {
        if (chapterList != null) {
            ascending = !ascending;
            // Reverses in place rather than re-sorting, so each tap flips the current order:
            // chapters A, B, C become C, B, A, then A, B, C again.
            Collections.reverse(chapterList);
            orderTv.setText(ascending ? "正序" : "倒序");
            orderIv.setImageResource(ascending ? R.drawable.positive_just : R.drawable.positive_inverted);
            chapterAdapter.setData(chapterList);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.PopBottomDialog);
        dialog.setContentView(R.layout.dialog_comic_vertical_chapter);
        // Binding must come after setContentView and before bindData, because bindData writes to
        // recyclerView and updateTv.
        ButterKnife.bind(this, dialog);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Height is 79% of the screen height, truncated to int: a 2000 px screen gives 1580 px.
        // Gravity pins the window to the bottom edge.
        lp.height = (int) (DisplayUtil.getScreenHeight(getActivity()) * 0.79);
        lp.gravity = Gravity.BOTTOM;
        window.setAttributes(lp);

        bindData();
        return dialog;
    }

    private void bindData() {
        List<ComicChapter> comicChapters = (List<ComicChapter>) getArguments().getSerializable(KEY_CHAPTER_LIST);
        comicBook = (ComicBook) getArguments().getSerializable(KEY_COMIC_BOOK);

        if (comicChapters != null) {
            // The chapters are copied into the fragment's own list, so later reversals change
            // chapterList and not the list object stored in the arguments.
            chapterList.clear();
            chapterList.addAll(comicChapters);
            chapterAdapter = new ChapterDialogListener(this);
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), SPAN_COUNT);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setAdapter(chapterAdapter);
            chapterAdapter.setData(chapterList);
        }

        if (comicBook != null) {
            String updateTime = TimeUtil.getSmartDate(getActivity(), comicBook.chapterUpdatedAt);
            updateTv.setText("最近更新:" + updateTime);
        }

    }
}
