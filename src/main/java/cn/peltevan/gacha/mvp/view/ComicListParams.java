package cn.peltevan.gacha.mvp.view;

/**
 * The view of a paged comic list: told when the first page came (onLoadComplete), when a further page
 * came (onLoadFailed), when a further page came empty (onLoadEmpty), or why loading failed.
 */
public interface ComicListParams {
    void onLoadComplete();

    void onLoadFailed();

    void onLoadEmpty();

    void onLoadError(String errorMessage);
}
