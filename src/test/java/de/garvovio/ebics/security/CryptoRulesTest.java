/*
 * Re-derives the output of EncryptionHandler, AuthenticationHandler and SignatureHandler with
 * plain JCA calls: content encryption, transaction key transport, key hashes, digests and
 * self-signed certificates. keys() generates one 1024-bit RSA pair before all tests, and the
 * transport and certificate tests share it. raw decrypts with NoPadding so the padding bytes stay
 * visible for inspection.
 */
package de.garvovio.ebics.security;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import javax.security.auth.x500.X500Principal;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import de.garvovio.ebics.schema.types.ProtocolVersion;

/**
 * The EBICS encryption and key digest rules: E002 is AES-128-CBC with a zero IV and ISO 10126
 * padding, E001 two-key triple DES; the transaction key travels RSA PKCS#1 v1.5 encrypted; key
 * hashes are taken over "exponent modulus" in lower case hex, certificate digests over the DER.
 */
class CryptoRulesTest {

	/**
	 * 43 ASCII bytes, not a multiple of 8 or 16, so both ciphers must pad a partial last block.
	 */
	private static final byte[] DATA = "<Document>order data of 37 bytes</Document>".getBytes(StandardCharsets.US_ASCII);

	private static KeyPair keys;

	@BeforeAll
	static void keys() throws Exception {
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(1024);
		keys = gen.generateKeyPair();
	}

