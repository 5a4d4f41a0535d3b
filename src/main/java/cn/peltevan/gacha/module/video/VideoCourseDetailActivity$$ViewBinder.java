package cn.peltevan.gacha.module.video;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

import com.flyco.tablayout.SlidingTabLayout;

public class VideoCourseDetailActivity$$ViewBinder<T extends VideoCourseDetailActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		DetailUnbinder<T> unbinder = createUnbinder(target);
		target.mPlayButton = finder.castView(finder.findRequiredView(source, R.id.btn_play, "field 'mPlayButton'"), R.id.btn_play, "field 'mPlayButton'");
		target.mTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTitle'"), R.id.tv_title, "field 'mTitle'");
		target.mPlayCount = finder.castView(finder.findRequiredView(source, R.id.tv_play_count, "field 'mPlayCount'"), R.id.tv_play_count, "field 'mPlayCount'");
		target.mCommentCount = finder.castView(finder.findRequiredView(source, R.id.tv_comment_count, "field 'mCommentCount'"), R.id.tv_comment_count, "field 'mCommentCount'");
		target.mVideoCover = finder.castView(finder.findRequiredView(source, R.id.iv_cover, "field 'mVideoCover'"), R.id.iv_cover, "field 'mVideoCover'");
		target.mViewPager = finder.castView(finder.findRequiredView(source, R.id.viewpager, "field 'mViewPager'"), R.id.viewpager, "field 'mViewPager'");
		target.textMore = finder.castView(finder.findRequiredView(source, R.id.textMore, "field 'textMore'"), R.id.textMore, "field 'textMore'");
		target.tabs = finder.castView(finder.findRequiredView(source, R.id.tabs, "field 'tabs'"), R.id.tabs, "field 'tabs'");
		return unbinder;
	}

	protected DetailUnbinder<T> createUnbinder(T target) {
		return new DetailUnbinder<T>(target);
	}

	protected static class DetailUnbinder<T extends VideoCourseDetailActivity> implements Unbinder {
		private T target;

		protected DetailUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			releaseViews(target);
			target = null;
		}

		protected void releaseViews(T target) {
			target.mPlayButton = null;
			target.mTitle = null;
			target.mPlayCount = null;
			target.mCommentCount = null;
			target.mVideoCover = null;
			target.mViewPager = null;
			target.textMore = null;
			target.tabs = null;
		}
	}
}
