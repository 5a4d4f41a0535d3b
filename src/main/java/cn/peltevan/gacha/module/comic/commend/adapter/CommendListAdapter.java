package cn.peltevan.gacha.module.comic.commend.adapter;

/**
 * The popular recommendations: the same rows as ComicSearchAdapter.
 */
public class CommendListAdapter extends ComicSearchAdapter {
}
