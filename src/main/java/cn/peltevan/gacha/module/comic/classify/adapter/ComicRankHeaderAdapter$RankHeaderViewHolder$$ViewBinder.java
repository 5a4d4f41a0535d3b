package cn.peltevan.gacha.module.comic.classify.adapter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Binder for the holder's five views. Every lookup is required, so a layout missing one of these
 * ids fails at bind time.
 */
public class ComicRankHeaderAdapter$RankHeaderViewHolder$$ViewBinder<T extends ComicRankHeaderAdapter.RankHeaderViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder keeps the holder until unbind clears its fields.
    RankHeaderUnbinder<T> unbinder = createUnbinder(target);

    target.picIv = finder.castView(finder.findRequiredView(source, R.id.pic_iv, "field 'picIv'"), R.id.pic_iv, "field 'picIv'");
    target.picTagIv = finder.castView(finder.findRequiredView(source, R.id.pic_tag_iv, "field 'picTagIv'"), R.id.pic_tag_iv, "field 'picTagIv'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.tagsLl = finder.castView(finder.findRequiredView(source, R.id.tags_ll, "field 'tagsLl'"), R.id.tags_ll, "field 'tagsLl'");
    target.rootLl = finder.castView(finder.findRequiredView(source, R.id.root_ll, "field 'rootLl'"), R.id.root_ll, "field 'rootLl'");
    return unbinder;
  }

  protected RankHeaderUnbinder<T> createUnbinder(T target) {
    return new RankHeaderUnbinder<>(target);
  }

  protected static class RankHeaderUnbinder<T extends ComicRankHeaderAdapter.RankHeaderViewHolder> implements Unbinder {
    private T target;

    protected RankHeaderUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once: target is set to null afterwards, so a second call throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindFields(target);
      target = null;
    }

    /**
     * Overridable hook that nulls every field bound in bind, so the holder keeps no view
     * references.
     */
    protected void unbindFields(T target) {
      target.picIv = null;
      target.picTagIv = null;
      target.titleTv = null;
      target.tagsLl = null;
      target.rootLl = null;
    }
  }
}
