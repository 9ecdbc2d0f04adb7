/*
 * Key manager that answers every alias query with one fixed alias from a given key store, so TLS
 * always presents that entry's key and certificate chain. Lookups by alias read the store
 * directly. Failures are printed and returned as null.
 */
package cn.com.solvovex.mhsc.ssl;

import java.io.FileNotFoundException;
import java.net.Socket;
import java.security.KeyStore;
import java.security.Principal;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;

import javax.net.ssl.X509KeyManager;

public class ClientKeyManager implements X509KeyManager {
    private KeyStore keyStore;
    private String alias;
    private String password;

    /**
     * Package-private. The store must already be loaded, and password unlocks the key entry.
     */
    ClientKeyManager(KeyStore store, String alias, String password) {
        keyStore = store;
        this.alias = alias;
        this.password = password;
    }

    @Override
    public String chooseClientAlias(String[] keyTypes, Principal[] issuers,
                                    Socket socket) {
        // Key types, issuers and socket are ignored, so the same alias is offered whatever the
        // peer asks for.
        return  alias;
    }

    @Override
    public String chooseServerAlias(String keyType, Principal[] issuers,
                                    Socket socket) {

        return  alias;
    }

    @Override
    public X509Certificate[] getCertificateChain(String alias) {
        try {

            // Uses the alias argument, which shadows the field of the same name.
            Certificate[] certs = keyStore.getCertificateChain(alias);
            if (certs == null) {
                // Thrown only to reach the catch below, which turns a missing chain into a null
                // return.
                throw new FileNotFoundException("no certificate found for alias:"
                        + alias);
            }
            X509Certificate[] x509Certs = new X509Certificate[certs.length];
            // arraycopy type-checks each element, so a certificate that is not X.509 throws
            // ArrayStoreException and also ends in null.
            System.arraycopy(certs, 0, x509Certs, 0, certs.length);
            return x509Certs;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String[] getClientAliases(String keyType, Principal[] issuers) {

        return new String[] { alias };
    }

    @Override
    public PrivateKey getPrivateKey(String alias) {

        try {

            // The cast assumes the entry holds a private key. A null password is passed on as
            // null, and an alias with no entry makes getKey return null.
            return (PrivateKey) keyStore.getKey(alias, password == null ? null :
                    password.toCharArray());

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public String[] getServerAliases(String keyType, Principal[] issuers) {
        return new String[] {alias};
    }

}
