package cn.peltevan.gacha.module.self.credit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.peltevan.gacha.R;

public class UserTaskInfoActivity$$ViewBinder<T extends UserTaskInfoActivity>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ActivityUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails when the id is missing and names the field in the message. Every
        // id bound here must therefore exist in the activity's layout.
        target.btnBack = finder.castView(finder.findRequiredView(source, R.id.btnBack,
                "field 'btnBack'"), R.id.btnBack, "field 'btnBack'");
        target.textTopTitle =
                finder.castView(finder.findRequiredView(source, R.id.textTopTitle, "field 'textTopTitle'"), R.id.textTopTitle, "field 'textTopTitle'");
        target.textMore = finder.castView(finder.findRequiredView(source, R.id.textMore,
                "field 'textMore'"), R.id.textMore, "field 'textMore'");
        target.cHeaderLine = finder.castView(finder.findRequiredView(source, R.id.c_header_line,
                "field 'cHeaderLine'"), R.id.c_header_line, "field 'cHeaderLine'");
        target.widgetCHeader = finder.castView(finder.findRequiredView(source, R.id.widget_c_header, "field 'widgetCHeader'"), R.id.widget_c_header, "field 'widgetCHeader'");
        target.recyclerView =
                finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
        target.swipeRefreshWidget = finder.castView(finder.findRequiredView(source,
                R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'"),
                R.id.swipe_refresh_widget, "field 'swipeRefreshWidget'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can supply its own unbinder.
     */
    protected ActivityUnbinder<T> createUnbinder(T target) {
        return new ActivityUnbinder<>(target);
    }

    protected static class ActivityUnbinder<T extends UserTaskInfoActivity>
            implements Unbinder {
        private T target;

        protected ActivityUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind may be called only once; a second call throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearViews(this.target);
            this.target = null;
        }

        /**
         * Nulls every bound field so the activity no longer holds its views after unbind.
         */
        protected void clearViews(T target) {
            target.btnBack = null;
            target.textTopTitle = null;
            target.textMore = null;
            target.cHeaderLine = null;
            target.widgetCHeader = null;
            target.recyclerView = null;
            target.swipeRefreshWidget = null;
        }
    }
}
