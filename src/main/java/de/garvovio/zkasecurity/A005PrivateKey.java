/*
 * Pairs an RSA private key with the inherited publicKey field. The pair is either generated, taken
 * from an existing KeyPair or split keys, or decrypted from a password-protected store. toPKCS and
 * fromPKCS go through KeyStore, using the callback's password or EMPTY_PWD when the callback is
 * null. sign applies raw, unpadded RSA with the private key to a DSI. It builds the DSI itself
 * from short input and checks that longer input already is one.
 */
package de.garvovio.zkasecurity;

import de.garvovio.crypto.BCRSANopaddingCipher;

import javax.crypto.Cipher;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Arrays;

/**
 * RSA private key implementation for key sizes from 1536 to 16384 bits.
 */
public class A005PrivateKey extends A005PublicKey implements RSAPrivateKey {
    /**
     * Fallback password for fromPKCS and toPKCS when no callback is passed.
     */
    private static final char[] EMPTY_PWD = "".toCharArray();

    private java.security.interfaces.RSAPrivateKey privKey = null;


    public A005PrivateKey(int bitLength, SecureRandom random) throws GeneralSecurityException {
        // The superclass receives null because the pair exists only after the size check;
        // publicKey is assigned directly once generation finishes.
        super((java.security.interfaces.RSAPublicKey) null);
        // The accepted range is inclusive at both ends, so 1536 and 16384 pass and 1535 is
        // rejected.
        if (bitLength < 1536 || bitLength > 16384)
            throw new IllegalArgumentException("Wrong bit length " + bitLength);
        KeyPairGenerator gen = DirectSecurity.getRSAKeyPairGenerator();
        RSAKeyGenParameterSpec KEYGEN_PARAMETER = new RSAKeyGenParameterSpec(bitLength,
            RSAKeyGenParameterSpec.F4);
        // With a null random, the generator falls back to its own default randomness source.
        if (random != null) gen.initialize(KEYGEN_PARAMETER, random);
        else gen.initialize(KEYGEN_PARAMETER);
        KeyPair pair = gen.generateKeyPair();
        publicKey = (java.security.interfaces.RSAPublicKey) pair.getPublic();
        privKey = (java.security.interfaces.RSAPrivateKey) pair.getPrivate();
    }

    public A005PrivateKey(KeyPair pair) {
        // The casts fail with ClassCastException if the pair does not hold RSA keys.
        super((java.security.interfaces.RSAPublicKey)pair.getPublic());
        privKey = (java.security.interfaces.RSAPrivateKey)pair.getPrivate();
    }

    public A005PrivateKey(java.security.interfaces.RSAPrivateKey privKey, java.security.interfaces.RSAPublicKey pubKey) {
        super(pubKey);
        this.privKey = privKey;
    }

    public static A005PrivateKey fromPKCS(byte[] data, PasswordCallback passwordCallback) throws IOException, GeneralSecurityException {
        char[] pwd = EMPTY_PWD;
        if (passwordCallback!=null) pwd = passwordCallback.getPassword();
        // decryptStore yields a KeyPair, which goes through the KeyPair constructor.
        return new A005PrivateKey(KeyStore.decryptStore(data, pwd));
    }

    @Override
    public byte[] toPKCS(PasswordCallback passwordCallback) {
        char[] pwd = EMPTY_PWD;
        if (passwordCallback!=null) pwd = passwordCallback.getPassword();
        // Only the private key is handed to encryptStore.
        return KeyStore.encryptStore(getPrivateKey(), pwd);
    }


    @Override
    public java.security.interfaces.RSAPrivateKey getPrivateKey() {
        return privKey;
    }

    /**
     * Signs the given data with raw RSA (no padding).
     * Short input is first expanded into the DSI.
     *
     * @param dsi Digitale Signatureintervall, or a short value to expand into one
     * @return the signature
     */
    public byte[] sign(byte[] dsi) {
        // short input is expanded into the DSI first
        if (dsi.length <= 32 + SIGPREFIX.length) {
            // Input of at most 32 + SIGPREFIX.length bytes is expanded by getDsi. Longer input is
            // signed only if it equals getDsi applied to its own last 32 bytes; otherwise an
            // IllegalArgumentException is thrown.
            dsi = getDsi(dsi);
        } else if (!Arrays.equals(dsi, getDsi(Arrays.copyOfRange(dsi, dsi.length - 32, dsi.length)))) {
            throw new IllegalArgumentException("Input is not a valid DSI");
        }
        try {
            // Encrypting with the private key and no padding is the raw RSA private-key operation
            // whose output is the signature. A fresh cipher is created per call.
            BCRSANopaddingCipher rsa = new BCRSANopaddingCipher();
            rsa.init(Cipher.ENCRYPT_MODE, privKey);
            return rsa.doFinal(dsi);
        } catch (GeneralSecurityException gse) {
            // Checked crypto errors are rethrown unchecked, so sign declares no exceptions.
            throw new RuntimeException(gse);
        }
    }
}
