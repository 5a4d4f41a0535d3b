/*
 * Builds a short row of preview media for one game. If the game's first video has a usable first
 * screenshot, that screenshot comes first and is marked as video, followed by up to cloumnNum - 1
 * game screenshots. Otherwise up to cloumnNum screenshots fill the row. The list is fixed in the
 * constructor, getItemViewType repeats the same video test to mark position 0, and each holder
 * shows or hides a play icon by type and loads the media URL with a size suffix appended.
 */
package cn.peltevan.gacha.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.GameVideo;
import cn.peltevan.common.model.Media;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.util.Images;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页游戏预览图片数据适配类
 */

public class GamePreviewImageAdapter extends RecyclerView.Adapter {


    /**
     * Caps the number of preview items, and the video cover counts toward that cap.
     */
    private int cloumnNum = 0;

    /**
     * Only position 0 can ever get TYPE_VIDEO.
     */
    private int TYPE_VIDEO = 0;

    private int TYPE_IMAGE = 1;

    /**
     * Preview items in display order, filled only by the constructor.
     */
    private List<Media> data = new ArrayList<>();

    /**
     * Kept so getItemViewType can repeat the video-cover test.
     */
    private List<GameVideo> gameVideos;

    /**
     * Example: with cloumnNum 3, a usable video cover and 5 screenshots, data holds the cover and
     * then screenshots 0 and 1. Without the cover it holds screenshots 0 to 2. getScreenshots()
     * must be non-null on both branches.
     */
    public GamePreviewImageAdapter(Game game, int cloumnNum) {

        this.cloumnNum = cloumnNum;

        //获取视频预览图
        gameVideos = game.getVideos();

        //将视频预览图插到第一位
        if (gameVideos != null && gameVideos.size() > 0 && gameVideos.get(0) != null  &&
                gameVideos.get(0).getScreenshots()!= null &&
                !gameVideos.get(0).getScreenshots().isEmpty() &&
                gameVideos.get(0).getScreenshots().get(0) != null &&
                !TextUtils.isEmpty(gameVideos.get(0).getScreenshots().get(0).getUrl())) {

            // If cloumnNum is 0 or less, this test passes but the loop adds nothing, so only the
            // cover remains.
            if (game.getScreenshots().size() > cloumnNum - 1) {

                for (int i = 0; i < cloumnNum - 1; i++) {

                    data.add(game.getScreenshots().get(i));
                }

            } else {

                data.addAll(game.getScreenshots());

            }

            // Inserted at index 0 after the screenshots so that it lines up with the position-0
            // check in getItemViewType.
            data.add(0, gameVideos.get(0).getScreenshots().get(0));


        }else {

            // When there are cloumnNum screenshots or fewer, all of them are kept.
            if (game.getScreenshots().size() > cloumnNum) {

                for (int i = 0; i < cloumnNum; i++) {

                    data.add(game.getScreenshots().get(i));
                }

            } else {

                data.addAll(game.getScreenshots());

            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {

            // This must stay identical to the constructor's test. If the two diverge, position 0
            // would show the play icon on a plain screenshot or hide it on the cover.
            if (gameVideos != null
                    && gameVideos.size() > 0 && gameVideos.get(0) != null &&
                    gameVideos.get(0).getScreenshots()!= null &&
                    !gameVideos.get(0).getScreenshots().isEmpty() &&
                    gameVideos.get(0).getScreenshots().get(0) != null &&
                    !TextUtils.isEmpty(gameVideos.get(0).getScreenshots().get(0).getUrl())) {

                return TYPE_VIDEO;

            } else {

                return TYPE_IMAGE;
            }

        } else {

            return TYPE_IMAGE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Both view types share one layout, and the type only toggles the play icon at bind time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_game_recommend_preview, parent, false);
        return new GamePreviewViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        int type = getItemViewType(position);
        Media media = data.get(position);

        GamePreviewViewHolder previewViewHolder = (GamePreviewViewHolder) holder;

        previewViewHolder.initItemView(type, media);

    }

    @Override
    public int getItemCount() {

        return data == null ? 0 : data.size();
    }


    /**
     * An inner class, so it can compare against the adapter's TYPE_IMAGE.
     */
    class GamePreviewViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_preview_item)
        ImageView ivPreviewItem;

        @BindView(R.id.image_play)
        ImageView imagePlay;

        private Media media;

        int type;

        GamePreviewViewHolder(View view) {

            super(view);

            ButterKnife.bind(this, view);

        }

        /**
         * Any type other than TYPE_IMAGE shows the play icon.
         */
        private void initItemView(int type, Media media) {

            this.type = type;
            this.media = media;

            if (type == TYPE_IMAGE) {

                imagePlay.setVisibility(View.GONE);

            } else {

                imagePlay.setVisibility(View.VISIBLE);

            }


           // Size entries 1 and 2 are read as width and height.
           double width = (double) media.getSize().get(1);
           // getSize() needs at least three entries, or get(2) throws.
           double height = (double) media.getSize().get(2);

           //宽大于高时追加 270r 处理参数
            if(width>height){
                // Example: with width 1920 and height 1080 the URL ends in @300w_300h_270r. An
                // equal or taller image gets @300w_300h.
                Images.loadImage(itemView.getContext(), media.getUrl() + "@300w_300h_270r", ivPreviewItem);
            }else{
                Images.loadImage(itemView.getContext(), media.getUrl() + "@300w_300h", ivPreviewItem);
            }
        }


    }
}
