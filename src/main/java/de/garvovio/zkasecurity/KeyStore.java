/*
 * Encrypts small data blobs and RSA private keys under a password. Every path gets its AES-256 key
 * from deriveKey, using a fresh salt when writing or the stored salt when reading, and random
 * draws all salts, nonces and IVs from one shared SecureRandom. encryptData and decryptData work
 * as a pair over a flat byte layout. encryptStore and decryptStore work as a pair over a DER
 * structure that records its own salt, iteration count and IV. Output of one pair cannot be read
 * by the other.
 */
package de.garvovio.zkasecurity;

import org.bouncycastle.asn1.ASN1Encoding;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.DERNull;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.nist.NISTObjectIdentifiers;
import org.bouncycastle.asn1.pkcs.EncryptedPrivateKeyInfo;
import org.bouncycastle.asn1.pkcs.EncryptionScheme;
import org.bouncycastle.asn1.pkcs.KeyDerivationFunc;
import org.bouncycastle.asn1.pkcs.PBES2Parameters;
import org.bouncycastle.asn1.pkcs.PBKDF2Params;
import org.bouncycastle.asn1.pkcs.PKCSObjectIdentifiers;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;
import org.bouncycastle.crypto.PBEParametersGenerator;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.SecureRandom;
import java.security.interfaces.RSAPrivateCrtKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.util.Arrays;

/**
 * Password based encryption of keys and small data. The key is always derived with PBKDF2
 * (HMAC-SHA256, 16 byte salt, 100000 iterations) from the UTF-8 bytes of the password; the empty
 * password is allowed.
 * <ul>
 * <li>Key stores ({@link #encryptStore}) are DER encoded PKCS#8 EncryptedPrivateKeyInfo with PBES2
 * and AES-256-CBC, readable by other PKCS#8 tools.</li>
 * <li>Data ({@link #encryptData}) is salt (16 bytes), nonce (12 bytes), then AES-256-GCM cipher text
 * with its 16 byte tag, so a wrong password is always detected.</li>
 * </ul>
 */
public final class KeyStore {
    /**
     * New data and new stores use this count. decryptData reuses it, while decryptStore takes the
     * count recorded in the store.
     */
    private static final int ITERATIONS = 100000;
    private static final int SALT_LENGTH = 16;
    /**
     * 12 bytes is the standard GCM nonce size. A fresh nonce is drawn for every encryptData call.
     */
    private static final int NONCE_LENGTH = 12;
    private static final SecureRandom RANDOM = new SecureRandom();

    private KeyStore() {
    }

