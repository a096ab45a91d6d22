package de.garvovio.security.jce;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * Key and certificate helpers on the JDK and BouncyCastle providers.
 */
public final class Provider {

    private Provider() {
    }

    public static RSAPublicKey buildKey(BigInteger modulus, BigInteger exponent) throws GeneralSecurityException {
        // The cast holds because the RSA KeyFactory returns an RSA public key for an
        // RSAPublicKeySpec.
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(modulus, exponent));
    }

    /**
     * @param modulus  unsigned big-endian modulus
     * @param exponent unsigned big-endian public exponent
     */
    public static RSAPublicKey buildKey(byte[] modulus, byte[] exponent) throws GeneralSecurityException {
        // Signum 1 reads the bytes as unsigned, so a leading byte of 0x80 or more does not give a
        // negative number.
        return buildKey(new BigInteger(1, modulus), new BigInteger(1, exponent));
    }

    /**
     * Hash of an A004 public key for the INI letter: RIPEMD-160 over exponent and modulus, each as
     * an unsigned 128 byte field padded with leading zeros.
     */
    public static byte[] getRipeMdHash(RSAPublicKey key) {
        // A new digest on each call, so concurrent calls share no state.
        MessageDigest md = new RIPEMD160_BCS().getMessageDigest();
        // The exponent goes in before the modulus. Swapping them gives a different hash.
        md.update(field128(key.getPublicExponent()));
        return md.digest(field128(key.getModulus()));
    }

    /**
     * Reads one or more DER or PEM encoded X.509 certificates.
     *
     * @throws IllegalArgumentException the data holds no readable certificate
     */
    public static List<Certificate> convertX509Data(byte[] data) {
        try {
            List<Certificate> certs = new ArrayList<>(
                CertificateFactory.getInstance("X.509").generateCertificates(new ByteArrayInputStream(data)));
            // An empty result is refused like unreadable data.
            if (certs.isEmpty())
                throw new IllegalArgumentException("No certificate found");
            return certs;
        } catch (CertificateException e) {
            throw new IllegalArgumentException("Not an X.509 certificate", e);
        }
    }

    private static byte[] field128(BigInteger value) {
        byte[] b = value.toByteArray();
        // toByteArray adds a zero sign byte when the top bit is set. Example: a 1024-bit modulus
        // gives 129 bytes and becomes 128 once that byte is dropped. The length check keeps zero
        // itself as one byte.
        int start = b.length > 1 && b[0] == 0 ? 1 : 0;
        int len = b.length - start;
        if (len > 128)
            throw new IllegalArgumentException("Value longer than 128 bytes");
        byte[] field = new byte[128];
        // Right-aligned. Example: exponent 65537 is the three bytes 01 00 01 in the last three
        // places, after 125 zeros.
        System.arraycopy(b, start, field, 128 - len, len);
        return field;
    }
}
