/*
 * A single host-implemented, argument-free hook for cancelling the account.
 */
package cn.com.solvovex.pandora.component;

public interface UnregisterComponent extends BaseCompent {
    /**
     * 注销账号
     */
    void unregister();
}
