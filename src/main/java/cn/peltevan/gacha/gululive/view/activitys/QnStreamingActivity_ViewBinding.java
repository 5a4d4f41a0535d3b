/*
 * Binds QnStreamingActivity's camera preview layout and surface view on top of
 * StreamingBaseActivity's bindings, which super sets up first. unbind clears these two fields and
 * then lets the base class clear its own, so a second call fails at this class's null check.
 */
package cn.peltevan.gacha.gululive.view.activitys;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import cn.peltevan.gacha.R;
import cn.peltevan.gacha.gululive.qnstreaming.CameraPreviewFrameView;
import com.qiniu.pili.droid.streaming.widget.AspectFrameLayout;

public class QnStreamingActivity_ViewBinding extends StreamingBaseActivity_ViewBinding {
  private QnStreamingActivity target;

  @UiThread
  public QnStreamingActivity_ViewBinding(QnStreamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QnStreamingActivity_ViewBinding(QnStreamingActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups use the camera preview ids; a missing view or a view of the wrong type throws
    // with the quoted field name.
    target.aspectFrameLayout = Utils.findRequiredViewAsType(source, R.id.cameraPreview_afl, "field 'aspectFrameLayout'", AspectFrameLayout.class);
    target.cameraPreviewFrameView = Utils.findRequiredViewAsType(source, R.id.cameraPreview_surfaceView, "field 'cameraPreviewFrameView'", CameraPreviewFrameView.class);
  }

  @Override
  public void unbind() {
    QnStreamingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aspectFrameLayout = null;
    target.cameraPreviewFrameView = null;

    super.unbind();
  }
}
