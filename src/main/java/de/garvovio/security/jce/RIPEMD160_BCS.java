package de.garvovio.security.jce;

import java.security.MessageDigest;

/**
 * RIPEMD-160, which the JDK lacks, from BouncyCastle (used by signature version A004).
 */
public class RIPEMD160_BCS {

    /**
     * @return a new RIPEMD-160 digest
     */
    public MessageDigest getMessageDigest() {
        // A new digest on each call, so callers need not reset or share one.
        return new org.bouncycastle.jcajce.provider.digest.RIPEMD160.Digest();
    }
}
