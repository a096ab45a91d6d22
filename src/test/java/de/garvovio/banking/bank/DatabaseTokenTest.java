/*
 * Tests DatabaseToken from key creation to use: it creates a user's signature, authentication and
 * encryption keys, saves them to a key bag file under two passwords, and loads them again. The
 * shared helper saveAndLoad saves in a fixed order, reloads with the login password, and then
 * opens the signature key separately. It checks that the reloaded public keys match, that the
 * transport keys authenticate and decrypt, and that each password opens only its own part. One
 * test covers A005 keys for H004 without certificates and one covers A006 keys with certificates
 * for H005; A004 with H003 is refused when the token is created.
 */
package de.garvovio.banking.bank;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.security.spec.MGF1ParameterSpec;
import java.security.spec.PSSParameterSpec;
import java.util.Date;

import javax.crypto.Cipher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.User;
import de.garvovio.ebics.client.CertificateAsKey;
import de.garvovio.ebics.client.KeyManagement;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.zkasecurity.InvalidPasswordException;
import de.garvovio.zkasecurity.X002PublicKey;

/**
 * DatabaseToken makes the signature (A005, A006), encryption and authentication
 * keys of a user, with certificates for H005, keeps them in the key bag under his passwords and
 * loads them again; a wrong password is refused.
 */
class DatabaseTokenTest {

	/**
	 * Two different passwords let the wrong-password checks tell the signature part of the key bag
	 * from the transport part.
	 */
	private static final char[] SIG_PWD = "signature".toCharArray();
	private static final char[] LOGIN_PWD = "login".toCharArray();
	private static final byte[] DATA = "<Document>order data</Document>".getBytes(StandardCharsets.UTF_8);

	/**
	 * Builds the user, bank and bank user in memory only, with no database; the user's key
	 * directory is the temporary directory, where the key bag file appears.
	 */
	private static BankUser bankUser(Path keyDir) {
		User user = new User();
		user.setKeyDirectory(keyDir.toString());
		BankSettings bank = new BankSettings();
		bank.setBankId(5);
		BankUser bankUser = new BankUser();
		bankUser.setUser(user);
		bankUser.setBank(bank);
		bankUser.setDefaultUser("USER0001");
		return bankUser;
	}

	/**
	 * The lock signature is saved last and is made with the signature key saved just before.
	 * getInstance loads only what the login password opens, so the signature key needs its own
	 * openSignatureKey call.
	 */
	private static DatabaseToken saveAndLoad(DatabaseToken token, BankUser bankUser) throws Exception {
		token.saveSignatureKey(bankUser, SIG_PWD);
		token.saveTransportKeys(bankUser, LOGIN_PWD);
		token.saveLockUserSignature(bankUser);
		DatabaseToken loaded = DatabaseToken.getInstance(bankUser, LOGIN_PWD);
		loaded.openSignatureKey(SIG_PWD);
		assertEquals(token.getSigPubKey(), loaded.getSigPubKey());
		assertEquals(token.getEncrPubKey(), loaded.getEncrPubKey());
		assertEquals(token.getAuthPubKey(), loaded.getAuthPubKey());
		// the transport keys work: authentication (X002) and decryption of a transaction key
		byte[] digestInfo = X002PublicKey.digest(MessageDigest.getInstance("SHA-256"));
		Signature x002 = Signature.getInstance("NONEwithRSA");
		x002.initVerify(loaded.getAuthPubKey());
		x002.update(digestInfo);
		assertTrue(x002.verify(loaded.authenticate(digestInfo)));
		// Sixteen zero bytes, the size of an AES-128 key, are encrypted with the public encryption
		// key and must come back unchanged from decrypt.
		Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
		rsa.init(Cipher.ENCRYPT_MODE, loaded.getEncrPubKey());
		assertArrayEquals(new byte[16], loaded.decrypt(rsa.doFinal(new byte[16])));
		// wrong passwords
		assertThrows(InvalidPasswordException.class, () -> DatabaseToken.getInstance(bankUser, SIG_PWD));
		// The login password must not open the signature key.
		assertThrows(InvalidPasswordException.class, () -> DatabaseToken.getInstance(bankUser, null).openSignatureKey(LOGIN_PWD));
		return loaded;
	}

