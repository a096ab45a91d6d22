package de.garvovio.iban;

import java.math.BigInteger;

import de.garvovio.validation.RegularExpressions;

/**
 * IBAN checks (ISO 13616: country pattern and mod 97 check digits), formatting and the German
 * bank code and account number inside an IBAN.
 */
public class IbanUtil {

	private static final BigInteger NINETY_SEVEN = BigInteger.valueOf(97);

	private IbanUtil() {
	}

	/**
	 * True if the IBAN fits its country's pattern and its check digits are right; blanks (as in
	 * the printed form) are ignored.
	 */
	public static boolean checkIban(String iban) {
		return checkIban(iban, true);
	}

	/**
	 * @param ignoreBlanks whether blanks inside the IBAN (the printed form) are allowed
	 */
	public static boolean checkIban(String iban, boolean ignoreBlanks) {
		if (iban == null) return false;
		// With ignoreBlanks false, a blank makes mod97 return -1, so the IBAN fails.
		if (ignoreBlanks) iban = iban.replace(" ", "");
		// The pattern check runs first and ensures more than 4 characters, which mod97 needs for
		// its substrings.
		return checkIbanPattern(iban) && mod97(iban) == 1;
	}

	/**
	 * True if the text has the form of an IBAN of its country; the check digits are not checked.
	 */
	public static boolean checkIbanPattern(String iban) {
		return iban != null && iban.length() > 4 && RegularExpressions.IBAN_OR_EXPERIMENTAL_IBAN.matches(iban);
	}

	/**
	 * The IBAN in groups of four characters, as printed ("DE89 3704 0044 ..."); null stays null.
	 */
	public static String formatIBAN(String iban) {
		if (iban == null) return null;
		String s = iban.replace(" ", "");
		StringBuilder sb = new StringBuilder();
		// "DE89370400440532013000" becomes "DE89 3704 0044 0532 0130 00"; the last group may be
		// shorter, and the case is kept.
		for (int i = 0; i < s.length(); i += 4) {
			if (i > 0) sb.append(' ');
			sb.append(s, i, Math.min(s.length(), i + 4));
		}
		return sb.toString();
	}

	/**
	 * Formats the text as an IBAN if it is a valid one, else returns it unchanged.
	 */
	public static String formatIfIBAN(String s) {
		return checkIban(s) ? formatIBAN(s) : s;
	}

	public static String getCountryCode(String iban) {
		if (iban == null || iban.length() < 2) return null;
		// Blanks are not removed here; upper-casing makes "de..." count as German.
		return iban.substring(0, 2).toUpperCase();
	}

	public static boolean isGermanIban(String iban) {
		return "DE".equals(getCountryCode(iban));
	}

	public static boolean isSwissOrLiechtensteinIban(String iban) {
		String country = getCountryCode(iban);
		return "CH".equals(country) || "LI".equals(country);
	}

	/**
	 * The German bank code (Bankleitzahl) of a German IBAN, else null.
	 */
	public static String getBankCode(String iban) {
		if (iban == null) return null;
		iban = iban.replace(" ", "");
		// 22 characters: "DE", 2 check digits, 8-digit bank code, then the 10-digit account at
		// index 12.
		if (!isGermanIban(iban) || iban.length() != 22) return null;
		return iban.substring(4, 12);
	}

	/**
	 * The German account number (without leading zeroes) of a German IBAN, else null.
	 */
	public static String getAccountNumber(String iban) {
		if (iban == null) return null;
		iban = iban.replace(" ", "");
		if (!isGermanIban(iban) || iban.length() != 22) return null;
		String acc = iban.substring(12);
		int i = 0;
		while (i < acc.length() - 1 && acc.charAt(i) == '0') i++;
		return acc.substring(i);
	}

	/**
	 * The IBAN of the country for the national account identifier (BBAN), with its check digits.
	 */
	public static String calculateIban(String countryCode, String bban) {
		String s = bban.replace(" ", "").toUpperCase();
		// For BBAN "370400440532013000", mod97 gives 9 and the check is 89. A character other than
		// a letter or digit makes mod97 return -1, giving 99.
		int check = 98 - mod97(countryCode + "00" + s);
		// A remainder of 89 or more gives a one-digit check, padded, for example 95 gives "03".
		return countryCode + (check < 10 ? "0" : "") + check + s;
	}

	/**
	 * "DE", check digits, bank code and the account number padded to ten digits. Neither the
	 * account number nor the bank code is checked.
	 */
	public static String calculateUncheckedGermanIban(String kto, String blz) {
		// For kto "532013000", "0532013000" results; an account longer than ten digits is not cut.
		StringBuilder acc = new StringBuilder(kto.trim());
		while (acc.length() < 10) acc.insert(0, '0');
		return calculateIban("DE", blz.trim() + acc);
	}

	/**
	 * ISO 7064 mod 97-10 of the IBAN: the first four characters moved to the end, letters as
	 * 10..35.
	 */
	private static int mod97(String iban) {
		String s = iban.substring(4) + iban.substring(0, 4);
		StringBuilder digits = new StringBuilder();
		for (char c : s.toCharArray()) {
			// Base 36 maps 'A' or 'a' to 10 and 'Z' to 35, so "DE" becomes "1314".
			int v = Character.digit(c, 36);
			if (v < 0) return -1;
			digits.append(v);
		}
		// This uses BigInteger because a 34-character IBAN gives up to 68 digits, far beyond long.
		return new BigInteger(digits.toString()).mod(NINETY_SEVEN).intValue();
	}
}
