/*
 * Fills eight fields of an AppAboutFragment from views under the source view: two text views and
 * six relative-layout rows. unbind nulls all eight again. No listeners are set here; this binding
 * is fields only.
 */
package cn.peltevan.gacha.module.self.setting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.peltevan.gacha.R;

/**
 * Binds its views of AppAboutFragment under the given source view.
 */
public class AppAboutFragment_ViewBinding implements Unbinder {
  private AppAboutFragment target;

  @UiThread
  public AppAboutFragment_ViewBinding(final AppAboutFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is missing or the view
    // is not of the stated class, so a layout lacking any of these rows fails at bind time.
    target.version = Utils.findRequiredViewAsType(source, R.id.app_about_version, "field 'version'", TextView.class);
    target.website = Utils.findRequiredViewAsType(source, R.id.app_about_website, "field 'website'", RelativeLayout.class);
    target.weChat = Utils.findRequiredViewAsType(source, R.id.app_about_wechat, "field 'weChat'", RelativeLayout.class);
    target.weiBo = Utils.findRequiredViewAsType(source, R.id.app_about_weibo, "field 'weiBo'", RelativeLayout.class);
    target.QQ = Utils.findRequiredViewAsType(source, R.id.app_about_qq, "field 'QQ'", RelativeLayout.class);
    target.businessMail = Utils.findRequiredViewAsType(source, R.id.app_about_business_mail, "field 'businessMail'", RelativeLayout.class);
    target.tougaoMail = Utils.findRequiredViewAsType(source, R.id.app_about_tougao_mail, "field 'tougaoMail'", RelativeLayout.class);
    target.weiBoTxt = Utils.findRequiredViewAsType(source, R.id.app_about_weibo_txt, "field 'weiBoTxt'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppAboutFragment target = this.target;
    // unbind works once per binding: the target is taken and nulled before the fields are cleared,
    // so a later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.version = null;
    target.website = null;
    target.weChat = null;
    target.weiBo = null;
    target.QQ = null;
    target.businessMail = null;
    target.tougaoMail = null;
    target.weiBoTxt = null;
  }
}
