// Stand-in for the ESSC electronic social security card SDK (hc.mhis.paic essclibrary), which no
// registry serves: an outside identity service, so a plain stand-in.
// The service's page addresses, under the server given to EsscSDK.init.
package essclib.pingan.ai.request.biap;

public class Biap {
    private static final Biap instance = new Biap();
    private String server = "";

    public static Biap getInstance() {
        return instance;
    }

    public void setServer(String server) {
        this.server = server == null ? "" : server;
    }

    public String getConfig() {
        return server;
    }

    public String getMainUrl() {
        return server + "/indep/index";
    }

    public String getFaceValidate() {
        return server + "/indep/faceValidate";
    }

    public String getImpowerLogin() {
        return server + "/indep/impowerLogin";
    }
}
