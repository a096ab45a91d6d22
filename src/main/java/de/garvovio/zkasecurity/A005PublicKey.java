package de.garvovio.zkasecurity;

import java.nio.charset.StandardCharsets;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import de.garvovio.security.jce.SHA256_BCS;

/**
 * Public key of the EBICS signature version A005: RSASSA-PKCS1-v1_5 with SHA-256.
 */
public class A005PublicKey {
    /**
     * DER prefix of a SHA-256 DigestInfo (PKCS#1 v1.5); the 32 byte hash follows it.
     */
    protected static final byte[] SIGPREFIX = {
        0x30, 0x31, 0x30, 0x0d, 0x06, 0x09, 0x60, (byte) 0x86, 0x48, 0x01, 0x65, 0x03, 0x04, 0x02, 0x01,
        0x05, 0x00, 0x04, 0x20 };

    protected RSAPublicKey publicKey;

    public A005PublicKey(RSAPublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public RSAPublicKey getPublicKey() {
        return publicKey;
    }

    /**
     * Hash of a public key as printed on the INI letter and sent as key digest: SHA-256 over the
     * US-ASCII string "exponent modulus", both in lower case hex without leading zeros.
     */
    public static byte[] getHash(RSAPublicKey key) {
        // Example: exponent 65537 gives "10001", so the string starts with "10001 " followed by
        // the modulus.
        String s = key.getPublicExponent().toString(16) + " " + key.getModulus().toString(16);
        return new SHA256_BCS().getMessageDigest().digest(s.getBytes(StandardCharsets.US_ASCII));
    }

    /**
     * Builds the EMSA-PKCS1-v1_5 block 00 01 FF..FF 00 DigestInfo, as long as the modulus.
     *
     * @param digest the SHA-256 hash, or the complete DigestInfo (SIGPREFIX and hash)
     * @return the DSI to be signed with raw RSA
     */
    public byte[] getDsi(byte[] digest) {
        byte[] digestInfo;
        // A bare 32 byte hash gets SIGPREFIX in front; a full DigestInfo must start with exactly
        // SIGPREFIX.
        if (digest.length == 32) {
            digestInfo = X002PublicKey.digestInfo(SIGPREFIX, digest, 32);
        } else if (digest.length == SIGPREFIX.length + 32
                && Arrays.equals(SIGPREFIX, Arrays.copyOf(digest, SIGPREFIX.length))) {
            digestInfo = digest;
        } else {
            throw new IllegalArgumentException("Not a SHA-256 hash: " + digest.length + " bytes");
        }
        // Example for a 2048 bit modulus: len is 256, the 51 byte DigestInfo sits at 205..255, the
        // separator at 204, and 202 FF bytes at 2..203.
        int len = (publicKey.getModulus().bitLength() + 7) / 8;
        byte[] dsi = new byte[len];
        // dsi[0] and the separator before the DigestInfo stay zero
        dsi[1] = 0x01;
        Arrays.fill(dsi, 2, len - digestInfo.length - 1, (byte) 0xFF);
        System.arraycopy(digestInfo, 0, dsi, len - digestInfo.length, digestInfo.length);
        return dsi;
    }
}
