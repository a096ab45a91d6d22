/*
 * Lets a BouncyCastle asymmetric block cipher be used like a JCE Cipher. init turns a JCE RSA key
 * into engine parameters through toParameters and picks the direction from the mode. doFinal then
 * runs the whole input as one block and maps engine exceptions to JCE ones. The package-private
 * constructor lets a padded engine, as in BCRSAPkcs1PaddingCipher, share this key handling and
 * exception mapping.
 */
package de.garvovio.crypto;

import org.bouncycastle.crypto.AsymmetricBlockCipher;
import org.bouncycastle.crypto.DataLengthException;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.params.RSAPrivateCrtKeyParameters;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;

/**
 * Raw RSA (no padding) on BouncyCastle's engine. Encryption with a private key is the raw
 * signature operation; its output is always as long as the modulus.
 */
public class BCRSANopaddingCipher {
    private final AsymmetricBlockCipher rsa;

    public BCRSANopaddingCipher() {
        this(new RSABlindedEngine());
    }

    BCRSANopaddingCipher(AsymmetricBlockCipher rsa) {
        this.rsa = rsa;
    }

    /**
     * @param opmode {@link Cipher#ENCRYPT_MODE} or {@link Cipher#DECRYPT_MODE}
     * @param key    an RSA public or private key
     */
    public void init(int opmode, Key key) throws InvalidKeyException {
        if (opmode != Cipher.ENCRYPT_MODE && opmode != Cipher.DECRYPT_MODE)
            throw new IllegalArgumentException("Unsupported mode " + opmode);
        try {
            // An IllegalArgumentException from the engine's init is reported as
            // InvalidKeyException, so callers see only the declared checked exception.
            rsa.init(opmode == Cipher.ENCRYPT_MODE, toParameters(key));
        } catch (IllegalArgumentException e) {
            throw new InvalidKeyException(e.getMessage(), e);
        }
    }

    public byte[] doFinal(byte[] input) throws GeneralSecurityException {
        try {
            // The whole input is a single RSA block, with no buffering across calls. Input too
            // long for the key gives DataLengthException, reported as IllegalBlockSizeException.
            // InvalidCipherTextException, as from a padding check, becomes BadPaddingException.
            return rsa.processBlock(input, 0, input.length);
        } catch (DataLengthException e) {
            throw new IllegalBlockSizeException(e.getMessage());
        } catch (InvalidCipherTextException e) {
            throw new BadPaddingException(e.getMessage());
        }
    }

    static RSAKeyParameters toParameters(Key key) throws InvalidKeyException {
        // CRT keys are tested first because RSAPrivateCrtKey extends RSAPrivateKey. In the other
        // order the CRT parameters would be dropped.
        if (key instanceof RSAPrivateCrtKey k)
            return new RSAPrivateCrtKeyParameters(k.getModulus(), k.getPublicExponent(), k.getPrivateExponent(),
                k.getPrimeP(), k.getPrimeQ(), k.getPrimeExponentP(), k.getPrimeExponentQ(), k.getCrtCoefficient());
        if (key instanceof RSAPrivateKey k)
            return new RSAKeyParameters(true, k.getModulus(), k.getPrivateExponent());
        if (key instanceof RSAPublicKey k)
            return new RSAKeyParameters(false, k.getModulus(), k.getPublicExponent());
        // A null key, or any key that is not RSA, ends here. The message names its class, or null.
        throw new InvalidKeyException("Not an RSA key: " + (key == null ? null : key.getClass().getName()));
    }
}
