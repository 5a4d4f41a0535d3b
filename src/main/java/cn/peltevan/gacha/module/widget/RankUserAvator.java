/*
 * Shows one user's avatar in a ranking as a compound view with four alternative avatar frames, for
 * ranks 1 to 4. init inflates the frame layout into this view and binds the fields. setUser then
 * uses the rank to make one frame visible and to pick which avatar and V badge views to update. It
 * sets the badge from the V type, loads the avatar image and writes the position text. For
 * example, rank 2 with V type 6 shows mRankSecondIconLayout, puts the red badge in mSecondV and
 * loads the avatar into rank_area_second_avator.
 */
package cn.peltevan.gacha.module.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.UserRank;
import cn.peltevan.common.ui.widget.CircleImageView;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.gacha.R;

public class RankUserAvator  extends RelativeLayout {

    @BindView(R.id.rank_area_first_avator)
    CircleImageView rank_area_first_avator;
    @BindView(R.id.rank_area_second_avator)
    CircleImageView rank_area_second_avator;
    @BindView(R.id.rank_area_thrid_avator)
    CircleImageView rank_area_thrid_avator;
    @BindView(R.id.rank_area_normal_avator)
    CircleImageView rank_area_normal_avator;

    @BindView(R.id.mFirstV)
    ImageView mFirstV;
    @BindView(R.id.mSecondV)
    ImageView mSecondV;
    @BindView(R.id.mThridV)
    ImageView mThridV;
    @BindView(R.id.mNormalV)
    ImageView mNormalV;
    @BindView(R.id.mUserPosition)
    TextView mUserPosition;
    @BindView(R.id.mRankFirstIconLayout)
    RelativeLayout mRankFirstIconLayout;
    @BindView(R.id.mRankSecondIconLayout)
    RelativeLayout mRankSecondIconLayout;
    @BindView(R.id.mRankThridIconLayout)
    RelativeLayout mRankThridIconLayout;
    @BindView(R.id.mRankNormalIconLayout)
    RelativeLayout mRankNormalIconLayout;



    public RankUserAvator(Context context) {
        super(context);
        init(context);
    }

    public RankUserAvator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RankUserAvator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){

        // Passing this as root attaches the layout's children directly to this view, so
        // ButterKnife.bind(this) can find every bound id under it. All three constructors call
        // init, so the children exist whether the view is built in code or from XML.
        LayoutInflater.from(context).inflate(R.layout.widget_rank_user_head_icon,this);

        ButterKnife.bind(this);

    }

    public void setUser(UserRank rankData){

        // The frame switch, the badge lookup and the avatar lookup all key on getUserRank and
        // share the same 1 to 4 mapping. A new rank value needs a case in all three.
        refreshAcatorTypeShow(rankData.getUserRank());          //根据不同的排名显示对应类型的头像
        refreshVTypeShow(rankData.getUserVType(),getCurrentVIcon(rankData.getUserRank()));              //刷新V型显示
        refreshAvatorShow(rankData.getAvatorUrl(),getCurrentAvatorImage(rankData.getUserRank()));                //刷新头像显示
        refreshUserPosition(rankData);

    }



    private void refreshUserPosition(UserRank rankData) {

        // Concatenation turns the position into a String before setText. An int passed to setText
        // directly would be read as a string resource id.
        mUserPosition.setText(""+rankData.getUserPosition());

    }

    private void refreshAvatorShow(String userHeaderUrl, ImageView avator_imageView) {

        // TextUtils.isEmpty is true for both null and an empty URL; in either case the bundled
        // default avatar is shown and nothing is loaded.
        if(TextUtils.isEmpty(userHeaderUrl)){
            avator_imageView.setImageResource(R.drawable.default_avatar);
        }else {
            String avatarUrl = userHeaderUrl;
            AliImage.load(avatarUrl).into(avator_imageView);
        }

    }

    //刷新V型

    private void refreshVTypeShow(int mVType, ImageView vTypeImageView) {

        // getCurrentVIcon returns null for ranks outside 1 to 4, and in that case the badge is
        // left untouched.
        if(vTypeImageView == null){
            return;
        }
        // Types 5, 6 and 7 pick a badge colour and show the badge, and 8 hides it. Any other type
        // changes nothing, so the badge keeps the image and visibility it had from an earlier
        // setUser call or from the layout.
        switch (mVType) {
            case 5:
                vTypeImageView.setImageResource(R.drawable.icon_v_yellow);
                vTypeImageView.setVisibility(VISIBLE);
                break;
            case 6:
                vTypeImageView.setImageResource(R.drawable.icon_v_red);
                vTypeImageView.setVisibility(VISIBLE);
                break;
            case 7:
                vTypeImageView.setImageResource(R.drawable.icon_v_blue);
                vTypeImageView.setVisibility(VISIBLE);
                break;
            case 8:
                vTypeImageView.setVisibility(GONE);
                break;
            default:
                break;
        }


    }

    //根据不同的排名返回对应显示的头像背景图片

    private ImageView getCurrentAvatorImage(int rank) {
        // Stays null for ranks other than 1 to 4.
        ImageView interactiveImageView = null;
        switch (rank) {
            case 1:
                interactiveImageView = rank_area_first_avator;
                break;
            case 2:
                interactiveImageView = rank_area_second_avator;
                break;
            case 3:
                interactiveImageView = rank_area_thrid_avator;
                break;
            case 4:
                interactiveImageView = rank_area_normal_avator;
                break;
            default:
                break;
        }

        return interactiveImageView;
    }


    // 根据不同的排名返回对应的显示V型
    private ImageView getCurrentVIcon(int rank) {
        // Same rank mapping as getCurrentAvatorImage, but returning the badge view of the chosen
        // frame.
        ImageView interactiveImageView = null;
        switch (rank) {
            case 1:
                interactiveImageView = mFirstV;
                break;
            case 2:
                interactiveImageView = mSecondV;
                break;
            case 3:
                interactiveImageView = mThridV;
                break;
            case 4:
                interactiveImageView = mNormalV;
                break;
            default:
                break;
        }

        return interactiveImageView;

    }

    private void refreshAcatorTypeShow(int userRank) {

        // For ranks 1 to 4, exactly one of the four frames is made visible and the others are
        // hidden. Any other rank leaves every frame's visibility as it was.
        switch (userRank){
            case 1:

                mRankFirstIconLayout.setVisibility(VISIBLE);
                mRankSecondIconLayout.setVisibility(GONE);
                mRankThridIconLayout.setVisibility(GONE);
                mRankNormalIconLayout.setVisibility(GONE);

                break;
            case 2:

                mRankFirstIconLayout.setVisibility(GONE);
                mRankSecondIconLayout.setVisibility(VISIBLE);
                mRankThridIconLayout.setVisibility(GONE);
                mRankNormalIconLayout.setVisibility(GONE);

                break;
            case 3:
                mRankFirstIconLayout.setVisibility(GONE);
                mRankSecondIconLayout.setVisibility(GONE);
                mRankThridIconLayout.setVisibility(VISIBLE);
                mRankNormalIconLayout.setVisibility(GONE);
                break;
            case 4:
                mRankFirstIconLayout.setVisibility(GONE);
                mRankSecondIconLayout.setVisibility(GONE);
                mRankThridIconLayout.setVisibility(GONE);
                mRankNormalIconLayout.setVisibility(VISIBLE);

                break;

        }
    }
}
