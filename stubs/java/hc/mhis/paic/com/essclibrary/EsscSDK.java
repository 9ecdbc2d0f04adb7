// Stand-in for the ESSC electronic social security card SDK (hc.mhis.paic essclibrary), which no
// registry serves: an outside identity service, so a plain stand-in.
// startSdk opens the service's page for a URL (EsscPageActivity); the service cannot be reached
// from here, so no card is signed and no face is validated: no result comes unless a test answers
// for the page through onPageResult. The page stays until the app closes it (closeSDK) or the user
// backs out of it.
package hc.mhis.paic.com.essclibrary;

import android.app.Application;

import essclib.pingan.ai.request.biap.Biap;
import hc.mhis.paic.com.essclibrary.listener.ESSCCallBack;

public class EsscSDK {
    private static final EsscSDK instance = new EsscSDK();
    private ESSCCallBack pending;
    private String pageUrl;
    private String titleColor;

    public static void init(Application application, String serverUrl) {
        Biap.getInstance().setServer(serverUrl);
    }

    public static EsscSDK getInstance() {
        return instance;
    }

    public void setTitleColor(String color) {
        this.titleColor = color;
    }

    public void startSdk(android.app.Activity activity, String url, ESSCCallBack callback) {
        this.pageUrl = url;
        this.pending = callback;
        activity.startActivity(new android.content.Intent(activity, EsscPageActivity.class).putExtra("url", url).putExtra("titleColor", titleColor));
    }

    /** The open page answers with its JSON result (what the service would send). */
    public void onPageResult(String resultJson) {
        if (pending != null) pending.onESSCResult(resultJson);
    }

    public void closeSDK() {
        EsscPageActivity.close();
        pending = null;
        pageUrl = null;
    }
}
