package de.garvovio.license;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.Signature;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Properties;

import de.garvovio.security.jce.Provider;
import de.garvovio.util.Base64Util;

/**
 * A license that carries its own signature, so it need not sit in a signed jar.
 * <p>
 * Format: UTF-8 text in java.util.Properties syntax with the license properties (PRODUCT,
 * recipient, ORDER_NUMBER, NUMBER_OF_USERS, ...) and optionally VALID_UNTIL (yyyy-MM-dd, last valid
 * day; without it the license does not expire). The last line is {@code SIGNATURE=<Base64>}: an
 * RSA signature (SHA256withRSA, PKCS#1 v1.5) over all bytes before that line, made with the key
 * whose modulus is set by {@link #setRSAPublicKeyModulus(BigInteger)} (public exponent 65537).
 * Only the signed text is read as properties.
 * <p>
 * A present license that is unsigned, expired or wrongly signed is refused when it is read; a
 * missing one (null stream) is refused by {@link #checkValid()}.
 */
public class UnsignedJarLicense {
	private static final String SIGNATURE = "SIGNATURE=";
	private static final String VALID_UNTIL = "VALID_UNTIL";
	private static final BigInteger EXPONENT = BigInteger.valueOf(65537);

	/**
	 * volatile, so a modulus set on one thread is seen by licenses read on others. While it is
	 * null, every license that is present is refused.
	 */
	private static volatile BigInteger modulus;

	private final Properties properties = new Properties();
	private final boolean present;

	/**
	 * Reads and closes the stream.
	 *
	 * @param in the license; null means there is none
	 * @throws NoLicenseException the license is unreadable, unsigned, expired or wrongly signed
	 */
	public UnsignedJarLicense(InputStream in) throws NoLicenseException {
		// A null stream is not refused here; checkValid() refuses it later.
		present = in != null;
		if (!present)
			return;
		String text;
		try (InputStream is = in) {
			text = new String(is.readAllBytes(), StandardCharsets.UTF_8);
		} catch (IOException e) {
			throw new NoLicenseException("License cannot be read", e);
		}
		// Only the last line starting with SIGNATURE= ends the signed part. An earlier such line
		// stays in the signed text. The leading newline means the first line can never be the
		// signature.
		int pos = text.lastIndexOf("\n" + SIGNATURE);
		if (pos < 0)
			throw new NoLicenseException("License is not signed");
		// pos + 1 keeps the newline before the signature line in the signed text. Example: for
		// "A=1\nSIGNATURE=xyz", pos is 3, signed is "A=1\n" and the signature starts at 3 + 1 + 10
		// = 14.
		String signed = text.substring(0, pos + 1);
		try {
			// Only the signed part is loaded, so no property can come from text after the
			// signature.
			properties.load(new StringReader(signed));
		} catch (IOException | IllegalArgumentException e) {
			throw new NoLicenseException("License cannot be read", e);
		}
		// Expiry is checked before the signature, so an expired license is reported as expired
		// even if its signature is also wrong.
		checkExpiry();
		// Verified over the UTF-8 encoding of the decoded text. trim drops the line break and
		// blanks around the Base64.
		verify(signed.getBytes(StandardCharsets.UTF_8), text.substring(pos + 1 + SIGNATURE.length()).trim());
	}

	/**
	 * Sets the modulus of the public key that license signatures are checked against.
	 */
	public static void setRSAPublicKeyModulus(BigInteger rsaModulus) {
		modulus = rsaModulus;
	}

	public String getProperty(String key) {
		return properties.getProperty(key);
	}

	/**
	 * @throws NoLicenseException there is no license or it has expired since it was read
	 */
	public void checkValid() throws NoLicenseException {
		// Expiry is checked again, so a license that was valid when read is refused after its last
		// day.
		if (!present)
			throw new NoLicenseException("No license");
		checkExpiry();
	}

	private void checkExpiry() {
		String until = properties.getProperty(VALID_UNTIL);
		if (until == null)
			return;
		try {
			// Refused only from the day after VALID_UNTIL, with today taken in the system default
			// time zone.
			if (LocalDate.now().isAfter(LocalDate.parse(until.trim())))
				throw new NoLicenseException("License expired on " + until.trim());
		} catch (DateTimeParseException e) {
			throw new NoLicenseException("License has an invalid " + VALID_UNTIL, e);
		}
	}

	private static void verify(byte[] signed, String signature) {
		// Read once into a local, so a concurrent setRSAPublicKeyModulus cannot change it between
		// the null check and its use.
		BigInteger mod = modulus;
		if (mod == null)
			throw new NoLicenseException("No license key configured");
		try {
			Signature verifier = Signature.getInstance("SHA256withRSA");
			verifier.initVerify(Provider.buildKey(mod, EXPONENT));
			verifier.update(signed);
			if (!verifier.verify(Base64Util.decode(signature)))
				throw new NoLicenseException("License signature is wrong");
		} catch (GeneralSecurityException | IllegalArgumentException e) {
			throw new NoLicenseException("License signature is wrong", e);
		}
	}
}
