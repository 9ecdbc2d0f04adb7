/*
 * A single host-implemented hook for setting the push alias string.
 */
package cn.com.solvovex.pandora.component;

public interface JPushComponent extends BaseCompent {
    /**
     * 设置推送别名
     */
    void setAlias(String alias);
}
