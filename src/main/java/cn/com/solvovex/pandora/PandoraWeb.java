/*
 * Lazily created singleton that sets up the JavaScript bridge annotations and keeps one slot per
 * component type, filled from the components passed to init. Callers fetch components by type
 * through the getters, each of which returns null for a type never passed in.
 */
package cn.com.solvovex.pandora;

import android.app.Application;

import cn.com.solvovex.pandora.component.AlipayVerifyCompent;
import cn.com.solvovex.pandora.component.BaseCompent;
import cn.com.solvovex.pandora.component.HttpCompent;
import cn.com.solvovex.pandora.component.IcbcCompent;
import cn.com.solvovex.pandora.component.JPushComponent;
import cn.com.solvovex.pandora.component.TokenCompent;
import cn.com.solvovex.pandora.component.UnregisterComponent;
import cn.com.solvovex.pandora.component.UtilCompent;
import cn.com.solvovex.pandora.javascript.bridge.AnnotationProcessor;

public class PandoraWeb {

    private static PandoraWeb instance;

    private PandoraWeb() {
    }

    public static PandoraWeb getInstance() {
        // The check and creation run under the class lock, so concurrent first calls create only
        // one instance.
        synchronized (PandoraWeb.class) {
            if (instance == null) {
                instance = new PandoraWeb();
            }
        }
        return instance;
    }

    /**
     * Each slot stays null until init receives a component of that type.
     */
    private HttpCompent httpCompent;
    private TokenCompent tokenCompent;
    private UnregisterComponent unregisterComponent;
    private AlipayVerifyCompent alipayVerifyCompent;
    private JPushComponent jpushComponent;
    private IcbcCompent icbcCompent;
    private UtilCompent utilCompent;

    public AlipayVerifyCompent getAlipayVerifyCompent() {
        return alipayVerifyCompent;
    }

    public HttpCompent getHttpCompent() {
        return httpCompent;
    }

    public IcbcCompent getIcbcCompent() {
        return icbcCompent;
    }

    public JPushComponent getJPushComponent() {
        return jpushComponent;
    }

    public TokenCompent getTokenCompent() {
        return tokenCompent;
    }

    public UnregisterComponent getUnregisterComponent() {
        return unregisterComponent;
    }

    public UtilCompent getUtilCompent() {
        return utilCompent;
    }

    /**
     * init may run more than once; each call processes the annotations again and overwrites only
     * the slots whose types appear in components.
     */
    public void init(Application application, BaseCompent... components) {

        AnnotationProcessor.init(application);

        // Matching goes by instanceof in this order, so a component of several of these types
        // fills only its first match. A later component of the same type replaces an earlier one,
        // and null or unknown components are skipped.
        for (BaseCompent compent : components) {
            if (compent instanceof AlipayVerifyCompent) {
                alipayVerifyCompent = (AlipayVerifyCompent) compent;
            } else if (compent instanceof TokenCompent) {
                tokenCompent = (TokenCompent) compent;
            } else if (compent instanceof UnregisterComponent) {
                unregisterComponent = (UnregisterComponent) compent;
            } else if (compent instanceof HttpCompent) {
                httpCompent = (HttpCompent) compent;
            } else if (compent instanceof JPushComponent) {
                jpushComponent = (JPushComponent) compent;
            } else if (compent instanceof IcbcCompent) {
                icbcCompent = (IcbcCompent) compent;
            } else if (compent instanceof UtilCompent) {
                utilCompent = (UtilCompent) compent;
            }
        }
    }
}
