// Stand-in for the ESSC electronic social security card SDK (hc.mhis.paic essclibrary), which no
// registry serves: an outside identity service, so a plain stand-in.
// Hears the SDK page's result, a JSON text.
package hc.mhis.paic.com.essclibrary.listener;

public interface ESSCCallBack {
    void onESSCResult(String result);
}
