package cn.peltevan.gacha.module.comic.presenter.view;

/**
 * A screen whose reading progress ReadHistoryPresenter reports; nothing comes back to it.
 */
public interface ComicHistoryView {
}
