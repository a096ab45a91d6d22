/*
 * Holds an RSA private key together with the inherited publicKey field, with the same generation,
 * key-pair and KeyStore paths as the A005 variant. sign differs: it builds the DSI from a digest
 * and a salt via getDSI and signs it with raw, unpadded RSA. It does not accept a ready-made DSI.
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

/**
 * RSA private key implementation for key sizes from 1536 to 16384 bits.
 */
public class A006PrivateKey extends A006PublicKey implements RSAPrivateKey {
    private static final char[] EMPTY_PWD = "".toCharArray();

    /**
     * Final, so each constructor must assign it exactly once.
     */
    private final java.security.interfaces.RSAPrivateKey privKey;


    public A006PrivateKey(int bitLength, SecureRandom random) throws GeneralSecurityException {
        // The superclass receives null because the pair exists only after the size check;
        // publicKey is assigned directly once generation finishes.
        super((java.security.interfaces.RSAPublicKey) null);
        // The accepted range is inclusive at both ends.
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

    public A006PrivateKey(KeyPair pair) {
        super((java.security.interfaces.RSAPublicKey)pair.getPublic());
        privKey = (java.security.interfaces.RSAPrivateKey)pair.getPrivate();
    }

    public A006PrivateKey(java.security.interfaces.RSAPrivateKey privKey, java.security.interfaces.RSAPublicKey pubKey) {
        super(pubKey);
        this.privKey = privKey;
    }

    public static A006PrivateKey fromPKCS(byte[] data, PasswordCallback passwordCallback) throws IOException, GeneralSecurityException {
        char[] pwd = EMPTY_PWD;
        if (passwordCallback!=null) pwd = passwordCallback.getPassword();
        // decryptStore yields a KeyPair, which goes through the KeyPair constructor.
        return new A006PrivateKey(KeyStore.decryptStore(data, pwd));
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
     * Builds the DSI from the digest and salt and signs it with raw RSA (no padding).
     *
     * @param digest the hashes
     * @param salt   the salt for the DSI
     * @return the signature
     */
    public byte[] sign(byte[] digest, byte[] salt) {
        // Callers pass the digest and salt, never a finished DSI.
        byte[] toSign = getDSI(digest, salt);

        try {
            // Encrypting with the private key and no padding is the raw RSA private-key operation.
            // Checked errors come back unchecked.
            BCRSANopaddingCipher rsa = new BCRSANopaddingCipher();
            rsa.init(Cipher.ENCRYPT_MODE, privKey);
            return rsa.doFinal(toSign);
        } catch (GeneralSecurityException gse) {
            throw new RuntimeException(gse);
        }
    }
}
