package de.garvovio.license;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Licenses are refused when missing, unsigned, signed by another key or expired. The signing key
 * here is a throwaway key; the configured key is a different one, so no license made here passes.
 */
class UnsignedJarLicenseTest {
	private static KeyPair signer;

	@BeforeAll
	static void keys() throws Exception {
		KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
		// 1024 bits keeps key generation quick; the keys never leave this test.
		gen.initialize(1024);
		signer = gen.generateKeyPair();
		// The installed modulus belongs to a second, unrelated key pair, so signatures by signer
		// never verify.
		UnsignedJarLicense.setRSAPublicKeyModulus(((RSAPublicKey) gen.generateKeyPair().getPublic()).getModulus());
	}

	private static String refusal(String text) {
		return assertThrows(NoLicenseException.class,
			() -> new UnsignedJarLicense(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8))).checkValid())
			.getMessage();
	}

	private static String signed(String body) throws Exception {
		Signature s = Signature.getInstance("SHA256withRSA");
		s.initSign(signer.getPrivate());
		s.update(body.getBytes(StandardCharsets.UTF_8));
		// The signature covers the body bytes exactly as written before the SIGNATURE line.
		return body + "SIGNATURE=" + Base64.getEncoder().encodeToString(s.sign()) + "\n";
	}

	@Test
	void missingLicenseIsRefused() {
		// no /de/garvovio/license/UnsignedJarLicenseTest.license on the class path
		assertThrows(NoLicenseException.class, () -> License.getLicense(UnsignedJarLicenseTest.class).checkValid());
	}

	@Test
	void unsignedWronglySignedOrExpiredLicenseIsRefused() throws Exception {
		String body = "PRODUCT=bl-ebics\nrecipient=Test GmbH\nORDER_NUMBER=X123\n";
		// A body without a SIGNATURE line.
		assertTrue(refusal(body).contains("not signed"));
		// A well-formed signature by the wrong key.
		assertTrue(refusal(signed(body)).contains("signature"));
		// The signature is wrong here too, yet the refusal names the expiry, so expiry is reported
		// ahead of a bad signature.
		assertTrue(refusal(signed(body + "VALID_UNTIL=2020-12-31\n")).contains("expired"));
	}
}
