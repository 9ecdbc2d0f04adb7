package cn.com.solvovex.mhsc.modules.articles.presenter;

import cn.com.solvovex.mhsc.articles.fetch.ContentListLoader;
import cn.com.solvovex.mhsc.articles.fetch.LoadCallback;
import cn.com.solvovex.mhsc.models_binzhou.articles.activity.ContentListActivity;

/**
 * Loads a column's sub-columns for ContentListActivity: refresh reads the first page (a failure shows
 * the failure panel), loadPage a later one (a failure only reports the error); a cancel ends the
 * refresh spinner.
 */
public class ContentListPresenter {

    private final ContentListActivity view;
    private final ContentListLoader loader;

    public ContentListPresenter(ContentListActivity view) {
        this.view = view;
        this.loader = new ContentListLoader(view);
    }

    public void refresh(String classId) {
        loader.loadFirstPage(classId, new LoadCallback() {
            @Override
            public void onError(Object errorMsg) {
                view.onLoadFailed(errorMsg);
            }

            @Override
            public void onCancelled(Object errorMsg) {
                view.onRefreshDone(errorMsg);
            }

            @Override
            public void onSuccess(Object obj) {
                view.onFirstLoaded(obj);
            }
        });
    }

    public void loadPage(String classId, int page, int count) {
        loader.loadClasses(classId, page, count, new LoadCallback() {
            @Override
            public void onError(Object errorMsg) {
                view.onLoadError(errorMsg);
            }

            @Override
            public void onCancelled(Object errorMsg) {
                view.onRefreshDone(errorMsg);
            }

            @Override
            public void onSuccess(Object obj) {
                view.onMoreLoaded(obj);
            }
        });
    }
}
