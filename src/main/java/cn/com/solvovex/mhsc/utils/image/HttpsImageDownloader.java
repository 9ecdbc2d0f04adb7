/*
 * Universal Image Loader downloader that opens image connections itself, so HTTPS requests use a
 * socket factory built on FakeX509TrustManager, whose server checks go to the platform trust
 * store. The SSLContext is built once in the constructor and shared by all downloads, while the
 * connect and read timeouts come from the base class.
 */
package cn.com.solvovex.mhsc.utils.image;

import cn.com.solvovex.mhsc.utils.https.FakeX509TrustManager;
import android.content.Context;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

//重写ImageLoader 得BaseImageDownloader 得 getStreamFromNetwork方法实现https下加载图片
public class HttpsImageDownloader extends com.nostra13.universalimageloader.core.download.BaseImageDownloader {
    private SSLSocketFactory sslSocketFactory;
    //实例化一个HostnameVerifier
    final HostnameVerifier allowAllHostnameVerifier = new HostnameVerifier() {
        @Override
        public boolean verify(String s, SSLSession sslSession) {
            return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
        }
    };
    public HttpsImageDownloader(Context context) {
        super(context);
        sslSocketFactory =createSslContext().getSocketFactory();
    }

    @Override
    protected InputStream getStreamFromNetwork(String imageUri, Object extra) throws IOException {
        HttpURLConnection conn;
        URL url = null;
        try {
            url = new URL(imageUri);
        } catch (MalformedURLException e) { throw e; }
        // openConnection returns an HttpsURLConnection only for https URLs, so plain http images
        // skip the TLS settings below.
        conn = (HttpURLConnection) url.openConnection();
        conn.setConnectTimeout(connectTimeout);
        conn.setReadTimeout(readTimeout);
        if (conn instanceof HttpsURLConnection){
            ((HttpsURLConnection) conn).setSSLSocketFactory(sslSocketFactory);
            ((HttpsURLConnection) conn).setHostnameVerifier(allowAllHostnameVerifier);
        }
        // Wraps the response in a 32 KB buffer (1024 * 32 = 32768 bytes); connection or HTTP
        // failures surface from getInputStream as IOException to the loader.
        return new BufferedInputStream(conn.getInputStream(), 1024*32);
    }

    /**
     * Creates a new FakeX509TrustManager per call and asks for the "SSL" protocol; a null
     * SecureRandom lets the provider pick its default source, and if getInstance or init fails the
     * exception is only printed.
     */
    public SSLContext createSslContext(){
        TrustManager[] trustManagers = new TrustManager[]{new FakeX509TrustManager()};
        SSLContext sslContext = null;
        try {
            sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, null);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return sslContext;
    }
}
