package cn.com.solvovex.mhsc.scroll;

import cn.com.solvovex.mhsc.model_jinan.customview.ObserveScrollview;

/**
 * 这个接口提供了监听滚动事件
 */
public interface ScrollListener {
    /**
     * 用于监听滚动事件
     *
     * @param scrollView 滚动的ScrollView对象
     * @param scrollX    当前水平滚动位移
     * @param scrollY    当前垂直滚动位移
     * @param oldScrollX 之前的水平滚动位移
     * @param oldScrollY 之前的垂直滚动位移
     */
    void onScrollChanged(ObserveScrollview scrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY);
}