	@Test
	void a005WithoutCertificates(@TempDir Path dir) throws Exception {
		BankUser bankUser = bankUser(dir);
		// Three key lengths of 1536 bits, for signature, authentication and encryption, with
		// protocol H004.
		DatabaseToken token = DatabaseToken.createNewToken("PARTNER1", "USER0001", PropertiesKeys.SignatureVersion.A005,
				1536, 1536, 1536, false, false, ProtocolVersion.H004);
		assertNull(token.getSigCerts());
		DatabaseToken loaded = saveAndLoad(token, bankUser);
		assertTrue(new File(dir.toFile(), "4.keybag").isFile());
		// Saving the signature key also writes its version and key length into the bank user.
		assertEquals("A005", bankUser.getSignatureVersion());
		assertEquals(1536, bankUser.getSigKeyLength());
		assertTrue(loaded.hasTransportKeys() && !loaded.hasTransportCertificates());

		// A005: PKCS#1 v1.5 with SHA-256 over the order data
		byte[] sha = MessageDigest.getInstance("SHA-256").digest(DATA);
		Signature a005 = Signature.getInstance("SHA256withRSA");
		a005.initVerify(loaded.getSigPubKey());
		a005.update(DATA);
		assertTrue(a005.verify(loaded.getSignature("USER0001", sha, "file", new Date(), "CCT")));
		// the lock signature signs the order data of SPR
		a005.initVerify(loaded.getSigPubKey());
		a005.update(KeyManagement.SPR_ORDER_DATA);
		assertTrue(a005.verify(bankUser.getLockUserSignature()));
	}

	@Test
	void a006WithCertificatesForH005(@TempDir Path dir) throws Exception {
		BankUser bankUser = bankUser(dir);
		// H005 knows keys as certificates only, so they are made though not asked for
		DatabaseToken token = DatabaseToken.createNewToken("PARTNER1", "USER0001", PropertiesKeys.SignatureVersion.A006,
				1536, 1536, 1536, false, true, ProtocolVersion.H005);
		DatabaseToken loaded = saveAndLoad(token, bankUser);
		assertTrue(loaded.hasSignatureCertificates() && loaded.hasTransportCertificates());
		// The certificate loaded back from the key bag is the same one the new token made.
		X509Certificate cert = loaded.getSigCerts().get(0);
		assertEquals(token.getSigCerts().get(0), cert);
		// keys with a certificate come as CertificateAsKey, whose certificate gives the H005 digests
		assertTrue(loaded.getEncrPubKey() instanceof CertificateAsKey);
		assertArrayEquals(loaded.getEncrCerts().get(0).getEncoded(), ((CertificateAsKey) loaded.getEncrPubKey()).getCertificate());
		assertEquals(((java.security.interfaces.RSAPublicKey) cert.getPublicKey()).getModulus(), loaded.getSigPubKey().getModulus());
		// The certificate subject is built from the user ID as CN and the partner ID as O.
		assertEquals("CN=USER0001,O=PARTNER1", cert.getSubjectX500Principal().getName());

		// A006: RSASSA-PSS with SHA-256, MGF1 and 32 bytes of salt
		Signature a006 = Signature.getInstance("RSASSA-PSS");
		// Salt length 32 and trailer field 1 must match what the token uses, or verification
		// fails.
		a006.setParameter(new PSSParameterSpec("SHA-256", "MGF1", MGF1ParameterSpec.SHA256, 32, 1));
		a006.initVerify(cert.getPublicKey());
		a006.update(DATA);
		assertTrue(a006.verify(loaded.getSignature("USER0001", MessageDigest.getInstance("SHA-256").digest(DATA), "file", new Date(), "CCT")));

		// Asking for A004 keys with H003 fails when the token is created.
		assertThrows(IllegalArgumentException.class, () -> DatabaseToken.createNewToken("PARTNER1", "USER0001",
				PropertiesKeys.SignatureVersion.A004, 1024, 1536, 1536, false, false, ProtocolVersion.H003));
	}
}
