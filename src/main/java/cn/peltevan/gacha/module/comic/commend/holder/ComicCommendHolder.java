/*
 * Shows one recommended comic as a card with a picture, title, author name and a corner tag, and
 * opens the comic's detail page when the card is tapped. bind keeps the promo so click can reach
 * its book later, and updateTag picks the tag from the book's license value.
 */
package cn.peltevan.gacha.module.comic.commend.holder;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.model.ComicPromo;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.module.comic.activity.ComicDetailActivity;
import cn.peltevan.gacha.module.comic.util.image.ComicImageLoader;

public class ComicCommendHolder extends RecyclerView.ViewHolder {

    private ComicPromo promo;
    @BindView(R.id.root_ll)
    ViewGroup rootLl;
    @BindView(R.id.pic_iv)
    ImageView picIv;
    @BindView(R.id.pic_tag_iv)
    ImageView picTagIv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.name_tv)
    TextView nameTv;


    public ComicCommendHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bind(ComicPromo promo) {
        this.promo = promo;
        // Without a book, no view on the card is updated. When present, the promo's own image is
        // loaded, not the book's cover.
        if (this.promo.book != null) {
            titleTv.setText(this.promo.book.title);
            nameTv.setText(this.promo.book.author.getNickname());
            Media image = this.promo.image;
            if (image != null) {
                ComicImageLoader.getInstance()
                        .loadImage(itemView.getContext(), image.getUrl(), picIv);
            }
            updateTag();
        }


    }

    private void updateTag() {
        // Only licenses 3 and 4 show a tag, using the read and new drawables; every other value
        // hides it. VISIBLE is set each time because a recycled holder may have been hidden by an
        // earlier row.
        switch (promo.book.license) {
            case 1:
                picTagIv.setVisibility(View.GONE);
                break;
            case 2:
                picTagIv.setVisibility(View.GONE);
                break;
            case 3:
                picTagIv.setImageResource(R.drawable.homepage_read);
                picTagIv.setVisibility(View.VISIBLE);
                break;
            case 4:
                picTagIv.setImageResource(R.drawable.homepage_new);
                picTagIv.setVisibility(View.VISIBLE);
                break;
            default:
                picTagIv.setVisibility(View.GONE);
                break;
        }
    }


    @OnClick({R.id.root_ll})
    public void click(View view) {
        if (promo.book != null) {

            // The view's context is cast to Activity, so the card must be shown inside an
            // Activity.
            ComicDetailActivity.startByBook((Activity) view.getContext(), promo.book);

        }
    }
}
