/*
 * Contract for a component that can reload its content when asked.
 */
package cn.com.solvovex.mhsc.main.tabs;

public interface Refreshable {
    void refresh();
}
