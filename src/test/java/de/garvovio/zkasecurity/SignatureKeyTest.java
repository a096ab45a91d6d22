/*
 * Tests A005 and A006 keys against the JDK: signatures from generated keys verify with
 * SHA256withRSA or RSASSA-PSS after export to a password-protected store and import, wrong
 * passwords raise InvalidPasswordException, and A005PublicKey.getHash matches a published value.
 */
package de.garvovio.zkasecurity;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.HexFormat;

import org.junit.jupiter.api.Test;

import de.garvovio.security.jce.Provider;

/**
 * A005 and A006 keys are generated, sign, are exported with a password and
 * imported again; the signatures verify with the standard JDK algorithms.
 */
class SignatureKeyTest {
	private static final byte[] DATA = "<Document>order data</Document>".getBytes(StandardCharsets.UTF_8);
	private static final PasswordCallback PWD = new SimplePasswordCallback("secret".toCharArray());
	/**
	 * Differs from PWD only in the case of one letter.
	 */
	private static final PasswordCallback WRONG = new SimplePasswordCallback("Secret".toCharArray());

	private static byte[] sha256(byte[] data) throws Exception {
		return MessageDigest.getInstance("SHA-256").digest(data);
	}

	@Test
	void a005ExportImportAndVerify() throws Exception {
		A005PrivateKey key = new A005PrivateKey(1536, null);
		// sign is given the SHA-256 digest, while the JDK verifier below hashes DATA itself.
		byte[] sig = key.sign(sha256(DATA));

		A005PrivateKey imported = A005PrivateKey.fromPKCS(key.toPKCS(PWD), PWD);
		Signature v = Signature.getInstance("SHA256withRSA");
		v.initVerify(imported.getPublicKey());
		v.update(DATA);
		assertTrue(v.verify(sig));
		// SHA256withRSA signing is deterministic, so the imported key must give the very same
		// bytes.
		assertArrayEquals(sig, imported.sign(sha256(DATA)));
	}

	@Test
	void a006ExportImportAndVerify() throws Exception {
		A006PrivateKey key = new A006PrivateKey(1536, null);
		byte[] salt = new byte[32];
		new java.security.SecureRandom().nextBytes(salt);
		// The 32 salt bytes match the salt length in the verifier's PSS parameters.
		byte[] sig = key.sign(sha256(DATA), salt);

		A006PrivateKey imported = A006PrivateKey.fromPKCS(key.toPKCS(PWD), PWD);
		Signature v = Signature.getInstance("RSASSA-PSS");
		v.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
		v.initVerify(imported.getPublicKey());
		v.update(DATA);
		assertTrue(v.verify(sig));
		// The salt makes PSS signatures differ each time, so the keys are compared instead of
		// signature bytes.
		assertEquals(key.getPublicKey(), imported.getPublicKey());
	}

	@Test
	void wrongPasswordIsRefused() throws Exception {
		byte[] store = new A005PrivateKey(1536, null).toPKCS(PWD);
		assertThrows(InvalidPasswordException.class, () -> A005PrivateKey.fromPKCS(store, WRONG));
		// An A005 store is also refused by A006PrivateKey.fromPKCS when the callback is null.
		assertThrows(InvalidPasswordException.class, () -> A006PrivateKey.fromPKCS(store, null));
		// Keybag and the data encryption key use the same password rule
		byte[] data = KeyStore.encryptData(DATA, PWD.getPassword());
		assertArrayEquals(DATA, KeyStore.decryptData(data, PWD.getPassword()));
		assertThrows(InvalidPasswordException.class, () -> KeyStore.decryptData(data, WRONG.getPassword()));
	}

	@Test
	void publicKeyHashOfTheIniLetter() throws Exception {
		// E002 key and hash as published by a bank (banking/api/BankServerMigration)
		BigInteger mod = new BigInteger("00bfa50e081b05bd20079d562a1267f8e51b6a20476d6e51c01cfa61d43aac87222d597d7ad049733bb917788a7b0c5b7f7f690c68363cf6361fca82c3eef8851bfe3d704c22d39615b6f5584445cd86e1bb20e4eda76d469fab09e5a903a6a2b5614e528b14c076cfcce16f0fa4ff1bb179f6a0799a574454184524f093cc68c1", 16);
		// getHash is taken over the key rebuilt from the modulus and public exponent 65537.
		assertEquals("15BEA30F593D8C0A9A3FDCAA4E8F6EADBAEA41418BE58CBDB9803DF888E24472",
			HexFormat.of().withUpperCase().formatHex(A005PublicKey.getHash(Provider.buildKey(mod, BigInteger.valueOf(65537)))));
	}
}
