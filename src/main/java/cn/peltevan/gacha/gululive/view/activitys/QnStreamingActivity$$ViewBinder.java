package cn.peltevan.gacha.gululive.view.activitys;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.qnstreaming.CameraPreviewFrameView;

import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

/**
 * Extends the base binder so the inherited fields are bound before this screen's own views.
 */
public class QnStreamingActivity$$ViewBinder<T extends QnStreamingActivity> extends StreamingBaseActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createUnbinder is overridden to build a QnStreamingUnbinder.
    QnStreamingUnbinder<T> unbinder = (QnStreamingUnbinder<T>) super.bind(finder, target, source);
    View view;
    // Both views are required, and binding throws if the layout lacks either id.
    view = finder.findRequiredView(source, R.id.cameraPreview_afl, "field 'aspectFrameLayout'");
    target.aspectFrameLayout = finder.castView(view, R.id.cameraPreview_afl, "field 'aspectFrameLayout'");
    view = finder.findRequiredView(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewFrameView'");
    target.cameraPreviewFrameView = finder.castView(view, R.id.cameraPreview_surfaceView, "field 'cameraPreviewFrameView'");
    return unbinder;
  }

  @Override
  protected QnStreamingActivity$$ViewBinder.QnStreamingUnbinder<T> createUnbinder(T target) {
    return new QnStreamingActivity$$ViewBinder.QnStreamingUnbinder<T>(target);
  }

  protected static class QnStreamingUnbinder<T extends QnStreamingActivity> extends StreamingBaseActivity$$ViewBinder.ActivityUnbinder<T> {
    protected QnStreamingUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbindViews(T target) {
      // Base fields are cleared first, then the two fields this class added.
      super.unbindViews(target);
      target.aspectFrameLayout = null;
      target.cameraPreviewFrameView = null;
    }
  }
}
