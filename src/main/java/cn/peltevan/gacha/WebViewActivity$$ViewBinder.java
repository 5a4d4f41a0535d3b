package cn.peltevan.gacha;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.peltevan.gacha.module.widget.NoJumpActivityWebView;

public class WebViewActivity$$ViewBinder<T extends WebViewActivity> extends ContentActivity$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        WebViewUnbinder<T> unbinder = (WebViewUnbinder<T>) super.bind(finder, target, source);

        target.webView = (NoJumpActivityWebView) finder.castView((View) finder.findRequiredView(source, R.id.webView, "field 'webView'"), R.id.webView, "field 'webView'");
        target.progressBar = (ProgressBar) finder.castView((View) finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'"), R.id.progress_bar, "field 'progressBar'");
        target.llWebView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_webView, "field 'llWebView'"), R.id.ll_webView, "field 'llWebView'");
        unbinder.backButton = (View) finder.findRequiredView(source, R.id.btnBack, "method 'onClick'");
        unbinder.backButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }

    @Override
    protected WebViewUnbinder<T> createUnbinder(T target) {
        return new WebViewUnbinder<>(target);
    }

    protected static class WebViewUnbinder<T extends WebViewActivity> extends ContentActivity$$ViewBinder.ContentActivityUnbinder<T> {

        View backButton;

        protected WebViewUnbinder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);

            target.webView = null;
            target.progressBar = null;
            target.llWebView = null;

            backButton.setOnClickListener(null);
        }
    }
}
