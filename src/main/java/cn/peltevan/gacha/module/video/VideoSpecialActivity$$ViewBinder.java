package cn.peltevan.gacha.module.video;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

public class VideoSpecialActivity$$ViewBinder<T extends VideoSpecialActivity> implements ViewBinder<T> {
	@Override public Unbinder bind(Finder finder, final T target, Object source) {
		SpecialUnbinder<T> unbinder = createUnbinder(target);
		View view = finder.findRequiredView(source, R.id.btnBack, "field 'btnBack' and method 'onClick'");
		target.btnBack = finder.castView(view, R.id.btnBack, "field 'btnBack'");
		unbinder.backView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.textTopTitle = finder.castView(finder.findRequiredView(source, R.id.textTopTitle, "field 'textTopTitle'"), R.id.textTopTitle, "field 'textTopTitle'");
		view = finder.findRequiredView(source, R.id.textMore, "field 'textMore' and method 'onClick'");
		target.textMore = finder.castView(view, R.id.textMore, "field 'textMore'");
		unbinder.moreView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.relativeTopbar = finder.castView(finder.findRequiredView(source, R.id.relative_topbar, "field 'relativeTopbar'"), R.id.relative_topbar, "field 'relativeTopbar'");
		target.cHeaderLine = finder.castView(finder.findRequiredView(source, R.id.c_header_line, "field 'cHeaderLine'"), R.id.c_header_line, "field 'cHeaderLine'");
		target.widgetCHeader = finder.castView(finder.findRequiredView(source, R.id.widget_c_header, "field 'widgetCHeader'"), R.id.widget_c_header, "field 'widgetCHeader'");
		target.channelRecyclerView = finder.castView(finder.findRequiredView(source, R.id.channelRecyclerView, "field 'channelRecyclerView'"), R.id.channelRecyclerView, "field 'channelRecyclerView'");
		target.hotRecyclerView = finder.castView(finder.findRequiredView(source, R.id.hotRecyclerView, "field 'hotRecyclerView'"), R.id.hotRecyclerView, "field 'hotRecyclerView'");
		return unbinder;
	}

	protected SpecialUnbinder<T> createUnbinder(T target) {
		return new SpecialUnbinder<T>(target);
	}

	protected static class SpecialUnbinder<T extends VideoSpecialActivity> implements Unbinder {
		private T target;

		View backView;

		View moreView;

		protected SpecialUnbinder(T target) {
			this.target = target;
		}

		@Override public final void unbind() {
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			releaseViews(target);
			target = null;
		}

		protected void releaseViews(T target) {
			backView.setOnClickListener(null);
			target.btnBack = null;
			target.textTopTitle = null;
			moreView.setOnClickListener(null);
			target.textMore = null;
			target.relativeTopbar = null;
			target.cHeaderLine = null;
			target.widgetCHeader = null;
			target.channelRecyclerView = null;
			target.hotRecyclerView = null;
		}
	}
}
