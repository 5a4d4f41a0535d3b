/*
 * Shows video topics in a RecyclerView, each row with a 16:9 rounded thumbnail, title, read count
 * and forum name. setData replaces the list and addData appends to it, both ignoring null input.
 * getLastSinceId reads the topic id of the last row. Each VideoColumnViewHolder keeps the topic it
 * last bound. Tapping the thumbnail opens TopicDetailActivity with that topic, and tapping the
 * forum name opens GquanActivity with the topic's forum id.
 */
package cn.peltevan.gacha.adapter;

import android.content.Intent;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.common.model.Topic;
import cn.peltevan.common.util.Utils;
import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.GquanActivity;
import cn.peltevan.gacha.gquan.module.detail.TopicDetailActivity;
import cn.peltevan.gacha.gquan.util.Images;
import cn.peltevan.common.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class VideoColumnAdapter extends RecyclerView.Adapter {

  List<Topic> data = new ArrayList<>();

  /**
   * A null list is ignored and the current rows stay. Any non-null list, even an empty one,
   * replaces them by reference.
   */
  public void setData(List<Topic> data) {
    if (data != null) {
      this.data = data;
      notifyDataSetChanged();
    }
  }

  /**
   * Null or empty input changes nothing. Otherwise the items are appended to the held list, which
   * must therefore accept addAll.
   */
  public void addData(List<Topic> data) {
    if (data != null && data.size() > 0) {
      if (this.data == null) {
        this.data = data;
        notifyDataSetChanged();
      } else {
        this.data.addAll(data);
        notifyDataSetChanged();
      }
    }
  }

  /**
   * Returns the topic id of the last loaded item, or 0 when nothing is loaded.
   */
  public long getLastSinceId() {
    if (data == null || data.size() == 0) return 0;
    return data.get(data.size() - 1).getTopicId();
  }

  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_video_column, parent, false);
    return new VideoColumnViewHolder(v);
  }

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Topic topic = data.get(position);
    VideoColumnViewHolder columnViewHolder = (VideoColumnViewHolder) holder;
    columnViewHolder.initItemView(topic);
  }

  @Override public int getItemCount() {
    return data == null ? 0 : data.size();
  }

  class VideoColumnViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_video_column) ImageView ivVideoColumn;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_gquan_ba) TextView tvGquanBa;
    @BindView(R.id.tv_readCount) TextView tvReadCount;

    private Topic topic;

    VideoColumnViewHolder(View view) {
      super(view);
      ButterKnife.bind(this, view);
      ivVideoColumn.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          // Exceptions from the click are caught and printed rather than thrown. The null check
          // covers a tap before the first bind.
          try{
            if (topic != null){
              Intent intent = new Intent(itemView.getContext(), TopicDetailActivity.class);
              intent.putExtra("topic", topic);
              itemView.getContext().startActivity(intent);
            }
          }catch (Exception e){
            e.printStackTrace();
          }
        }
      });
      tvGquanBa.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View v) {
          try{
            if (topic != null){
              Intent intent = new Intent(itemView.getContext(), GquanActivity.class);
              long forumId = topic.getForumId();
              intent.putExtra("forumId", forumId);
              itemView.getContext().startActivity(intent);
            }
          }catch (Exception e){
            e.printStackTrace();
          }
        }
      });
    }

    private void initItemView(Topic data) {
      try {
        this.topic = data;
        tvTitle.setText(data.getTitle());
        // A read count of zero or less shows empty text, which also clears text left over from a
        // recycled row.
        if(data.getReadCount() > 0) {
          tvReadCount.setText(Utils.getShortNumber(data.getReadCount()));
        } else {
          tvReadCount.setText("");
        }

        int screenWidth = UiUtil.getScreenWidth(itemView.getContext());
        // Each image is half the screen width minus 10 dp, at a 16:9 ratio. For example, on a 1080
        // px screen where dip2px gives 30, the width is 540 - 30 = 510 and the height is 510 * 9 /
        // 16 = 286 with integer division.
        int imgWidth = (screenWidth / 2) - Utils.dip2px(itemView.getContext(),10f);
        int imgHeight = imgWidth * 9 / 16;
        ivVideoColumn.getLayoutParams().width = imgWidth;
        ivVideoColumn.getLayoutParams().height = imgHeight;

        // Without a thumbnail the drawable is cleared, so a recycled row does not keep an old
        // image.
        if(data.getVideo().getThumbnailImage() != null) {
          Images.loadRoundCornerImage(itemView.getContext(), data.getVideo().getThumbnailImage().getUrl(), ivVideoColumn,
                  imgWidth, imgHeight, 10);
        } else {
          ivVideoColumn.setImageDrawable(null);
        }

        // The forum name is followed by the text_ba string. Rows without a forum hide the label
        // entirely.
        if(data.getForum() != null) {
          tvGquanBa.setVisibility(View.VISIBLE);
          tvGquanBa.setText(data.getForum().getName());
          tvGquanBa.append(itemView.getContext().getResources().getString(R.string.text_ba));
        } else {
          tvGquanBa.setVisibility(View.GONE);
        }
      } catch (Resources.NotFoundException e) {
        e.printStackTrace();
      }
    }
  }
}
