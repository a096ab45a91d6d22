package de.garvovio.ebics.security;

import de.garvovio.crypto.BCRSAPkcs1PaddingCipher;
import de.garvovio.ebics.schema.signature.X509Data;
import de.garvovio.ebics.schema.types.EncryptionVersion;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.PubKeyDigest;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import org.bouncycastle.asn1.x509.Extension;
import org.bouncycastle.asn1.x509.KeyUsage;
import org.bouncycastle.cert.X509v3CertificateBuilder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.operator.OperatorCreationException;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;

/**
 * Instances of this class deal with the EBICS encryption versions: E001 (H002, 2-key triple DES,
 * key hashes with SHA-1) and E002 (H003 and later, AES-128). Order and signature data are
 * compressed (zlib) and encrypted in CBC mode with a zero IV and ISO 10126 padding under a random
 * 128 bit transaction key, which travels RSA (PKCS#1 v1.5) encrypted to the recipient's key. There
 * is one shared instance per version.
 */
public final class EncryptionHandler {

	/**
	 * Also used by AuthenticationHandler.X002 as its digest algorithm URI.
	 */
	public static final String SHA256_ALGORITHM = "http://www.w3.org/2001/04/xmlenc#sha256";

	public static final EncryptionHandler E001 = new EncryptionHandler(EncryptionVersion.E001, "SHA-1",
			"http://www.w3.org/2000/09/xmldsig#sha1", "DESede", 8);

	public static final EncryptionHandler E002 = new EncryptionHandler(EncryptionVersion.E002, "SHA-256",
			SHA256_ALGORITHM, "AES", 16);

	/**
	 * Shared by all instances; every nextBytes call synchronizes on it.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	private final EncryptionVersion version;
	private final String digestName;
	private final String digestAlgorithm;
	private final String cipherName;
	/**
	 * Cipher block size in bytes: 8 for DESede, 16 for AES. It also sizes the zero IV and, at 8,
	 * selects the key expansion in cipher().
	 */
	private final int blockLength;

	private EncryptionHandler(EncryptionVersion version, String digestName, String digestAlgorithm, String cipherName,
			int blockLength) {
		this.version = version;
		this.digestName = digestName;
		this.digestAlgorithm = digestAlgorithm;
		this.cipherName = cipherName;
		this.blockLength = blockLength;
	}

	/**
	 * H002 encrypts with E001, every later version with E002.
	 */
	public static EncryptionHandler getInstance(ProtocolVersion protocolVersion) {
		// Every version up to and including H002 maps to E001.
		return protocolVersion.compareTo(ProtocolVersion.H002) <= 0 ? E001 : E002;
	}

	public static EncryptionHandler getInstance(EncryptionVersion version) {
		if (EncryptionVersion.E001.equals(version))
			return E001;
		if (EncryptionVersion.E002.equals(version))
			return E002;
		// A null version also ends here.
		throw new IllegalArgumentException("Unknown encryption version " + version);
	}

	public EncryptionVersion getVersion() {
		return version;
	}

	/**
	 * Hash of a public key as sent in the key digests and printed on the HIA letter: taken over the
	 * US-ASCII string "exponent modulus", both lower case hex without leading zeros.
	 */
	public byte[] getHash(RSAPublicKey key) {
		return hashKey(key, digestName);
	}

	/**
	 * SHA-256 over the DER encoding of a certificate (the key digest from H005 on).
	 */
	public byte[] getCertDigest(byte[] certificate) {
		// Always SHA-256, whatever this handler's digestName is.
		return messageDigest("SHA-256").digest(certificate);
	}

	/**
	 * Digest of the main certificate of an X509Data element.
	 */
	public byte[] getCertDigest(X509Data x509Data) {
		// Slot 1 of getMainKey() is taken as the DER certificate bytes; the cast fails if it holds
		// anything else.
		return getCertDigest((byte[]) x509Data.getMainKey()[1]);
	}

	public boolean verifyDigest(PubKeyDigest digest, byte[] expected) {
		// A missing digest never verifies. Only the bytes are compared, not the version or
		// algorithm the digest names.
		return digest != null && Arrays.equals(digest.getValue(), expected);
	}

	public boolean verifyDigest(PubKeyDigest digest, RSAPublicKey key) {
		return verifyDigest(digest, getHash(key));
	}

	public PubKeyDigest createPubKeyDigest(byte[] digest) {
		return new PubKeyDigest(digest, version.getValue(), digestAlgorithm);
	}

	/**
	 * A new random transaction key (16 bytes; for E001 the two DES keys K1 K2 of K1 K2 K1).
	 */
	public SecretKeySpec createTransactionKey() {
		// Always 16 bytes, for AES-128 as well as two-key DES; cipher() expands the DES key to 24
		// bytes.
		byte[] key = new byte[16];
		synchronized (RANDOM) {
			RANDOM.nextBytes(key);
		}
		return new SecretKeySpec(key, cipherName);
	}

	/**
	 * The transaction key encrypted for the owner of the given public key.
	 */
	public byte[] getEncoded(RSAPublicKey key, SecretKeySpec transactionKey) throws IOException {
		try {
			BCRSAPkcs1PaddingCipher rsa = new BCRSAPkcs1PaddingCipher();
			rsa.init(Cipher.ENCRYPT_MODE, key);
			// The RSA block carries the raw 16 key bytes, which the recipient passes to
			// getDecoded.
			return rsa.doFinal(transactionKey.getEncoded());
		} catch (GeneralSecurityException gse) {
			throw new IOException("Cannot encrypt transaction key", gse);
		}
	}

