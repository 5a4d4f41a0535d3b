/*
 * Shows one ComicBook as a favorites row with its title, a relative update date and its cover. A
 * tap behaves in one of two ways, chosen by the adapter's edit mode. In edit mode the tap flips
 * the row's checkbox and stores the result in book.isCheck. It then reports the change back to the
 * adapter. Outside edit mode the tap opens the detail screen for the book.
 */
package cn.peltevan.gacha.module.comic.favorite.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.common.util.TimeUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicBook;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.module.comic.activity.ComicDetailActivity;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;
import cn.peltevan.gacha.module.comic.favorite.adapter.ComicFavoriteAdapter;

public class ComicFavoriteHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.root_ll)
    ViewGroup rootLl;
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.pic_select_iv)
    ImageView picSelectIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.time_tv)
    TextView timeTv;
    @BindView(R.id.select_cb)
    CheckBox selectCb;

    private ComicBook book;
    /**
     * The adapter serves both as the source of edit mode and as the selection callback. Edit mode
     * is read only in bind and click, so a change of mode shows on a row only after that row is
     * bound again.
     */
    private ComicFavoriteAdapter selectionListener;

    public ComicFavoriteHolder(View itemView, ComicFavoriteAdapter listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.selectionListener = listener;
    }

    /**
     * Holders are recycled, so every bind restores the checkbox from book.isCheck and re-reads the
     * adapter's edit mode. If coverImage is null, picIv is cleared.
     */
    public void bind(ComicBook comicBook) {
        book = comicBook;
        titleTv.setText(book.title);
        String dateText = TimeUtil.getSmartDate(itemView.getContext(), book.chapterUpdatedAt);
        // The date comes from chapterUpdatedAt through TimeUtil.getSmartDate and has a fixed
        // suffix appended.
        timeTv.setText(dateText + "更新");
        Media coverImage = book.coverImage;
        if (coverImage != null) {
            ComicImageLoader.getInstance().loadImage(itemView.getContext(), coverImage.getUrl(), picIv);
        } else {
            picIv.setImageDrawable(null);
        }
        selectCb.setChecked(book.isCheck);
        selectCb.setVisibility(selectionListener.isEditMode() ? View.VISIBLE : View.GONE);
        // The overlay image appears only when edit mode is on and the row is checked. It reads the
        // checkbox just set from book.isCheck, so the two always agree after a bind.
        picSelectIv.setVisibility(selectionListener.isEditMode() && selectCb.isChecked() ? View.VISIBLE : View.GONE);
    }

    @OnClick(R.id.root_ll)
    public void click(View view) {
        if (selectionListener.isEditMode()) {
            selectCb.setChecked(!selectCb.isChecked());
            // Writing the state back to the model is what lets a recycled holder show the same
            // selection on its next bind.
            book.isCheck = selectCb.isChecked();
            picSelectIv.setVisibility(selectCb.isChecked() ? View.VISIBLE : View.GONE);
            updateSelection();
        } else {
            // The cast requires the row's context to be an Activity.
            ComicDetailActivity.startByBook((Activity) view.getContext(), book);
        }
    }

    /**
     * The per-item callback runs before onSelectionChanged, so the adapter learns which way the
     * item changed before it gets the general change notice.
     */
    private void updateSelection() {
        if (selectCb.isChecked()) {
            selectionListener.onItemChecked();
        } else {
            selectionListener.onItemUnchecked();
        }
        selectionListener.onSelectionChanged();
    }

}
