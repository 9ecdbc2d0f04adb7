/*
 * Callbacks the content list activity implements to receive the first page, later pages, refresh
 * completion and load errors.
 */
package cn.com.solvovex.mhsc.models_binzhou.articles.activity;

public interface ContentListView {
    void onRefreshDone(Object result);

    void onLoadError(Object error);

    void onMoreLoaded(Object result);

    void onLoadFailed(Object error);

    void onFirstLoaded(Object result);
}
