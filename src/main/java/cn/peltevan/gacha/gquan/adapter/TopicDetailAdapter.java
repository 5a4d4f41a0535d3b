/*
 * Renders a topic's body as a list of segments. Each string in stringList becomes a text row, an
 * image row or an inline game row, chosen by pattern matching on that string. Image rows cut an id
 * out of the segment and map it through mediaIdPosMap to a Media in mediaList, which Glide then
 * loads; tapping the image opens a picture browser over every media URL. Game rows cut an id out
 * of the segment and take the game at the same index from the parallel lists given to setGames.
 * Binding reads these lists and maps directly, so the setters must be called before the list is
 * shown.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.TopicInlineGame;
import cn.peltevan.common.util.ListUtils;
import cn.peltevan.common.util.SpUtil;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.common.activity.PictureBrowserActivity;
import cn.peltevan.gacha.gquan.adapter.publish.TopicGameViewHolder;
import cn.peltevan.gacha.gquan.richtext.RichTextUtil;
import cn.peltevan.gacha.gquan.util.EmotionHelper;
import cn.peltevan.gacha.gquan.widget.ChoiceTextSizeView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

public class TopicDetailAdapter extends RecyclerView.Adapter {

    List<Media> mediaList;

    List<String> stringList;

    ArrayMap<String, String> picUrlMap;

    Activity mContext;

    LayoutInflater inflater;

    /**
     * Keyed by the id cut out of an image segment.
     */
    ArrayMap<String, String> mediaIdUrlMap;

    /**
     * Maps an image segment's id to its index in mediaList; that index is also the start position
     * passed to the picture browser.
     */
    ArrayMap<String, Integer> mediaIdPosMap;

    private List<String> urlList;

    /**
     * mGameIds and mGames are parallel: the id at index i belongs to the game at index i.
     */
    private List<String> mGameIds;

    private List<TopicInlineGame> mGames;

    private TextViewHolder textViewHolder;
    /**
     * Text size override set by changeTextViewHolderSize; 0 keeps the size read from preferences
     * when the holder was built.
     */
    private int textSize;

    public TopicDetailAdapter(Activity context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);

    }

    public void setPicUrlMap(ArrayMap<String, String> picUrlMap) {
        this.picUrlMap = picUrlMap;
    }

    public void setMediaList(List<Media> mediaList) {
        this.mediaList = mediaList;
    }

    public void setStringList(List<String> stringList) {
        this.stringList = stringList;
    }

    public void setMediaIdPosMap(ArrayMap<String, Integer> mediaIdPosMap) {
        this.mediaIdPosMap = mediaIdPosMap;
    }

    @Override
    public int getItemViewType(int position) {
        // The picture pattern is tested first, so a segment matching both the picture and game
        // patterns becomes an image row. Types are 2 for image, 3 for game and 1 for everything
        // else.
        int itemType;
        String content = stringList.get(position);
        Matcher matcher1 = EmotionHelper.PATTERN_PIC.matcher(content);
        if (matcher1.find()) {
            //图片
            itemType = 2;
        } else {
            Matcher matcher2 = EmotionHelper.PATTERN_GAME.matcher(content);
            if (matcher2.find()) {
                //游戏
                itemType = 3;
            } else {
                //文字
                itemType = 1;
            }
        }
        return itemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // Unknown types fall back to a text row, so a holder is always returned.
        switch (viewType) {
            case 1:
                view = inflater.inflate(R.layout.item_topicdetail_text, parent, false);
                holder = new TextViewHolder(view);
                break;
            case 2:
                view = inflater.inflate(R.layout.item_topicdetail_image, parent, false);
                holder = new ImageViewHolder(view);
                break;
            case 3:
                view = inflater.inflate(R.layout.item_topic_game, parent, false);
                holder = new TopicGameViewHolder(view);
                break;
            default:
                view = inflater.inflate(R.layout.item_topicdetail_text, parent, false);
                holder = new TextViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ImageViewHolder) {
            String content = stringList.get(position);
            // The id starts two characters after the first '=' and ends two characters before the
            // end. For example, with '=' at index 4 in a 20-character segment, the id is
            // characters 6 through 17.
            int startIndex = content.indexOf("=");
            String mediaDateId = content.substring(startIndex + 2, content.length() - 2);

            String mediaUrl = mediaIdUrlMap.get(mediaDateId);

            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            // The id must be a key of mediaIdPosMap, and the index it maps to must be valid in
            // mediaList.
            int imagePos = mediaIdPosMap.get(mediaDateId);
            Media media = mediaList.get(imagePos);

            int color = 0;
            // A null or malformed media color makes parseColor throw, so a fixed light grey is
            // used instead; the chosen color serves as both the placeholder and the error
            // drawable.
            try {
                color = Color.parseColor(media.getColor());
            } catch (Exception e) {
                color = Color.parseColor("#EFEFEF");
            }
            ColorDrawable colorDrawable = new ColorDrawable(color);

            imageViewHolder.imageGif.setVisibility(View.GONE);
            // The MIME type is lowercased before the comparison. GIFs load as animated images with
            // automatic disk caching, and every other type loads as a static image.
            if (media.getMimeType().toLowerCase().equals("image/gif")) {
                Glide.with(mContext)
                        .asGif()
                        .load(media.getUrl())
                        .apply(new RequestOptions()
                                .error(colorDrawable)
                                .placeholder(colorDrawable)
                                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC))

                        .into(imageViewHolder.imageView);
            } else {
                Glide.with(mContext)
                        .load(media.getUrl())
                        .apply(new RequestOptions()
                                .error(colorDrawable)
                                .placeholder(colorDrawable))
                        .into(imageViewHolder.imageView);
            }

            // The listener captures imagePos from this bind, so the browser opens at the tapped
            // image; the URL list is rebuilt from mediaList on each tap.
            imageViewHolder.imageView.setOnClickListener(v -> {
                String pos = "" + imagePos;
                ArrayList<String> urlList = new ArrayList<>();
                for (Media item : mediaList) {
                    urlList.add(item.getUrl());
                }
                PictureBrowserActivity.launch(mContext, urlList, Integer.parseInt(pos));
            });

        } else if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            // A nonzero override replaces the preference size applied in the holder's constructor.
            // It is reapplied on every bind, so recycled holders keep it too.
            if (textSize != 0) {
                ((TextViewHolder) holder).textView.setTextSize(textSize);
            }

            String text = stringList.get(position);

            // Empty or null text is cleared explicitly, because a recycled holder would otherwise
            // still show its previous segment.
            if (!TextUtils.isEmpty(text)) {
                RichTextUtil.setRichText(((TextViewHolder) holder).textView, text);
            } else {
                ((TextViewHolder) holder).textView.setText("");
            }
        } else if (holder instanceof TopicGameViewHolder) {
            // Unless both game lists are set and non-empty, the row is left unbound.
            if (ListUtils.isEmpty(mGameIds) || ListUtils.isEmpty(mGames)) {
                return;
            }
            String gameString = stringList.get(position);
            // The id runs from just after the first double quote up to the character before the
            // one preceding '>'. For example, in x="42"> the quote is at 2 and '>' is at 6, so
            // substring(3, 5) gives 42.
            int start = gameString.indexOf("\"") + 1;
            int end = gameString.indexOf(">") - 1;
            String gameId = gameString.substring(start, end);
            // The id's index in mGameIds selects the game from the parallel mGames list.
            int index = mGameIds.indexOf(gameId);
            TopicInlineGame game = mGames.get(index);
            ((TopicGameViewHolder) holder).bind(game);
        }
    }


    @Override
    public int getItemCount() {
        // There are no rows until setStringList supplies segments.
        return stringList == null ? 0 : stringList.size();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView imageGif;

        public ImageViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageTopic);
            imageGif = (ImageView) itemView.findViewById(R.id.multiGif);
        }
    }

    public class TextViewHolder extends RecyclerView.ViewHolder {

        public android.widget.TextView textView;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = (android.widget.TextView) itemView.findViewById(R.id.tv_content);
            // Each new text holder starts at the size stored under
            // ChoiceTextSizeView.LOCAL_TEXTSIZE, or 14 when nothing is stored.
            int textSize = SpUtil.getSp().getInt(ChoiceTextSizeView.LOCAL_TEXTSIZE, 14);
            textView.setTextSize(textSize);
        }
    }

    public void setMediaIdUrlMap(ArrayMap<String, String> mediaIdUrlMap) {
        this.mediaIdUrlMap = mediaIdUrlMap;
    }

    public void setUrlList(List<String> urlList) {
        this.urlList = urlList;
    }

    /**
     * onBindViewHolder indexes both lists together, so they must share the same order.
     */
    public void setGames(List<String> gameIds, List<TopicInlineGame> games) {
        this.mGameIds = gameIds;
        this.mGames = games;
    }

    /**
     * Stores the override and rebinds every row so that visible text rows pick it up; only text
     * rows use it.
     */
    public void changeTextViewHolderSize(int textSize) {
        this.textSize = textSize;
        notifyDataSetChanged();
    }
}