    public static byte[] encryptData(byte[] data, char[] password) throws InvalidPasswordException {
        if (password == null)
            throw new InvalidPasswordException("No password");
        // Each call gets a new salt and therefore a new key, so the same password and data give
        // different output every time.
        byte[] salt = random(SALT_LENGTH);
        byte[] nonce = random(NONCE_LENGTH);
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            // 128 is the tag length in bits. doFinal appends the 16-byte tag, so enc is
            // data.length + 16 bytes long.
            c.init(Cipher.ENCRYPT_MODE, deriveKey(password, salt, ITERATIONS), new GCMParameterSpec(128, nonce));
            byte[] enc = c.doFinal(data);
            // For example, 100 bytes of data give 16 + 12 + 116 = 144 bytes.
            byte[] result = new byte[SALT_LENGTH + NONCE_LENGTH + enc.length];
            System.arraycopy(salt, 0, result, 0, SALT_LENGTH);
            System.arraycopy(nonce, 0, result, SALT_LENGTH, NONCE_LENGTH);
            System.arraycopy(enc, 0, result, SALT_LENGTH + NONCE_LENGTH, enc.length);
            return result;
        } catch (GeneralSecurityException e) {
            // Failures here come from setting up the cipher, not from the password, so they are
            // thrown unchecked.
            throw new IllegalStateException("AES-GCM not available", e);
        }
    }

    public static byte[] decryptData(byte[] data, char[] password) throws InvalidPasswordException {
        // The lower bound 44 = 16 + 12 + 16 is exactly the output for empty data. Anything shorter
        // cannot have come from encryptData.
        if (password == null || data == null || data.length < SALT_LENGTH + NONCE_LENGTH + 16)
            throw new InvalidPasswordException("No password or no encrypted data");
        byte[] salt = Arrays.copyOf(data, SALT_LENGTH);
        try {
            Cipher c = Cipher.getInstance("AES/GCM/NoPadding");
            // The nonce is read in place from bytes 16 to 27, directly after the salt.
            c.init(Cipher.DECRYPT_MODE, deriveKey(password, salt, ITERATIONS),
                new GCMParameterSpec(128, data, SALT_LENGTH, NONCE_LENGTH));
            // The cipher text and tag start at offset 28. GCM verifies the tag before any plain
            // text is returned.
            return c.doFinal(data, SALT_LENGTH + NONCE_LENGTH, data.length - SALT_LENGTH - NONCE_LENGTH);
        } catch (BadPaddingException e) {
            // AEADBadTagException: wrong password or altered data
            throw new InvalidPasswordException("Wrong password", e);
        } catch (GeneralSecurityException e) {
            // Any other GeneralSecurityException points to the cipher setup rather than the
            // password.
            throw new IllegalStateException("AES-GCM not available", e);
        }
    }

    /**
     * @return the private key as PKCS#8 EncryptedPrivateKeyInfo (PBES2, AES-256-CBC)
     */
    public static byte[] encryptStore(java.security.interfaces.RSAPrivateKey privKey, char[] password) {
        byte[] salt = random(SALT_LENGTH);
        // The IV length of 16 bytes matches the AES block size that CBC needs.
        byte[] iv = random(16);
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, deriveKey(password, salt, ITERATIONS), new IvParameterSpec(iv));
            // getEncoded yields the PKCS#8 PrivateKeyInfo bytes, which decryptStore later parses
            // back with PKCS8EncodedKeySpec.
            byte[] enc = c.doFinal(privKey.getEncoded());
            // The 32 is the key length in bytes, matching the 256-bit key from deriveKey.
            // Recording salt, count and PRF lets a reader derive the same key again.
            PBKDF2Params kdf = new PBKDF2Params(salt, ITERATIONS, 32,
                new AlgorithmIdentifier(PKCSObjectIdentifiers.id_hmacWithSHA256, DERNull.INSTANCE));
            PBES2Parameters pbes2 = new PBES2Parameters(
                new KeyDerivationFunc(PKCSObjectIdentifiers.id_PBKDF2, kdf),
                new EncryptionScheme(NISTObjectIdentifiers.id_aes256_CBC, new DEROctetString(iv)));
            return new EncryptedPrivateKeyInfo(new AlgorithmIdentifier(PKCSObjectIdentifiers.id_PBES2, pbes2), enc)
                .getEncoded(ASN1Encoding.DER);
        } catch (GeneralSecurityException | IOException e) {
            throw new IllegalStateException("Cannot encrypt key store", e);
        }
    }

    /**
     * Opens a store written by {@link #encryptStore}; the public key is rebuilt from the CRT key.
     *
     * @throws IOException              the data is no PBES2/AES-256-CBC PKCS#8 store
     * @throws InvalidPasswordException the password does not open the store
     */
    public static KeyPair decryptStore(byte[] data, char[] password) throws IOException, GeneralSecurityException {
        PBES2Parameters pbes2;
        PBKDF2Params kdf;
        byte[] iv;
        byte[] enc;
        try {
            // Malformed input makes the Bouncy Castle getInstance calls throw unchecked
            // exceptions, which the catch below turns into IOException.
            EncryptedPrivateKeyInfo info = EncryptedPrivateKeyInfo.getInstance(data);
            AlgorithmIdentifier alg = info.getEncryptionAlgorithm();
            if (!PKCSObjectIdentifiers.id_PBES2.equals(alg.getAlgorithm()))
                throw new IOException("Not a PBES2 key store: " + alg.getAlgorithm());
            pbes2 = PBES2Parameters.getInstance(alg.getParameters());
            kdf = PBKDF2Params.getInstance(pbes2.getKeyDerivationFunc().getParameters());
            // Only the algorithm combination that encryptStore writes is accepted; any other OID
            // is rejected before decryption.
            if (!PKCSObjectIdentifiers.id_PBKDF2.equals(pbes2.getKeyDerivationFunc().getAlgorithm())
                || !PKCSObjectIdentifiers.id_hmacWithSHA256.equals(kdf.getPrf().getAlgorithm())
                || !NISTObjectIdentifiers.id_aes256_CBC.equals(pbes2.getEncryptionScheme().getAlgorithm()))
                throw new IOException("Unsupported key store encryption");
            iv = ASN1OctetString.getInstance(pbes2.getEncryptionScheme().getParameters()).getOctets();
            enc = info.getEncryptedData();
        } catch (IllegalArgumentException | IllegalStateException | ClassCastException e) {
            throw new IOException("Not a PKCS#8 key store", e);
        }
        byte[] plain;
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // Salt and iteration count come from the store itself, so stores written with a
            // different count still open.
            c.init(Cipher.DECRYPT_MODE, deriveKey(password, kdf.getSalt(), kdf.getIterationCount().intValueExact()),
                new IvParameterSpec(iv));
            // With CBC, a wrong password usually shows up as bad padding. Occasionally the padding
            // is still valid, and that case is caught below.
            plain = c.doFinal(enc);
        } catch (BadPaddingException e) {
            throw new InvalidPasswordException("Wrong password", e);
        }
        // Errors from the key factory outside the cases below pass to the caller as
        // GeneralSecurityException.
        KeyFactory kf = KeyFactory.getInstance("RSA");
        java.security.PrivateKey key;
        try {
            key = kf.generatePrivate(new PKCS8EncodedKeySpec(plain));
        } catch (InvalidKeySpecException e) {
            // a wrong password that happened to give valid padding
            throw new InvalidPasswordException("Wrong password", e);
        }
        // Only a CRT key carries the public exponent, which is needed to rebuild the public key.
        if (!(key instanceof RSAPrivateCrtKey crt))
            throw new IOException("Key store holds no RSA CRT key");
        return new KeyPair(kf.generatePublic(new RSAPublicKeySpec(crt.getModulus(), crt.getPublicExponent())), key);
    }

    private static SecretKeySpec deriveKey(char[] password, byte[] salt, int iterations) {
        PKCS5S2ParametersGenerator gen = new PKCS5S2ParametersGenerator(new SHA256Digest());
        // The password characters are encoded as UTF-8, so a non-ASCII password derives the same
        // key whatever the platform charset.
        gen.init(PBEParametersGenerator.PKCS5PasswordToUTF8Bytes(password), salt, iterations);
        // 256 bits give the 32-byte key of AES-256, for both GCM and CBC.
        return new SecretKeySpec(((KeyParameter) gen.generateDerivedParameters(256)).getKey(), "AES");
    }

    private static byte[] random(int length) {
        byte[] b = new byte[length];
        // One SecureRandom is shared by all calls and is seeded by the platform.
        RANDOM.nextBytes(b);
        return b;
    }
}
