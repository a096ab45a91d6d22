package de.garvovio.zkasecurity;

import java.security.MessageDigest;

/**
 * EBICS authentication version X001: RSA PKCS#1 v1.5 with SHA-1.
 */
public final class X001PublicKey {
    /** DER prefix of a SHA-1 DigestInfo. */
    private static final byte[] PREFIX = {
        0x30, 0x21, 0x30, 0x09, 0x06, 0x05, 0x2b, 0x0e, 0x03, 0x02, 0x1a, 0x05, 0x00, 0x04, 0x14 };

    /**
     * Only static helpers; no instances.
     */
    private X001PublicKey() {
    }

    /**
     * Completes the SHA-1 digest and wraps it into the DER DigestInfo that PKCS#1 v1.5 signs.
     */
    public static byte[] digest(MessageDigest md) {
        // 20 is the SHA-1 length, and md.digest() also resets md. The result is 15 + 20 = 35
        // bytes.
        return X002PublicKey.digestInfo(PREFIX, md.digest(), 20);
    }
}
