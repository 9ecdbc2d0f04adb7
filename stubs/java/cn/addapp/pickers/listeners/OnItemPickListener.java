// Stand-in for android-pickers (cn.addapp.pickers), which no registry serves: hears the item
// picked in a SinglePicker.
package cn.addapp.pickers.listeners;

public interface OnItemPickListener<T> {
    void onItemPicked(int index, T item);
}
