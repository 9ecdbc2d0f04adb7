/*
 * Declares the host hook that opens a URL string in a browser.
 */
package cn.com.solvovex.pandora.component;

public interface UtilCompent extends BaseCompent {
    void loadUrlByBrowser(String urlStr);
}
