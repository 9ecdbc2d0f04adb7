package cn.com.solvovex.mhsc.callback;

/**
 * Implemented by items that expose a string key and the value behind it.
 */
public interface KeyedItem<D> {
    String getKey();

    /**
     * 该项的值(实现类返回各自的类型)
     */
    Object getValue();
}
