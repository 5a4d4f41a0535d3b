/*
 * Shows one special's header image as a rounded 2:1 tile sized to half the screen width, and opens
 * the special's detail screen when tapped. The constructor fixes the tile size and corner radius
 * once. bind paints a rounded background in the special's header color, loads the image at the
 * same size on top of it, and stores the special for onClick.
 */
package cn.peltevan.gacha.module.game.holder;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.Shape;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.GameSpecial;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.module.game.special.GameSpecialDetailActivity;

public class GameHistorySpecialItemHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private static final int LAYOUT = R.layout.item_game_history_column;

    @BindView(R.id.iv_show)
    ImageView mIvImage;

    private int mWidth;
    private int mHeight;
    private RectF mRectF;
    private int mRadius;
    private GameSpecial gameSpecial;

    public GameHistorySpecialItemHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        // Two tiles per row, less 30dp of spacing; a 1080 px screen at density 3 gives (1080 - 90)
        // / 2 = 495 px wide and 247 px high, using integer division.
        mWidth = (DisplayUtil.getScreenWidth() - DisplayUtil.dp2px(30)) / 2;
        mHeight = mWidth / 2;
        ViewGroup.LayoutParams lp = mIvImage.getLayoutParams();
        lp.height = mHeight;
        mIvImage.setLayoutParams(lp);
        mRectF = new RectF(0, 0, mWidth, mHeight);
        mRadius = DisplayUtil.dp2px(5);
        itemView.setOnClickListener(this);
    }

    public GameHistorySpecialItemHolder bind(GameSpecial gameSpecial) {
        this.gameSpecial = gameSpecial;
        int color;
        try {
            // A missing header image or color, or a color string that cannot be parsed, falls back
            // to light grey.
            color = Color.parseColor(gameSpecial.getHeaderImage().getColor());
        } catch (Exception e) {
            color = Color.parseColor("#EFEFEF");
        }

        final int finalColor = color;
        // The shape draws into the fixed mRectF rather than the drawable bounds, so the colored
        // block matches the image's size and corners until the image appears over it.
        ShapeDrawable shapeDrawable = new ShapeDrawable(new Shape() {
            @Override
            public void draw(Canvas canvas, Paint paint) {
                paint.setColor(finalColor);
                canvas.drawRoundRect(mRectF, mRadius, mRadius, paint);
            }
        });

        mIvImage.setBackground(shapeDrawable);
        AliImage.load(gameSpecial.getHeadImgUrl()).widthPx(mWidth)
                .heightPx(mHeight)
                .cornerDp(5)
                .centerCrop()
                .into(mIvImage);



        return this;
    }

    @Override public void onClick(View v) {
        // Taps before the first bind do nothing.
        if(this.gameSpecial!=null){
            GameSpecialDetailActivity.launch(v.getContext(),gameSpecial);
        }
    }
}
