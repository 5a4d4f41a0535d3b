/*
 * Binds one ComicCategory into a cell showing its name and image, and opens the category list
 * screen for that category when the cell's frame is tapped. The constructor binds the views and
 * the click handler through ButterKnife. bind must run before any click, since click passes the
 * category stored by the last bind.
 */
package cn.peltevan.gacha.module.comic.classify.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicCategory;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.module.comic.classify.activity.ComicClassifyListActivity;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

public class ComicClassifyHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.classify_fl)
    FrameLayout classifyFl;

    private ComicCategory category;

    public ComicClassifyHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ComicCategory comicCategory)
    {
        category = comicCategory;
        titleTv.setText(category.name);
        Media media=category.image;
        // An image is loaded only when one is present; with none, the ImageView is left as it was.
        if(media!=null){
            ComicImageLoader.getInstance().loadImage(itemView.getContext(), media.getUrl(), picIv);
        }
    }

    @OnClick(R.id.classify_fl)
    public void click() {
        // The cast requires the item view's context to be an Activity.
        ComicClassifyListActivity.start((Activity) itemView.getContext(),category);
    }
}