	/**
	 * The algorithm name is the transformation text before the first '/', for example "AES" from
	 * "AES/CBC/NoPadding". The IV is block bytes of zero.
	 */
	private static byte[] raw(String transformation, byte[] key, int block, byte[] encrypted) throws Exception {
		Cipher c = Cipher.getInstance(transformation);
		c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, transformation.substring(0, transformation.indexOf('/'))),
				new IvParameterSpec(new byte[block]));
		return c.doFinal(encrypted);
	}

	@Test
	void contentEncryption() throws Exception {
		// getInstance maps H004 to the E002 constant and H002 to the E001 constant, as identical
		// instances.
		EncryptionHandler e002 = EncryptionHandler.getInstance(ProtocolVersion.H004);
		assertSame(EncryptionHandler.E002, e002);
		assertSame(EncryptionHandler.E001, EncryptionHandler.getInstance(ProtocolVersion.H002));
		SecretKeySpec key = e002.createTransactionKey();
		// 16 key bytes means AES-128.
		assertEquals(16, key.getEncoded().length);
		byte[] encrypted = e002.encryptContent(key, new ByteArrayInputStream(DATA)).readAllBytes();
		assertEquals(e002.getEncryptedLength(DATA.length), encrypted.length);
		// zero IV, and the padding ends in its own length (a whole block for a full last block)
		byte[] plain = raw("AES/CBC/NoPadding", key.getEncoded(), 16, encrypted);
		assertArrayEquals(DATA, Arrays.copyOf(plain, DATA.length));
		// The 43 bytes encrypt to 48, so the last plain byte must be 5, the padding length. Only
		// that final byte is checked, since the filler bytes of ISO 10126 padding are not fixed.
		assertEquals(plain.length - DATA.length, plain[plain.length - 1]);
		// A full 16-byte block still gets a whole block of padding, giving 32 bytes.
		assertEquals(32, e002.getEncryptedLength(16));
		assertArrayEquals(DATA, e002.decryptContent(key, new ByteArrayInputStream(encrypted)).readAllBytes());

		// E001: the 16 byte key is K1 K2 of three-key DES K1 K2 K1, blocks of 8 bytes
		EncryptionHandler e001 = EncryptionHandler.E001;
		SecretKeySpec key1 = e001.createTransactionKey();
		byte[] encrypted1 = e001.encryptContent(key1, new ByteArrayInputStream(DATA)).readAllBytes();
		assertEquals(e001.getEncryptedLength(DATA.length), encrypted1.length);
		// The 16-byte key is extended to 24 bytes by copying its first 8 bytes (K1) to positions
		// 16 to 23, giving K1 K2 K1.
		byte[] k = Arrays.copyOf(key1.getEncoded(), 24);
		System.arraycopy(k, 0, k, 16, 8);
		// Only the first 43 bytes are compared, because E001's padding is not checked here.
		assertArrayEquals(DATA, Arrays.copyOf(raw("DESede/CBC/NoPadding", k, 8, encrypted1), DATA.length));
	}

	@Test
	void transactionKeyTransport() throws Exception {
		EncryptionHandler e002 = EncryptionHandler.E002;
		SecretKeySpec key = e002.createTransactionKey();
		byte[] transported = e002.getEncoded((RSAPublicKey) keys.getPublic(), key);
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.DECRYPT_MODE, keys.getPrivate());
		byte[] plain = rsa.doFinal(transported);
		// SecretKeySpec equality compares the algorithm and the key bytes, so the key recovered
		// after RSA decryption equals the one created.
		assertEquals(key, e002.getDecoded(plain));
		// A 24-byte decrypted key is rejected with IllegalArgumentException.
		assertThrows(IllegalArgumentException.class, () -> e002.getDecoded(new byte[24]));
	}

	@Test
	void keyAndCertificateDigests() throws Exception {
		// exponent 65537 and modulus 0x0a1b: "10001 a1b" (lower case, no leading zeros)
		RSAPublicKey key = new RSAPublicKey() {
			private static final long serialVersionUID = 1L;

			public BigInteger getModulus() {
				return BigInteger.valueOf(0x0a1b);
			}

			public BigInteger getPublicExponent() {
				return BigInteger.valueOf(65537);
			}

			public String getAlgorithm() {
				return "RSA";
			}

			public String getFormat() {
				return null;
			}

			public byte[] getEncoded() {
				return null;
			}
		};
		// 65537 is 0x10001 and 0x0a1b prints as "a1b" without its leading zero; the two are joined
		// by one space.
		byte[] s = "10001 a1b".getBytes(StandardCharsets.US_ASCII);
		// E002 and X002 hash with SHA-256, while E001 and the H002 authentication handler hash
		// with SHA-1.
		assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(s), EncryptionHandler.E002.getHash(key));
		assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(s), AuthenticationHandler.X002.getHash(key));
		assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(s), EncryptionHandler.E001.getHash(key));
		assertArrayEquals(MessageDigest.getInstance("SHA-1").digest(s), AuthenticationHandler.getInstance(ProtocolVersion.H002).getHash(key));

		// A digest built from the SHA-256 hash of the same key verifies; one built from its SHA-1
		// hash does not.
		assertTrue(EncryptionHandler.E002.verifyDigest(EncryptionHandler.E002.createPubKeyDigest(EncryptionHandler.E002.getHash(key)), key));
		assertFalse(EncryptionHandler.E002.verifyDigest(EncryptionHandler.E002.createPubKeyDigest(EncryptionHandler.E001.getHash(key)), key));
		assertEquals("E002", EncryptionHandler.E002.createPubKeyDigest(new byte[32]).getVersion());
		assertEquals("X002", AuthenticationHandler.X002.createPubKeyDigest(new byte[32]).getVersion());
		assertEquals(EncryptionHandler.SHA256_ALGORITHM, AuthenticationHandler.X002.createPubKeyDigest(new byte[32]).getAlgorithm());

		X509Certificate cert = EncryptionHandler.createSelfSignedCertificate(keys, new X500Principal("CN=USER0001"), false, 32);
		// The certificate digest is SHA-256 over the DER encoding returned by getEncoded.
		assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(cert.getEncoded()), EncryptionHandler.E002.getCertDigest(cert.getEncoded()));
	}

	@Test
	void selfSignedCertificates() throws Exception {
		X500Principal dn = new X500Principal("CN=USER0001, O=PARTNER1");
		X509Certificate endless = EncryptionHandler.createSelfSignedCertificate(keys, dn, true, 128);
		// verify throws unless the certificate is signed by this key pair's private key, and the
		// issuer equals the subject, so it is self-signed.
		endless.verify(keys.getPublic());
		assertEquals(dn, endless.getIssuerX500Principal());
		assertEquals(SignatureHandler.ENDLESS_CERT_EXPIRATION, endless.getNotAfter().getTime());
		// In X.509 KeyUsage the bits run digitalSignature at index 0 and nonRepudiation at index
		// 1.
		assertTrue(endless.getKeyUsage()[0], "digital signature");
		// the signature key certificate: non repudiation only, limited validity
		X509Certificate sig = SignatureHandler.A005.createSigSelfSignedCertificate(keys, dn, false);
		assertTrue(sig.getKeyUsage()[1] && !sig.getKeyUsage()[0]);
		assertTrue(sig.getNotAfter().getTime() < SignatureHandler.ENDLESS_CERT_EXPIRATION);
		// checkValidity throws unless the current time lies within the validity period, so the
		// limited certificate is valid now.
		sig.checkValidity();
	}
}
