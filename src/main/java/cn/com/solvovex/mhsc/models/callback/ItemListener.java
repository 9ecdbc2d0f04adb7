/*
 * Generic callback for a list row's click or long click, passing the item and its position.
 */
package cn.com.solvovex.mhsc.models.callback;

public interface ItemListener <T> {
    void onItemClick(T item, int position);

    void onItemLongClick(T item, int position);
}
