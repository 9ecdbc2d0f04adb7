/*
 * Callback that receives a position as left, top and width, all doubles.
 */
package cn.com.solvovex.bacchus.modules.models;

public interface OnShowGridViewListener {
    void onShowGridView(double left,double top,double width);
}
