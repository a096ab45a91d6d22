/*
 * Stand-in for an EBICS bank server, used for local runs and tests only (see README): not part of
 * the product.
 */
package stubs.ebics;

import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.security.AuthenticationHandler;
import de.garvovio.ebics.security.EncryptionHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;

import javax.crypto.Cipher;
import javax.security.auth.x500.X500Principal;

/**
 * The bank's authentication (X002) and encryption (E002) keys with their self-signed certificates,
 * kept in bank-keys.p12 of the data directory; made at the first start.
 */
final class BankKeys {

    private static final char[] PASSWORD = "ebics-stand-in".toCharArray();

    private final PrivateKey authPrivate;
    private final PrivateKey encrPrivate;
    final X509Certificate authCert;
    final X509Certificate encrCert;

    private BankKeys(KeyStore store) throws GeneralSecurityException {
        authPrivate = (PrivateKey) store.getKey("x002", PASSWORD);
        encrPrivate = (PrivateKey) store.getKey("e002", PASSWORD);
        authCert = (X509Certificate) store.getCertificate("x002");
        encrCert = (X509Certificate) store.getCertificate("e002");
    }

    static BankKeys load(File file, String hostId) throws GeneralSecurityException, IOException {
        KeyStore store = KeyStore.getInstance("PKCS12");
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                store.load(in, PASSWORD);
            }
            return new BankKeys(store);
        }
        store.load(null, null);
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        // key usage: 128 digital signature (authentication), 32 key encipherment (encryption)
        add(store, "x002", generator.generateKeyPair(), hostId + " X002", 128);
        add(store, "e002", generator.generateKeyPair(), hostId + " E002", 32);
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, PASSWORD);
        }
        return new BankKeys(store);
    }

    private static void add(KeyStore store, String alias, KeyPair keys, String cn, int keyUsage)
            throws GeneralSecurityException {
        X509Certificate cert = EncryptionHandler.createSelfSignedCertificate(keys,
                new X500Principal("CN=" + cn + ", O=EBICS bank stand-in"), false, keyUsage);
        store.setKeyEntry(alias, keys.getPrivate(), PASSWORD, new Certificate[] { cert });
    }

    RSAPublicKey authKey() {
        return (RSAPublicKey) authCert.getPublicKey();
    }

    RSAPublicKey encrKey() {
        return (RSAPublicKey) encrCert.getPublicKey();
    }

    /**
     * The digest of the authentication key as the client computes it: over the certificate from
     * H005 on, else over exponent and modulus.
     */
    byte[] authDigest(ProtocolVersion pv) throws GeneralSecurityException {
        return pv.compareTo(ProtocolVersion.H005) >= 0 ? EncryptionHandler.E002.getCertDigest(authCert.getEncoded())
                : AuthenticationHandler.X002.getHash(authKey());
    }

    byte[] encrDigest(ProtocolVersion pv) throws GeneralSecurityException {
        return pv.compareTo(ProtocolVersion.H005) >= 0 ? EncryptionHandler.E002.getCertDigest(encrCert.getEncoded())
                : EncryptionHandler.E002.getHash(encrKey());
    }

    /**
     * X002: RSA PKCS#1 v1.5 over the DER DigestInfo of the SHA-256 digest.
     */
    byte[] authenticate(byte[] digestInfo) throws GeneralSecurityException {
        Signature rsa = Signature.getInstance("NONEwithRSA");
        rsa.initSign(authPrivate);
        rsa.update(digestInfo);
        return rsa.sign();
    }

    /**
     * E002: the transaction key, RSA PKCS#1 v1.5 encrypted to the bank's encryption key.
     */
    byte[] decryptTransactionKey(byte[] encrypted) throws GeneralSecurityException {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, encrPrivate);
        return rsa.doFinal(encrypted);
    }
}
