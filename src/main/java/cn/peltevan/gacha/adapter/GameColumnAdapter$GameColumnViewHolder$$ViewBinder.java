package cn.peltevan.gacha.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import cn.peltevan.gacha.R;

/**
 * Looks up each holder view by id in the row layout and assigns it to the matching field.
 * findRequiredView fails when an id is missing, and the quoted field name identifies it in that
 * error.
 */
public class GameColumnAdapter$GameColumnViewHolder$$ViewBinder<T extends GameColumnAdapter.GameColumnViewHolder>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T holder, Object source) {
        HolderUnbinder<T> unbinder = createUnbinder(holder);
        holder.ivGameIcon = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_game_icon,
                "field 'ivGameIcon'"), R.id.iv_game_icon, "field 'ivGameIcon'");
        holder.tvGameName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_name,
                "field 'tvGameName'"), R.id.tv_game_name, "field 'tvGameName'");
        holder.tvGameBrief = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_brief,
                "field 'tvGameBrief'"), R.id.tv_game_brief, "field 'tvGameBrief'");
        holder.llGameCategoryTags = (LinearLayout) finder.castView((View) finder.findRequiredView(source,
                R.id.ll_game_category_tags, "field 'llGameCategoryTags'"), R.id.ll_game_category_tags,
                "field 'llGameCategoryTags'");
        holder.tvGameRank = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_game_rank,
                "field 'tvGameRank'"), R.id.tv_game_rank, "field 'tvGameRank'");
        holder.btnGameDownload = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.btn_game_download,
                "field 'btnGameDownload'"), R.id.btn_game_download, "field 'btnGameDownload'");
        holder.relaGame = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rela_game,
                "field 'relaGame'"), R.id.rela_game, "field 'relaGame'");
        holder.tvLanguage = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvLanguage,
                "field 'tvLanguage'"), R.id.tvLanguage, "field 'tvLanguage'");
        return unbinder;
    }

    /**
     * Kept separate so a subclass can return an unbinder that clears extra fields.
     */
    protected HolderUnbinder<T> createUnbinder(T holder) {
        return new HolderUnbinder<>(holder);
    }

    /**
     * Keeps the holder until unbind. A second unbind throws, because target is then null.
     */
    protected static class HolderUnbinder<T extends GameColumnAdapter.GameColumnViewHolder> implements Unbinder {
        private T target;

        protected HolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Clears all eight view references before dropping the target, so the holder no longer
            // refers to the row's views.
            clearBindings(target);
            target = null;
        }

        protected void clearBindings(T holder) {
            holder.ivGameIcon = null;
            holder.tvGameName = null;
            holder.tvGameBrief = null;
            holder.llGameCategoryTags = null;
            holder.tvGameRank = null;
            holder.btnGameDownload = null;
            holder.relaGame = null;
            holder.tvLanguage = null;
        }
    }
}
