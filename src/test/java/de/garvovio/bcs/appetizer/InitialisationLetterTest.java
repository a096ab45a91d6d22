/*
 * Prints the INI letter, the combined INI and HIA letter and the HIA letter into PDF, once from
 * raw public keys and once from self-signed certificates, and reads each back as text. text()
 * strips all whitespace from the PDF text so that hex values split over cells and lines can be
 * found with contains. For raw keys, assertKey looks for the modulus, the exponent and the key
 * hash in hex; for certificates, the SHA-256 of each certificate's DER encoding and the start of
 * its Base64 form.
 */
package de.garvovio.bcs.appetizer;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.cert.X509Certificate;
import java.security.interfaces.RSAPublicKey;
import java.util.Date;
import java.util.Locale;
import java.util.function.Consumer;

import javax.security.auth.x500.X500Principal;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.jupiter.api.Test;

import de.garvovio.ebics.schema.types.AuthenticationVersion;
import de.garvovio.ebics.schema.types.EncryptionVersion;
import de.garvovio.ebics.security.EncryptionHandler;
import de.garvovio.util.HexTool;
import de.garvovio.zkasecurity.A005PublicKey;
import de.garvovio.zkasecurity.A006PrivateKey;

/**
 * The INI and HIA letters for keys just made, with and without certificates, show
 * the ids, the key versions and exponent, modulus and hash of each key.
 */
class InitialisationLetterTest {

	/**
	 * Runs one print call into an in-memory buffer and loads the bytes with PDFBox.
	 */
	private static String text(Consumer<ByteArrayOutputStream> print) throws Exception {
		ByteArrayOutputStream pdf = new ByteArrayOutputStream();
		print.accept(pdf);
		try (PDDocument d = Loader.loadPDF(pdf.toByteArray())) {
			// the hex bytes are printed in table cells: compare without the blanks between them
			return new PDFTextStripper().getText(d).replaceAll("\\s", "");
		}
	}

	/**
	 * BigInteger.toByteArray adds a leading zero sign byte when the top bit is set, so a 1024-bit
	 * modulus becomes 129 bytes whose hex starts with "00"; only that first "00" is removed,
	 * giving 128 bytes of hex.
	 */
	private static String hex(java.math.BigInteger value) {
		return HexTool.toHex(value.toByteArray()).replaceFirst("^00", "");
	}

	private static void assertKey(String text, RSAPublicKey key, byte[] hash) {
		assertTrue(text.contains(hex(key.getModulus())), "modulus");
		// The exponent is taken as 65537 for every key, so a key with another public exponent
		// fails here.
		assertTrue(text.contains("010001"), "exponent");
		assertTrue(text.contains(HexTool.toHex(hash)), "hash");
	}

	@Test
	void lettersShowIdsAndKeys() throws Exception {
		// A 1536-bit A006 signature key; the two generated pairs are 1024 bits.
		A006PrivateKey sig = new A006PrivateKey(1536, null);
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		gen.initialize(1024);
		KeyPair encr = gen.generateKeyPair();
		KeyPair auth = gen.generateKeyPair();
		RSAPublicKey encrKey = (RSAPublicKey) encr.getPublic();
		RSAPublicKey authKey = (RSAPublicKey) auth.getPublic();
		Date date = new Date();

		String ini = text(os -> INILetter.printINI(os, "EBIXHOST", "PARTNER1", "USER0001", "A006", sig.getPublicKey(), date, Locale.ROOT));
		assertTrue(ini.contains("EBIXHOST") && ini.contains("PARTNER1") && ini.contains("USER0001") && ini.contains("A006"));
		// The signature key's hash is computed with A005PublicKey.getHash even though the letter
		// says A006.
		assertKey(ini, sig.getPublicKey(), A005PublicKey.getHash(sig.getPublicKey()));

		String iniHia = text(os -> HIALetter.printINIandHIA(os, "Bank", "EBIXHOST", "PARTNER1", "USER0001", "A006",
				sig.getPublicKey(), EncryptionVersion.E002, encrKey, AuthenticationVersion.X002, authKey, date, Locale.ROOT));
		assertTrue(iniHia.contains("EBIXHOST") && iniHia.contains("A006") && iniHia.contains("E002") && iniHia.contains("X002"));
		assertKey(iniHia, sig.getPublicKey(), A005PublicKey.getHash(sig.getPublicKey()));
		// Both the encryption key and the authentication key are hashed with the E002 handler.
		assertKey(iniHia, encrKey, EncryptionHandler.E002.getHash(encrKey));
		assertKey(iniHia, authKey, EncryptionHandler.E002.getHash(authKey));

		String hia = text(os -> HIALetter.printHIA(os, "Bank", "PARTNER1", "USER0001", EncryptionVersion.E002, encrKey,
				AuthenticationVersion.X002, authKey, date, Locale.ROOT));
		assertTrue(hia.contains("PARTNER1") && hia.contains("USER0001") && !hia.contains("Initialisation letter INI"));
		assertKey(hia, encrKey, EncryptionHandler.E002.getHash(encrKey));
		assertKey(hia, authKey, EncryptionHandler.E002.getHash(authKey));

		// with certificates the letter shows the SHA-256 hashes of the certificates and the certificates
		X500Principal dn = new X500Principal("CN=USER0001, O=PARTNER1");
		// The three certificates use the same name but different final arguments, and only the
		// encryption certificate passes true.
		X509Certificate sigCert = EncryptionHandler.createSelfSignedCertificate(new KeyPair(sig.getPublicKey(), sig.getPrivateKey()), dn, false, 64);
		X509Certificate encrCert = EncryptionHandler.createSelfSignedCertificate(encr, dn, true, 32);
		X509Certificate authCert = EncryptionHandler.createSelfSignedCertificate(auth, dn, false, 128);
		String certs = text(os -> HIALetter.printINIandHIA(os, "EBIXHOST", "PARTNER1", "USER0001", "A006", sigCert,
				EncryptionVersion.E002, encrCert, AuthenticationVersion.X002, authCert, date, Locale.ROOT));
		assertTrue(certs.contains("EBIXHOST") && certs.contains("PARTNER1") && certs.contains("USER0001"));
		MessageDigest sha = MessageDigest.getInstance("SHA-256");
		for (X509Certificate cert : new X509Certificate[] { sigCert, encrCert, authCert }) {
			// The letter shows each certificate's hash as hex of the SHA-256 of its DER encoding.
			assertTrue(certs.contains(HexTool.toHex(sha.digest(cert.getEncoded()))), "certificate hash");
			String pem = java.util.Base64.getEncoder().encodeToString(cert.getEncoded());
			// Only the first 64 Base64 characters are checked; whitespace removal means the line
			// breaks in the printed certificate do not matter.
			assertTrue(certs.contains(pem.substring(0, 64)), "certificate");
		}
	}
}
