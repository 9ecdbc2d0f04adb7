/*
 * Builds a TLS socket factory whose server-certificate checks are handed to the platform's default
 * X509 trust manager, and installs it and a custom hostname verifier as the process-wide defaults
 * for HttpsURLConnection. For each host, the verifier first looks at the url passed to
 * createSocketFactory. When that url contains "https", it accepts hosts in acceptedHttpsHosts,
 * uses the platform verifier on SDK 18 and below, and otherwise rejects. Static state is shared by
 * all callers: trustManagers is created once, defaultTrustManager is resolved once under the class
 * lock, and HttpsImageDownloader also uses this class as its trust manager.
 */
package cn.com.solvovex.mhsc.utils.https;

import android.content.Context;

import cn.com.solvovex.mhsc.utils.DebugLog;
import cn.com.solvovex.mhsc.utils.SystemUtils;

import com.android.volley.toolbox.Volley;

import java.security.GeneralSecurityException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class FakeX509TrustManager implements javax.net.ssl.X509TrustManager {
    /**
     * Shared zero-length array returned by getAcceptedIssuers, so no acceptable issuers are
     * advertised.
     */
    private static final X509Certificate[] EMPTY_CERTIFICATES = new
            X509Certificate[0];
    /**
     * Set on the first createSocketFactory call and reused after that, so one FakeX509TrustManager
     * instance serves every SSLContext built there.
     */
    private static TrustManager[] trustManagers;
    /**
     * Captured when the class loads, before createSocketFactory replaces the default verifier, so
     * delegating to it reaches the platform verifier rather than the custom one, which would call
     * itself.
     */
    private static final HostnameVerifier DEFAULT_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();
    private static javax.net.ssl.X509TrustManager defaultTrustManager;
    /** The https hosts to accept (the list the modified Volley kept); none are named. */
    static final java.util.Set<String> acceptedHttpsHosts = new java.util.HashSet<>();

    /**
     * Each call builds a new verifier bound to url and a new SSLContext, then replaces both
     * process-wide defaults, so the most recent call decides for every later HttpsURLConnection
     * that sets none of its own.
     */
    public static javax.net.ssl.SSLSocketFactory createSocketFactory(final Context pContext, final String url) {

        HostnameVerifier hv =
                new HostnameVerifier() {
                    public boolean verify(String hostname, SSLSession session) {
                        // https hosts are accepted when listed in acceptedHttpsHosts, or on SDK versions up to 18 when the default verifier accepts them
                        if(url!=null&&url.contains("https")){
                            if(acceptedHttpsHosts!=null&&hostname!=null&&acceptedHttpsHosts.contains(hostname)){
                                DebugLog.logDebug("Debug_FakeX509TrustManger","https:"+true);
                                return true;
                            }
                            else{
                                // The SDK version arrives as a String and is parsed as a double:
                                // "18" gives 18.0 and uses the platform verifier, "19" falls
                                // through to false, and a non-numeric value throws, is printed,
                                // and also ends in false.
                                String sdkversion= SystemUtils.getSdkVersion();
                                DebugLog.logDebug("Debug_FakeX509TrustManger","https:"+false);
                                try{
                                    if(Double.parseDouble(sdkversion)<=18){
                                        return DEFAULT_VERIFIER.verify(hostname, session);
                                    }
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                                return false;
                            }
                        }
                        else{
                            DebugLog.logDebug("Debug_FakeX509TrustManger","http:"+true);
                            // For urls without "https", the platform verifier alone decides.
                            return DEFAULT_VERIFIER.verify(hostname, session);
                        }
                    }
                };
        HttpsURLConnection.setDefaultHostnameVerifier(hv);
        if (trustManagers == null) {
            trustManagers = new TrustManager[]{new FakeX509TrustManager()};
        }

        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a fresh SecureRandom
            // seeds the context.
            sslContext.init(null, trustManagers, new SecureRandom());


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        SSLSocketFactory ssf = sslContext.getSocketFactory();
        // From here on, every HttpsURLConnection in the process that does not set its own factory
        // uses this one.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssf);
        return ssf;
    }

    public X509Certificate[] getAcceptedIssuers() {
        return EMPTY_CERTIFICATES;
    }

    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {

    }

    /**
     * Validation of the server chain is fully delegated; a CertificateException from the platform
     * manager aborts the handshake.
     */
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        getDefaultTrustManager().checkServerTrusted(chain, authType);
    }

    /**
     * Passing a null KeyStore to init loads the platform's default trust store, and the first
     * X509TrustManager found is cached. On failure it throws CertificateException and leaves the
     * field null, so the next handshake tries again.
     */
    private static synchronized javax.net.ssl.X509TrustManager getDefaultTrustManager() throws CertificateException {
        if (defaultTrustManager == null) {
            try {
                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                tmf.init((KeyStore) null);
                for (TrustManager tm : tmf.getTrustManagers()) {
                    if (tm instanceof javax.net.ssl.X509TrustManager) {
                        defaultTrustManager = (javax.net.ssl.X509TrustManager) tm;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                throw new CertificateException(e);
            }
            if (defaultTrustManager == null) {
                throw new CertificateException("No default X509TrustManager");
            }
        }
        return defaultTrustManager;
    }
}
