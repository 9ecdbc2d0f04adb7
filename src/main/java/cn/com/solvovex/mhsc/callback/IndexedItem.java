/*
 * Contract for items that report an integer index.
 */
package cn.com.solvovex.mhsc.callback;

public interface IndexedItem {
    int getIndex();
}
