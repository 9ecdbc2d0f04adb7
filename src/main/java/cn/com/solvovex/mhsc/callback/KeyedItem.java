package cn.com.solvovex.mhsc.callback;

/**
 * Implemented by items that expose a string key.
 */
public interface KeyedItem<D> {
    String getKey();
}
