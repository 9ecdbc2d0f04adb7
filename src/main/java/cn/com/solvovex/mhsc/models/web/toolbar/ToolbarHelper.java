/*
 * Holds a single ToolbarClickListener, set by the hosting screen and replaced on each later call,
 * for the toolbar and page events the interface lists.
 */
package cn.com.solvovex.mhsc.models.web.toolbar;

/**
 * 网页界面标题栏的事件，由承载网页的界面处理
 */
public class ToolbarHelper {
    private ToolbarClickListener listener;

    public void setOnClickListener(ToolbarClickListener listener) {
        this.listener = listener;
    }

    public interface ToolbarClickListener {
        void reload();

        void onPageReady();

        void onHide();

        void navigateBack();

        boolean handleMessage(int action);
    }
}
