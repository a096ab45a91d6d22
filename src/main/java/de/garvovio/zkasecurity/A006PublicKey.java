package de.garvovio.zkasecurity;

import java.security.MessageDigest;
import java.security.interfaces.RSAPublicKey;

import de.garvovio.security.jce.SHA256_BCS;

/**
 * Public key of the EBICS signature version A006: RSASSA-PSS with SHA-256, MGF1 with SHA-256 and
 * trailer 0xBC.
 */
public class A006PublicKey {
    protected RSAPublicKey publicKey;

    public A006PublicKey(RSAPublicKey publicKey) {
        this.publicKey = publicKey;
    }

    public RSAPublicKey getPublicKey() {
        return publicKey;
    }

    /**
     * Same rule as A005: SHA-256 over "exponent modulus" in lower case hex.
     */
    public static byte[] getHash(RSAPublicKey key) {
        return A005PublicKey.getHash(key);
    }

    /**
     * EMSA-PSS encoding (RFC 8017, 9.1.1) of a message hash.
     *
     * @param digest the SHA-256 hash of the message
     * @param salt   the salt; EBICS uses 32 random bytes
     * @return the encoded message, ceil((modBits - 1) / 8) bytes
     */
    public byte[] getDSI(byte[] digest, byte[] salt) {
        MessageDigest sha = new SHA256_BCS().getMessageDigest();
        int hLen = 32;
        // Example for a 2048 bit modulus and a 32 byte salt: emBits 2047, emLen 256, dbLen 223; 01
        // at 190, salt at 191..222, H at 223..254, BC at 255.
        int emBits = publicKey.getModulus().bitLength() - 1;
        int emLen = (emBits + 7) / 8;
        // The minimum is hLen + salt length + 2, which is 66 bytes for a 32 byte salt.
        if (digest.length != hLen || emLen < hLen + salt.length + 2)
            throw new IllegalArgumentException("Wrong digest or salt length");
        // H = Hash(00 x 8 || mHash || salt)
        sha.update(new byte[8]);
        sha.update(digest);
        byte[] h = sha.digest(salt);
        // DB = PS || 01 || salt, masked with MGF1(H)
        byte[] em = new byte[emLen];
        int dbLen = emLen - hLen - 1;
        em[dbLen - salt.length - 1] = 0x01;
        System.arraycopy(salt, 0, em, dbLen - salt.length, salt.length);
        byte[] counter = new byte[4];
        // MGF1 gives 32 mask bytes per counter value; 223 DB bytes take 7 blocks, the last one cut
        // short. Only the low counter byte grows, which covers up to 256 blocks.
        for (int done = 0; done < dbLen; done += hLen) {
            sha.update(h);
            byte[] mask = sha.digest(counter);
            for (int i = 0; i < hLen && done + i < dbLen; i++)
                em[done + i] ^= mask[i];
            counter[3]++;
        }
        // clear the leftmost 8 * emLen - emBits bits so that the block is below the modulus
        em[0] &= (byte) (0xFF >>> (8 * emLen - emBits));
        System.arraycopy(h, 0, em, dbLen, hLen);
        em[emLen - 1] = (byte) 0xBC;
        return em;
    }
}
