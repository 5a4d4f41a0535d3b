package cn.peltevan.gacha.module.self.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * ButterKnife binder for HisGHomeFragment. It fills the bound fields, wires the three clickable
 * rows to onClick, and returns an unbinder that undoes both.
 */
public class HisGHomeFragment$$ViewBinder<T extends HisGHomeFragment>
  implements ViewBinder<T>
{
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source)
  {
    FragmentUnbinder<T> unbinder = createUnbinder(target);
    // The id and the field name differ here: tvHisSubscribedCount is bound to textHeFansCount.
    target.textHeFansCount = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvHisSubscribedCount, "field 'textHeFansCount'"), R.id.tvHisSubscribedCount, "field 'textHeFansCount'"));
    
    // A clickable row is found once into a local. The same view is then cast into the field,
    // stored in the unbinder and given the listener.
    View view = finder.findRequiredView(source, R.id.relaHisFans, "field 'relaHisFans' and method 'onClick'");
    target.relaHisFans = ((RelativeLayout)finder.castView(view, R.id.relaHisFans, "field 'relaHisFans'"));
    // Stored in the unbinder so its listener can still be removed after the target's field has
    // been nulled.
    unbinder.fansView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one onClick call, so a double
    // tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p1)
      {
        target.onClick(p1);
      }
    });
    target.tvHisAttentionCount = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvHisAttentionCount, "field 'tvHisAttentionCount'"), R.id.tvHisAttentionCount, "field 'tvHisAttentionCount'"));
    
    view = finder.findRequiredView(source, R.id.relaHisAttentions, "field 'relaHisAttentions' and method 'onClick'");
    target.relaHisAttentions = ((RelativeLayout)finder.castView(view, R.id.relaHisAttentions, "field 'relaHisAttentions'"));
    unbinder.attentionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p1)
      {
        target.onClick(p1);
      }
    });
    target.tvHisPostCount = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvHisPostCount, "field 'tvHisPostCount'"), R.id.tvHisPostCount, "field 'tvHisPostCount'"));
    
    view = finder.findRequiredView(source, R.id.relaHisPost, "field 'relaHisPost' and method 'onClick'");
    target.relaHisPost = ((RelativeLayout)finder.castView(view, R.id.relaHisPost, "field 'relaHisPost'"));
    unbinder.postView = view;
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View p1)
      {
        target.onClick(p1);
      }
    });
    target.linearHisPostList = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.linearHisPostList, "field 'linearHisPostList'"), R.id.linearHisPostList, "field 'linearHisPostList'"));
    target.tvHisCommentCount = ((TextView)finder.castView(finder.findRequiredView(source, R.id.tvHisCommentCount, "field 'tvHisCommentCount'"), R.id.tvHisCommentCount, "field 'tvHisCommentCount'"));
    // relaHisComment is bound as a field only; no listener is attached to it here.
    target.relaHisComment = ((RelativeLayout)finder.castView(finder.findRequiredView(source, R.id.relaHisComment, "field 'relaHisComment'"), R.id.relaHisComment, "field 'relaHisComment'"));
    target.linearHisCommentList = ((LinearLayout)finder.castView(finder.findRequiredView(source, R.id.linearHisCommentList, "field 'linearHisCommentList'"), R.id.linearHisCommentList, "field 'linearHisCommentList'"));
    
    return unbinder;
  }
  
  protected FragmentUnbinder<T> createUnbinder(T target)
  {
    return new FragmentUnbinder<>(target);
  }
  
  /**
   * Holds the clickable views as well as the target, so their listeners can be cleared on unbind.
   */
  protected static class FragmentUnbinder<T extends HisGHomeFragment>
    implements Unbinder
  {
    private T target;
    View fansView;
    View attentionsView;
    View postView;
    
    protected FragmentUnbinder(T target)
    {
      this.target = target;
    }
    
    @Override
    public final void unbind()
    {
      // unbind may be called only once; a second call throws.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbindViews(this.target);
      
      this.target = null;
    }
    
    /**
     * Listeners are removed through the stored views, not the target's fields, so nulling a field
     * before clearing its listener is harmless.
     */
    protected void unbindViews(T target)
    {
      target.textHeFansCount = null;
      this.fansView.setOnClickListener(null);
      target.relaHisFans = null;
      target.tvHisAttentionCount = null;
      this.attentionsView.setOnClickListener(null);
      target.relaHisAttentions = null;
      target.tvHisPostCount = null;
      this.postView.setOnClickListener(null);
      target.relaHisPost = null;
      target.linearHisPostList = null;
      target.tvHisCommentCount = null;
      target.relaHisComment = null;
      target.linearHisCommentList = null;
    }
  }
}