	/**
	 * The transaction key from its decrypted bytes.
	 *
	 * @throws IllegalArgumentException the key is not 16 bytes long
	 */
	public SecretKeySpec getDecoded(byte[] key) {
		if (key.length != 16)
			throw new IllegalArgumentException("Wrong transaction key length " + key.length);
		return new SecretKeySpec(key, cipherName);
	}

	/**
	 * The length of the encryption of plainLength bytes: the padding adds 1 to a block length bytes.
	 */
	public long getEncryptedLength(long plainLength) {
		// Examples for AES: 32 bytes give (2 + 1) * 16 = 48, and 33 also give 48. An exact
		// multiple still gets a whole extra block. For DES, 10 bytes give 16.
		return (plainLength / blockLength + 1) * blockLength;
	}

	public InputStream encryptContent(SecretKeySpec transactionKey, InputStream plain) throws IOException {
		// Encryption happens as the stream is read, and the padding is written only at the end of
		// plain, so the stream must be read to its end.
		return new CipherInputStream(plain, cipher(Cipher.ENCRYPT_MODE, transactionKey));
	}

	public InputStream decryptContent(SecretKeySpec transactionKey, InputStream encrypted) throws IOException {
		// Decryption errors show up only while the returned stream is read, not in this call.
		return new CipherInputStream(encrypted, cipher(Cipher.DECRYPT_MODE, transactionKey));
	}

	private Cipher cipher(int mode, SecretKeySpec transactionKey) throws IOException {
		try {
			byte[] key = transactionKey.getEncoded();
			// E001 pads as ANSI X9.23, which ISO 10126 reads the same way: only the last byte counts.
			// Its two-key triple DES key K1 K2 becomes K1 K2 K1 for the JCE.
			if (blockLength == 8) {
				// Bytes 0 to 15 stay, and bytes 0 to 7 are copied again to positions 16 to 23.
				key = Arrays.copyOf(key, 24);
				System.arraycopy(key, 0, key, 16, 8);
			}
			Cipher cipher = Cipher.getInstance(cipherName + "/CBC/ISO10126Padding");
			// The IV is one block of zero bytes: 8 for DES, 16 for AES. Both sides must use the
			// same IV.
			cipher.init(mode, new SecretKeySpec(key, cipherName), new IvParameterSpec(new byte[blockLength]));
			return cipher;
		} catch (GeneralSecurityException gse) {
			throw new IOException("Cannot set up " + cipherName, gse);
		}
	}

	/**
	 * Creates a self-signed X.509 v3 certificate (SHA256withRSA) for an EBICS key.
	 *
	 * @param keys the key pair, its private key signs the certificate
	 * @param dn subject and issuer
	 * @param endless true: valid until {@link SignatureHandler#ENDLESS_CERT_EXPIRATION}, false: for
	 *            five years
	 * @param keyUsage the key usage bits as in BouncyCastle's KeyUsage: 64 (non repudiation) for the
	 *            signature key, 128 (digital signature) for the authentication key, 32 (key
	 *            encipherment) for the encryption key
	 */
	public static X509Certificate createSelfSignedCertificate(KeyPair keys, X500Principal dn, boolean endless,
			int keyUsage) throws GeneralSecurityException {
		long now = System.currentTimeMillis();
		// an hour back, so that clocks running a little behind accept it at once
		Date notBefore = new Date(now - 60 * 60 * 1000L);
		// Five years are counted as 5 * 365 days, ignoring leap days. The long literal keeps
		// 157,680,000,000 ms from overflowing int.
		Date notAfter = new Date(endless ? SignatureHandler.ENDLESS_CERT_EXPIRATION : now + 5L * 365 * 24 * 60 * 60 * 1000);
		byte[] serial = new byte[8];
		synchronized (RANDOM) {
			RANDOM.nextBytes(serial);
		}
		try {
			// Eight random bytes, read as unsigned, give a non-negative serial below 2^64.
			X509v3CertificateBuilder builder = new JcaX509v3CertificateBuilder(dn, new BigInteger(1, serial), notBefore,
					notAfter, dn, keys.getPublic());
			// The key usage extension is marked critical.
			builder.addExtension(Extension.keyUsage, true, new KeyUsage(keyUsage));
			X509Certificate cert = new JcaX509CertificateConverter()
					.getCertificate(builder.build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate())));
			// Checks the new signature with the public key, so a private key that does not belong
			// to it fails here.
			cert.verify(keys.getPublic());
			return cert;
		} catch (IOException | OperatorCreationException e) {
			throw new GeneralSecurityException("Cannot create certificate", e);
		}
	}

	static byte[] hashKey(RSAPublicKey key, String digestName) {
		// BigInteger.toString(16) gives lower case hex without leading zeros, e.g. exponent 65537
		// gives "10001".
		String s = key.getPublicExponent().toString(16) + " " + key.getModulus().toString(16);
		return messageDigest(digestName).digest(s.getBytes(StandardCharsets.US_ASCII));
	}

	static MessageDigest messageDigest(String digestName) {
		try {
			return MessageDigest.getInstance(digestName);
		} catch (NoSuchAlgorithmException nsae) {
			// An unavailable digest becomes an unchecked exception, so the hash methods declare no
			// checked one.
			throw new RuntimeException("No " + digestName, nsae);
		}
	}
}
