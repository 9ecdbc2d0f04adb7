/*
 * A VideoView that fills the space its parent offers. Each time a video URI is set, it also
 * installs a process-wide default TLS socket factory and hostname verifier for HttpsURLConnection.
 * SslUtils builds both: the factory uses a TLS context whose trust manager hands every check to
 * the platform's default X509 trust manager. The verifier hands every check to the default
 * verifier captured when its class first loads.
 */
package cn.com.solvovex.mhsc.view.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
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
import javax.net.ssl.X509TrustManager;

public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with a preferred size of 0 takes the spec size under EXACTLY or AT_MOST
        // and 0 under UNSPECIFIED, so the view ignores the video's own size and aspect ratio.
        int width = getDefaultSize(0, widthMeasureSpec);
        int height = getDefaultSize(0, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    public void setVideoURI(Uri uri) {
        // The defaults set below apply to HttpsURLConnection objects created afterwards anywhere
        // in the process, not only to this view. If createSslSocketFactory returns null,
        // setDefaultSSLSocketFactory throws, the catch keeps the earlier defaults, and the
        // hostname verifier is not set either.
        super.setVideoURI(uri);
        try {
            HttpsURLConnection.setDefaultSSLSocketFactory(SslUtils.createSslSocketFactory());
            // Creating the verifier initialises its class first, so PLATFORM_VERIFIER captures the
            // default that was in force before this line replaces it, and never refers to itself.
            HttpsURLConnection.setDefaultHostnameVerifier(new SslUtils.TrustAllHostnameVerifier());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static class SslUtils {

        /**
         * Returns null when the context cannot be created or initialised, including when
         * TrustAllManager's constructor throws because no platform trust manager exists.
         */
        public static SSLSocketFactory createSslSocketFactory() {
            SSLSocketFactory ssfFactory = null;
            try {
                SSLContext sc = SSLContext.getInstance("TLS");
                sc.init(null, new TrustManager[]{new TrustAllManager()}, new SecureRandom());
                ssfFactory = sc.getSocketFactory();
            } catch (Exception ignored) {
            }
            return ssfFactory;
        }

        // 使用系统默认的证书验证
        public static class TrustAllManager implements X509TrustManager {
            /**
             * Resolved once per instance, at construction; a failure surfaces as an
             * IllegalStateException from the constructor.
             */
            private final X509TrustManager delegate = platformTrustManager();

            /**
             * Initialising the factory with a null KeyStore loads the platform's default trust
             * store, and the first X509TrustManager it offers is used.
             */
            private static X509TrustManager platformTrustManager() {
                try {
                    TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                    tmf.init((KeyStore) null);
                    for (TrustManager tm : tmf.getTrustManagers()) {
                        if (tm instanceof X509TrustManager) {
                            return (X509TrustManager) tm;
                        }
                    }
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
                throw new IllegalStateException("No X509TrustManager available");
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                delegate.checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                delegate.checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return delegate.getAcceptedIssuers();
            }
        }

        // 使用系统默认的主机名验证
        public static class TrustAllHostnameVerifier implements HostnameVerifier {
            /**
             * Captured once, when this class is first initialised, from whatever
             * HttpsURLConnection's default verifier is at that moment.
             */
            private static final HostnameVerifier PLATFORM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

            @Override
            public boolean verify(String hostname, SSLSession session) {
                return PLATFORM_VERIFIER.verify(hostname, session);
            }
        }
    }

}
