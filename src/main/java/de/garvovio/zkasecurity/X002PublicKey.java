package de.garvovio.zkasecurity;

import java.security.MessageDigest;

/**
 * EBICS authentication version X002: RSA PKCS#1 v1.5 with SHA-256.
 */
public final class X002PublicKey {

    private X002PublicKey() {
    }

    /**
     * Completes the SHA-256 digest and wraps it into the DER DigestInfo that PKCS#1 v1.5 signs.
     */
    public static byte[] digest(MessageDigest md) {
        // 32 is the SHA-256 length; the prefix is the one A005PublicKey holds.
        return digestInfo(A005PublicKey.SIGPREFIX, md.digest(), 32);
    }

    static byte[] digestInfo(byte[] prefix, byte[] hash, int hashLength) {
        // A hash of another length belongs to another algorithm than the one the prefix names, so
        // it is refused.
        if (hash.length != hashLength)
            throw new IllegalArgumentException("Wrong digest length " + hash.length);
        byte[] result = new byte[prefix.length + hash.length];
        System.arraycopy(prefix, 0, result, 0, prefix.length);
        System.arraycopy(hash, 0, result, prefix.length, hash.length);
        return result;
    }
}
