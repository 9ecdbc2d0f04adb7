/*
 * Builds and caches a TLS socket factory from two key stores bundled as raw resources. On first
 * use, getSocketFactory calls initSslContext. That loads a PKCS12 client store into key managers
 * and a BKS store into trust managers, then initializes a TLS SSLContext with both. The resulting
 * factory is kept for later calls.
 */
package cn.com.solvovex.mhsc.ssl;

import android.content.Context;

import cn.com.solvovex.mhsc.R;

import java.io.InputStream;
import java.security.KeyStore;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;

public class SslSocketFactoryProvider {
    private Context context;
    private SSLSocketFactory socketFactory;


    public SslSocketFactoryProvider(Context context) {
        this.context = context;
    }

    /**
     * With an alias, the store is wrapped in ClientKeyManager so only that entry is presented.
     * Without one, the platform's default key manager chooses entries itself.
     */
    private KeyManager[] loadKeyManagers( int resourceId,String password,String alias)throws Exception{
        KeyStore pkcs12Store = KeyStore.getInstance("PKCS12");
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        // The resource stream is closed even if loading throws, for example on a wrong password.
        try {
            pkcs12Store.load(inputStream,password.toCharArray());
        } finally {
            inputStream.close();
        }
        if(alias != null) {
            //use user defined key manager.
            return new KeyManager[]{new ClientKeyManager(pkcs12Store, alias, password)};
        }else{
            KeyManagerFactory keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            keyManagerFactory.init(pkcs12Store, password == null ? null:password.toCharArray());
            return keyManagerFactory.getKeyManagers();
        }
    }

    private TrustManager[] loadTrustManagers(int resourceId,String password) throws Exception{
        // Trust anchors come from a BKS store; the factory turns them into trust managers that
        // check server chains against its entries.
        KeyStore pkcs12Store = KeyStore.getInstance("bks");
        InputStream inputStream = context.getResources().openRawResource(resourceId);
        try {
            pkcs12Store.load(inputStream,password.toCharArray());
        } finally {
            inputStream.close();
        }
        TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagerFactory.init(pkcs12Store);
        return trustManagerFactory.getTrustManagers();
    }

    private void initSslContext() throws Exception {
        KeyManager[] keyManagers = loadKeyManagers(R.raw.mhscclientsocket,"KEYSTORE_PASSWORD","mhsc");
        TrustManager[] trustManagers = loadTrustManagers(R.raw.mhssclientsocket,"KEYSTORE_PASSWORD");
        SSLContext sslContext = SSLContext.getInstance("TLS");
        // A null SecureRandom makes SSLContext use its default source of randomness.
        sslContext.init(keyManagers,trustManagers,null);
        socketFactory = sslContext.getSocketFactory();
    }

    public SSLSocketFactory getSocketFactory() throws Exception{
        // Built lazily. If initialization throws, socketFactory stays null and the next call tries
        // again.
        if(socketFactory == null){
            initSslContext();
        }

        return  socketFactory;

    }


}
