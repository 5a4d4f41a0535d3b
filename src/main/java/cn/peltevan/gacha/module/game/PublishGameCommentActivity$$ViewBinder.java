package cn.peltevan.gacha.module.game;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import cn.peltevan.gacha.ContentActivity$$ViewBinder;
import cn.peltevan.gacha.R;

/**
 * ButterKnife binder for this activity: it finds each bound view, assigns it to the field and
 * routes clicks to onClick. super.bind runs first for ContentActivity's own views and returns the
 * unbinder this class fills in.
 */
public class PublishGameCommentActivity$$ViewBinder<T extends PublishGameCommentActivity>
  extends ContentActivity$$ViewBinder<T>
{
  public Unbinder bind(Finder paramFinder, final T paramT, Object paramObject)
  {
    // The cast depends on createUnbinder below returning a ViewUnbinder.
    ViewUnbinder localViewUnbinder = (ViewUnbinder)super.bind(paramFinder, paramT, paramObject);
    // findRequiredView throws, using the given description, if the bound layout lacks the id, so
    // every id here must exist there.
    paramT.ratingBarStars = ((RatingBar)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.ratingBarStars, "field 'ratingBarStars'"), R.id.ratingBarStars, "field 'ratingBarStars'"));
    Object localObject = (View)paramFinder.findRequiredView(paramObject, R.id.inputCommentTitle, "field 'inputCommentTitle' and method 'onClick'");
    paramT.inputCommentTitle = ((EditText)paramFinder.castView((View)localObject, R.id.inputCommentTitle, "field 'inputCommentTitle'"));
    // The view is kept on the unbinder because the field is nulled on unbind and the listener
    // still has to be cleared.
    localViewUnbinder.titleView = ((View)localObject);
    ((View)localObject).setOnClickListener(new DebouncingOnClickListener()
    {
      // DebouncingOnClickListener ignores a click that arrives before the main thread has
      // processed the previous one, so rapid repeat taps reach onClick once.
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    paramT.panelTilte = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.panelTilte, "field 'panelTilte'"), R.id.panelTilte, "field 'panelTilte'"));
    localObject = (View)paramFinder.findRequiredView(paramObject, R.id.inputCommentContent, "field 'inputCommentContent' and method 'onClick'");
    paramT.inputCommentContent = ((EditText)paramFinder.castView((View)localObject, R.id.inputCommentContent, "field 'inputCommentContent'"));
    localViewUnbinder.contentView = ((View)localObject);
    ((View)localObject).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    localObject = (View)paramFinder.findRequiredView(paramObject, R.id.btnMessage, "field 'btnMessage' and method 'onClick'");
    paramT.btnMessage = ((ImageView)paramFinder.castView((View)localObject, R.id.btnMessage, "field 'btnMessage'"));
    localViewUnbinder.messageButtonView = ((View)localObject);
    ((View)localObject).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    localObject = (View)paramFinder.findRequiredView(paramObject, R.id.btnFace, "field 'btnFace' and method 'onClick'");
    paramT.btnFace = ((ImageView)paramFinder.castView((View)localObject, R.id.btnFace, "field 'btnFace'"));
    localViewUnbinder.faceButtonView = ((View)localObject);
    ((View)localObject).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    localObject = (View)paramFinder.findRequiredView(paramObject, R.id.btnAt, "field 'btnAt' and method 'onClick'");
    paramT.btnAt = ((ImageView)paramFinder.castView((View)localObject, R.id.btnAt, "field 'btnAt'"));
    localViewUnbinder.atButtonView = ((View)localObject);
    ((View)localObject).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    localObject = (View)paramFinder.findRequiredView(paramObject, R.id.btnPicture, "field 'btnPicture' and method 'onClick'");
    paramT.btnPicture = ((ImageView)paramFinder.castView((View)localObject, R.id.btnPicture, "field 'btnPicture'"));
    localViewUnbinder.pictureButtonView = ((View)localObject);
    ((View)localObject).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    localObject = (View)paramFinder.findRequiredView(paramObject, R.id.btnVideo, "field 'btnVideo' and method 'onClick'");
    paramT.btnVideo = ((ImageView)paramFinder.castView((View)localObject, R.id.btnVideo, "field 'btnVideo'"));
    localViewUnbinder.videoButtonView = ((View)localObject);
    ((View)localObject).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    localObject = (View)paramFinder.findRequiredView(paramObject, R.id.btnVoice, "field 'btnVoice' and method 'onClick'");
    paramT.btnVoice = ((ImageView)paramFinder.castView((View)localObject, R.id.btnVoice, "field 'btnVoice'"));
    localViewUnbinder.voiceButtonView = ((View)localObject);
    ((View)localObject).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    localObject = (View)paramFinder.findRequiredView(paramObject, R.id.btnSend, "field 'btnSend' and method 'onClick'");
    paramT.btnSend = ((TextView)paramFinder.castView((View)localObject, R.id.btnSend, "field 'btnSend'"));
    localViewUnbinder.sendButtonView = ((View)localObject);
    ((View)localObject).setOnClickListener(new DebouncingOnClickListener()
    {
      public void doClick(View paramAnonymousView)
      {
        paramT.onClick(paramAnonymousView);
      }
    });
    // These views are bound without listeners, so the unbinder keeps no reference to them.
    paramT.viewBottom = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.viewBottom, "field 'viewBottom'"), R.id.viewBottom, "field 'viewBottom'"));
    paramT.cHeaderLine = ((LinearLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.c_header_line, "field 'cHeaderLine'"), R.id.c_header_line, "field 'cHeaderLine'"));
    paramT.widgetCHeader = ((RelativeLayout)paramFinder.castView((View)paramFinder.findRequiredView(paramObject, R.id.widget_c_header, "field 'widgetCHeader'"), R.id.widget_c_header, "field 'widgetCHeader'"));
    return localViewUnbinder;
  }
  
  /**
   * bind casts the unbinder from super.bind to ViewUnbinder, so this override must return that
   * type.
   */
  protected ViewUnbinder<T> createUnbinder(T paramT)
  {
    return new ViewUnbinder(paramT);
  }
  
  /**
   * Holds each clickable view so its listener can be removed after the activity's fields are
   * nulled.
   */
  protected static class ViewUnbinder<T extends PublishGameCommentActivity>
    extends ContentActivity$$ViewBinder.ContentActivityUnbinder<T>
  {
    View atButtonView;
    View contentView;
    View faceButtonView;
    View messageButtonView;
    View pictureButtonView;
    View sendButtonView;
    View titleView;
    View videoButtonView;
    View voiceButtonView;
    
    protected ViewUnbinder(T paramT)
    {
      super(paramT);
    }
    
    @Override
    protected void unbindViews(T paramT)
    {
      // Parent views are unbound first. Then every listener is cleared and every bound field
      // nulled, so no bound view stays referenced after unbinding; a new binding added in bind
      // needs a matching line here.
      super.unbindViews(paramT);
      paramT.ratingBarStars = null;
      titleView.setOnClickListener(null);
      paramT.inputCommentTitle = null;
      paramT.panelTilte = null;
      contentView.setOnClickListener(null);
      paramT.inputCommentContent = null;
      messageButtonView.setOnClickListener(null);
      paramT.btnMessage = null;
      faceButtonView.setOnClickListener(null);
      paramT.btnFace = null;
      atButtonView.setOnClickListener(null);
      paramT.btnAt = null;
      pictureButtonView.setOnClickListener(null);
      paramT.btnPicture = null;
      videoButtonView.setOnClickListener(null);
      paramT.btnVideo = null;
      voiceButtonView.setOnClickListener(null);
      paramT.btnVoice = null;
      sendButtonView.setOnClickListener(null);
      paramT.btnSend = null;
      paramT.viewBottom = null;
      paramT.cHeaderLine = null;
      paramT.widgetCHeader = null;
    }
  }
}
