package de.garvovio.crypto;

import org.bouncycastle.crypto.encodings.PKCS1Encoding;
import org.bouncycastle.crypto.engines.RSABlindedEngine;

import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;

/**
 * RSA with PKCS#1 v1.5 padding on BouncyCastle's engine: block type 2 when encrypting with a
 * public key, block type 1 (signature) when encrypting with a private key; decryption checks the
 * matching type.
 */
public class BCRSAPkcs1PaddingCipher {
    /**
     * The PKCS#1 encoding sits between the wrapper and the engine, so its padding failures are
     * reported by the wrapper as BadPaddingException.
     */
    private final BCRSANopaddingCipher rsa = new BCRSANopaddingCipher(new PKCS1Encoding(new RSABlindedEngine()));

    /**
     * @param opmode {@link javax.crypto.Cipher#ENCRYPT_MODE} or {@link javax.crypto.Cipher#DECRYPT_MODE}
     * @param key    an RSA public or private key
     */
    public void init(int opmode, Key key) throws InvalidKeyException {
        rsa.init(opmode, key);
    }

    public byte[] doFinal(byte[] input) throws GeneralSecurityException {
        return rsa.doFinal(input);
    }
}
