/*
 * Connects GameDetailFragment's seven ViewStub fields to the inflated layout for ButterKnife and
 * clears them again on unbind. The constructor looks up every stub by id. unbind detaches the
 * fragment first and then nulls each field, and those nulls are what make the fragment's checks
 * skip late callbacks.
 */
package cn.peltevan.gacha.module.game.detail.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.peltevan.gacha.R;

public class GameDetailFragment_ViewBinding implements Unbinder {
  private GameDetailFragment target;

  @UiThread
  public GameDetailFragment_ViewBinding(GameDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is missing from the layout or
    // is not a ViewStub, and the message names the field.
    target.mVsPreview = Utils.findRequiredViewAsType(source, R.id.vs_preview, "field 'mVsPreview'", ViewStub.class);
    target.mVsDesc = Utils.findRequiredViewAsType(source, R.id.vs_desc, "field 'mVsDesc'", ViewStub.class);
    target.mVsTest = Utils.findRequiredViewAsType(source, R.id.vs_test, "field 'mVsTest'", ViewStub.class);
    target.mVsComment = Utils.findRequiredViewAsType(source, R.id.vs_comment, "field 'mVsComment'", ViewStub.class);
    target.mVsInformation = Utils.findRequiredViewAsType(source, R.id.vs_information, "field 'mVsInformation'", ViewStub.class);
    target.mVsSimilarRcm = Utils.findRequiredViewAsType(source, R.id.vs_similar_rcm, "field 'mVsSimilarRcm'", ViewStub.class);
    target.mVsPublisherGames = Utils.findRequiredViewAsType(source, R.id.vs_publisher_games, "field 'mVsPublisherGames'", ViewStub.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDetailFragment target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVsPreview = null;
    target.mVsDesc = null;
    target.mVsTest = null;
    target.mVsComment = null;
    target.mVsInformation = null;
    target.mVsSimilarRcm = null;
    target.mVsPublisherGames = null;
  }
}
