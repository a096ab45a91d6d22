/*
 * Stand-in for an EBICS bank server, used for local runs and tests only (see README): not part of
 * the product.
 */
package stubs.ebics;

import de.garvovio.ebics.client.CertificateAsKey;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.SignatureVersion;
import de.garvovio.ebics.security.EncryptionHandler;
import de.garvovio.security.jce.Provider;
import de.garvovio.util.Base64Util;
import de.garvovio.zkasecurity.A005PublicKey;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Properties;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.engines.RSABlindedEngine;
import org.bouncycastle.crypto.params.RSAKeyParameters;
import org.bouncycastle.crypto.signers.PSSSigner;

/**
 * A subscriber (customer and user) as the bank knows him: his state and his three public keys,
 * kept in subscribers/PARTNER.USER.properties of the data directory. INI and HIA make him READY
 * at once (the stand-in takes the place of the bank clerk who checks the letter); SPR suspends
 * him until INI and HIA come again.
 */
final class Subscriber {

    static final String NEW = "NEW", INI = "INI", HIA = "HIA", READY = "READY", SUSPENDED = "SUSPENDED";
    static final String SIG = "sig", AUTH = "auth", ENCR = "encr";

    final String partnerId;
    final String userId;
    private final File file;
    private final Properties props = new Properties();

    private Subscriber(File file, String partnerId, String userId) {
        this.file = file;
        this.partnerId = partnerId;
        this.userId = userId;
    }

    static Subscriber get(File dir, String partnerId, String userId) throws IOException {
        Subscriber s = new Subscriber(new File(dir, partnerId + "." + userId + ".properties"), partnerId, userId);
        if (s.file.exists()) {
            try (InputStream in = new FileInputStream(s.file)) {
                s.props.load(in);
            }
        }
        return s;
    }

    void save() throws IOException {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            props.store(out, "EBICS bank stand-in: subscriber " + partnerId + "/" + userId);
        }
    }

    String state() {
        return props.getProperty("state", NEW);
    }

    void setState(String state) {
        props.setProperty("state", state);
    }

    boolean isReady() {
        return READY.equals(state());
    }

    /**
     * Forgets all keys (a new initialisation after SPR).
     */
    void clearKeys() {
        props.clear();
    }

    SignatureVersion signatureVersion() {
        String v = props.getProperty("sig.version");
        return v == null ? null : SignatureVersion.getInstance(v);
    }

    void setSignatureKey(SignatureVersion version, RSAPublicKey key) {
        props.setProperty("sig.version", version.getValue());
        setKey(SIG, key);
    }

    /**
     * Keeps the certificate of a key that came as one, else exponent and modulus.
     */
    void setKey(String use, RSAPublicKey key) {
        props.remove(use + ".cert");
        if (key instanceof CertificateAsKey) {
            props.setProperty(use + ".cert", Base64Util.encode(((CertificateAsKey) key).getCertificate()));
        }
        props.setProperty(use + ".modulus", key.getModulus().toString(16));
        props.setProperty(use + ".exponent", key.getPublicExponent().toString(16));
    }

    /**
     * @return the key, as CertificateAsKey when it came with a certificate; null if unknown
     */
    RSAPublicKey key(String use) throws GeneralSecurityException {
        String cert = props.getProperty(use + ".cert");
        if (cert != null) {
            return new CertificateAsKey(Base64Util.decode(cert));
        }
        String modulus = props.getProperty(use + ".modulus");
        return modulus == null ? null
                : Provider.buildKey(new BigInteger(modulus, 16), new BigInteger(props.getProperty(use + ".exponent"), 16));
    }

    /**
     * The digest of the encryption key the bank names in DataEncryptionInfo: over the certificate
     * from H005 on, else over exponent and modulus.
     */
    byte[] encrDigest(ProtocolVersion pv) throws GeneralSecurityException {
        RSAPublicKey key = key(ENCR);
        if (pv.compareTo(ProtocolVersion.H005) >= 0 && key instanceof CertificateAsKey) {
            return EncryptionHandler.E002.getCertDigest(((CertificateAsKey) key).getCertificate());
        }
        return EncryptionHandler.E002.getHash(key);
    }

    /**
     * X002: checks the RSA PKCS#1 v1.5 signature of the DER DigestInfo.
     */
    boolean verifyAuthentication(byte[] digestInfo, byte[] signature) throws GeneralSecurityException {
        RSAPublicKey key = key(AUTH);
        Signature rsa = Signature.getInstance("NONEwithRSA");
        rsa.initVerify(Provider.buildKey(key.getModulus(), key.getPublicExponent()));
        rsa.update(digestInfo);
        return rsa.verify(signature);
    }

    /**
     * Checks an electronic signature of the given SHA-256 digest with the subscriber's signature
     * key: A005 (PKCS#1 v1.5) or A006 (PSS).
     */
    boolean verifySignature(byte[] digest, byte[] signature) throws GeneralSecurityException {
        RSAPublicKey key = key(SIG);
        SignatureVersion version = signatureVersion();
        if (key == null || digest == null || digest.length != 32) {
            return false;
        }
        BigInteger n = key.getModulus();
        BigInteger s = new BigInteger(1, signature);
        if (s.compareTo(n) >= 0) {
            return false;
        }
        if (SignatureVersion.A005.equals(version)) {
            BigInteger m = s.modPow(key.getPublicExponent(), n);
            return Arrays.equals(unsigned(m, (n.bitLength() + 7) / 8), new A005PublicKey(key).getDsi(digest));
        }
        if (!SignatureVersion.A006.equals(version)) {
            return false;
        }
        // RSASSA-PSS over the given digest: SHA-256 and MGF1 with SHA-256, a salt of 32 bytes as
        // the client makes it
        PSSSigner pss = PSSSigner.createRawSigner(new RSABlindedEngine(), new SHA256Digest());
        pss.init(false, new RSAKeyParameters(false, n, key.getPublicExponent()));
        pss.update(digest, 0, digest.length);
        return pss.verifySignature(signature);
    }

    private static byte[] unsigned(BigInteger value, int length) {
        byte[] b = value.toByteArray();
        int start = b.length > 1 && b[0] == 0 ? 1 : 0;
        if (b.length - start > length) {
            return null;
        }
        byte[] result = new byte[length];
        System.arraycopy(b, start, result, length - (b.length - start), b.length - start);
        return result;
    }
}
