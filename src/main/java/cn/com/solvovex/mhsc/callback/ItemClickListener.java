/*
 * Callback receiving a clicked item and its position via onItemCLick.
 */
package cn.com.solvovex.mhsc.callback;

public interface ItemClickListener<T> {
    void onItemCLick(T data, final int position);
}
