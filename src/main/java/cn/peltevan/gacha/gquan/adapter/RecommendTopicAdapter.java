/*
 * Shows at most three recommended topics from the list given to setData. Each row shows the
 * topic's first image when it has images, and otherwise its title, prefixed with "投票•" when the
 * topic has a poll. Clicks go to the optional itemClickListener.
 */
package cn.peltevan.gacha.gquan.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.peltevan.common.model.Media;
import cn.peltevan.common.model.Topic;
import cn.peltevan.common.util.AliImage;
import cn.peltevan.common.util.DisplayUtil;
import cn.peltevan.gacha.R;

import java.util.List;

import rx.functions.Func1;

/**
 * 推荐帖子
 */

public class RecommendTopicAdapter extends RecyclerView.Adapter {

    private List<Topic> data;

    Context context;

    int screenWidth;
    int space;
    int width;

    LayoutInflater inflater;

    /**
     * The list that binding and counting use; setData replaces it.
     */
    List<Topic> mDatas;
    public void setItemClickListener(Func1<Topic, Void> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    Func1<Topic, Void> itemClickListener;

    public RecommendTopicAdapter(Context context) {
        this.context = context;
        // Width per column is the screen width minus 60 dp, split by three. For example, a 1080 px
        // screen at density 3 gives (1080 − 180) / 3 = 300 px.
        screenWidth = DisplayUtil.getScreenWidth();
        space = DisplayUtil.dp2px(60.0F);//左右两边间隔 一个item左间隔+一个item右间隔+容器左PD 容器右PD
        width = (screenWidth - space) / 3;
        inflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(inflater.inflate(R.layout.item_topic_recommend,parent,false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Rows only exist when getItemCount is above zero, which needs mDatas to be non-null, so
        // this lookup has a list to read.
        Topic topicsBean = mDatas.get(position);

        List<Media> mediaList = topicsBean.getImages();
        // A non-empty image list hides the title and shows a 100 dp image with 5 dp corners, built
        // from the first image's URL.
        if(mediaList!= null && mediaList.size() > 0) {
            itemViewHolder.tvTitle.setVisibility(View.GONE);
            itemViewHolder.imageView.setVisibility(View.VISIBLE);

            AliImage.load(mediaList.get(0).getUrl())
                    .heightDp(100).widthDp(100).cornerDp(5)
                    .into(itemViewHolder.imageView);
        } else {
            itemViewHolder.tvTitle.setVisibility(View.VISIBLE);

            //如果有投票 并且文字显示为 ‘投票’

            if(topicsBean.getPoll() != null) {
                // A topic with a poll and no image shows as "投票•" followed by its title.
                itemViewHolder.tvTitle.setText("投票•"+topicsBean.getTitle());
            } else {
                itemViewHolder.tvTitle.setText(topicsBean.getTitle());
            }
            itemViewHolder.imageView.setVisibility(View.GONE);

        }

        //点击事件
        itemViewHolder.itemView.setOnClickListener(view -> { if(itemClickListener != null) itemClickListener.call(topicsBean); });

    }

    @Override
    public int getItemCount() {
        // Caps the count at three. For example, null gives 0, two topics give 2, and five topics
        // give 3.
        int count = 0;

        if(mDatas == null) {
            count = 0;
        } else if(mDatas.size() <= 3) {
            count = mDatas.size();
        } else {
            count = 3;
        }

        return count;
    }

    public void setData(List<Topic> data) {
        mDatas = data;
        notifyDataSetChanged();
    }

    class ItemViewHolder extends  RecyclerView.ViewHolder {

        ImageView imageView;
        FrameLayout frameLayout;
        TextView tvTitle;

        public ItemViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageTopic);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            frameLayout = (FrameLayout) itemView.findViewById(R.id.frameContainer);
        }
    }
}
