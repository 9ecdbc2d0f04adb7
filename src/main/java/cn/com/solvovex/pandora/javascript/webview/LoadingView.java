/*
 * Base for custom loading indicators: subclasses receive progress through onProgress and implement
 * three visibility states (gone, invisible but keeping its space, and visible).
 */
package cn.com.solvovex.pandora.javascript.webview;

/**
 * 自定义loading，自定义时继承此类即可
 */
public abstract class LoadingView {

    private int progress = 0;//当前步进值

    /**
     * 进度刷新回调
     */
    protected abstract void onProgress(int progress);

    /**
     * 隐藏
     */
    protected abstract void setGone();

    /**
     * 不可见,但是占位置
     */
    protected abstract void setInvisible();

    /**
     * 显示
     */
    protected abstract void setVisible();
}
