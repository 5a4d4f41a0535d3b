/*
 * Inflates the emotion panel, lays out its face items with a wrapping flexbox spread by
 * SPACE_BETWEEN, and forwards the face click listener to the adapter and the delete listener to
 * its icon.
 */
package cn.peltevan.gacha.module.game.detail.comment.post.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gquan.adapter.publish.FaceAdaper;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;

public class YanViewHolder {

  private View mView;
  private FaceAdaper mAdapter;

  @BindView(R.id.rv_yan) RecyclerView mRvYan;
  @BindView(R.id.iv_delete) ImageView mIvDelete;

  public YanViewHolder(FrameLayout container) {
    // The container supplies layout params only and the view is not attached here; BottomHolder
    // adds it to and removes it from the container itself.
    mView = LayoutInflater.from(container.getContext()).inflate(R.layout.view_emotion_list, container, false);
    ButterKnife.bind(this, mView);

    FlexboxLayoutManager lm = new FlexboxLayoutManager();
    lm.setJustifyContent(JustifyContent.SPACE_BETWEEN);
    mRvYan.setLayoutManager(lm);
    mAdapter = new FaceAdaper();
    mRvYan.setAdapter(mAdapter);
  }

  public View getView() {
    return mView;
  }

  public void setOnDeleteClickListener(View.OnClickListener listener) {
    mIvDelete.setOnClickListener(listener);
  }

  public void setOnYanTextClickListener(FaceAdaper.OnClickYanListener listener) {
    mAdapter.setOnYanTextClickListener(listener);
  }
}
