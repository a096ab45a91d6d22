package de.garvovio.security.jce;

import java.security.MessageDigest;

/**
 * SHA-256 from BouncyCastle, the counterpart of {@link RIPEMD160_BCS} (signature versions A005 and
 * A006).
 */
public class SHA256_BCS {

    /**
     * @return a new SHA-256 digest
     */
    public MessageDigest getMessageDigest() {
        // A new digest on each call, so callers need not reset or share one.
        return new org.bouncycastle.jcajce.provider.digest.SHA256.Digest();
    }
}
