/*
 * Renders InputBean entries as a preview of mixed text, local images and linked games, using each
 * bean's type as its view type. Text containing an emoticon tag goes through the holder's
 * RichTextWrapper, and other text is set as plain text. Image entries load a local file path
 * through Glide. Game entries are looked up in the parallel lists passed to setGames, which must
 * be set before any game row binds. setInputBeanList swaps the list reference and sends no change
 * notification.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.model.Game;
import cn.peltevan.common.model.InputBean;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.publish.TopicGameViewHolder;
import cn.peltevan.gacha.gquan.richtextviewutil.ImageResolver;
import cn.peltevan.gacha.gquan.richtextviewutil.RichTextWrapper;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ImagePreviewAdapter extends RecyclerView.Adapter {

    // 表情 正则表达式
    public static final String IMG_MATCH_REGULAR = "(<x-emoticon\\s+data-id=\".+?\">\\[(.*?)\\]<\\/x-emoticon>)";
    /**
     * Matches a tag such as <x-emoticon data-id="5">[smile]</x-emoticon>; group 2 captures the
     * text inside the brackets.
     */
    public static Pattern PATTERN =
            Pattern.compile(IMG_MATCH_REGULAR);

    List<InputBean> inputBeanList;
    LayoutInflater inflater;
    Context context;

    private ArrayList<String> mGameIds;
    private ArrayList<Game> mGames;

    /**
     * Type 2 creates an image row, type 3 a game row, and any other value a text row.
     */
    @Override
    public int getItemViewType(int position) {
        return inputBeanList.get(position).getType();
    }

    public ImagePreviewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    public void setInputBeanList(List<InputBean> inputBeanList) {
        this.inputBeanList = inputBeanList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case 2:
                View viewImage = inflater.inflate(R.layout.item_topicdetail_image, parent, false);
                holder = new ImageViewHolder(viewImage);
                break;
            case 3:
                View viewGame = inflater.inflate(R.layout.item_topic_game, parent, false);
                holder = new TopicGameViewHolder(viewGame);
                break;
            default:
                View viewText = inflater.inflate(R.layout.item_topicdetail_text, parent, false);
                holder = new TextViewHolder(viewText);
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TextViewHolder) {
            TextViewHolder textViewHolder = (TextViewHolder) holder;
            InputBean inputBean = inputBeanList.get(textViewHolder.getAdapterPosition());

            int pos = textViewHolder.getAdapterPosition();
            // The color is set on every bind because holders move between positions.
            if (pos == 0) {
                textViewHolder.textView.setTextColor(Color.parseColor("#333333"));
            } else {
                textViewHolder.textView.setTextColor(Color.parseColor("#999999"));
            }
            String str = inputBean.getContent();
            if (!TextUtils.isEmpty(str)) {
                //判断是否包含表情
                Matcher mPattern = PATTERN.matcher(str);
                // One tag anywhere in the string is enough to send the whole string through the
                // wrapper.
                if (mPattern.find()) {
                    textViewHolder.richTextWrapper.setText(str);
                } else {
                    textViewHolder.textView.setText(str);
                }
            } else {
                // Empty or null content clears the view so a reused holder shows no old text.
                textViewHolder.textView.setText("");
            }
        } else if (holder instanceof TopicGameViewHolder) {
            int pos = holder.getAdapterPosition();
            String gameId = inputBeanList.get(pos).getId();
            // The index of the bean's id in mGameIds selects the Game at the same index in mGames.
            int index = mGameIds.indexOf(gameId);
            Game game = mGames.get(index);
            ((TopicGameViewHolder) holder).bind(game);
        } else {
            ImageViewHolder imageViewHolder = (ImageViewHolder) holder;
            InputBean inputBean = inputBeanList.get(imageViewHolder.getAdapterPosition());
                // Any exception from the load is printed, and the ImageView keeps whatever it
                // showed before.
                try{
                // 本地图片路径前加上"file://"
                    Glide.with(context)
                            .load("file://" + inputBean.getContent())
                            .into(imageViewHolder.imageView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }
    }

    @Override
    public int getItemCount() {
        return inputBeanList == null ? 0 : inputBeanList.size();
    }

    class TextViewHolder extends RecyclerView.ViewHolder {
        TextView textView;
        RichTextWrapper richTextWrapper;

        public TextViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.tv_content);

            // Each text holder builds its own wrapper around its TextView, with ImageResolver
            // added.
            richTextWrapper = new RichTextWrapper(textView);
            richTextWrapper.addResolver(ImageResolver.class);
        }
    }

    class ImageViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public ImageViewHolder(View itemView) {
            super(itemView);

            imageView = (ImageView) itemView.findViewById(R.id.imageTopic);
        }
    }

    /**
     * Both lists are stored as given, and ids and games must line up index by index.
     */
    public void setGames(ArrayList<String> gameIds, ArrayList<Game> games) {
        mGameIds = gameIds;
        mGames = games;
    }

}
