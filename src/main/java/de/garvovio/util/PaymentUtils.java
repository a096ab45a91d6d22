package de.garvovio.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import de.garvovio.iban.IbanUtil;
import de.garvovio.validation.RegularExpressions;

/**
 * Formatting and checking of payment data: amounts, bank codes, BICs and the SEPA character sets.
 */
public class PaymentUtils {

	private PaymentUtils() {
	}

	/**
	 * The amount with the currency's fraction digits, grouped for the default locale, followed by
	 * the currency code.
	 */
	public static String formatAmount(BigDecimal amount, Currency currency) {
		return formatAmount(amount, currency, Locale.getDefault());
	}

	public static String formatAmount(BigDecimal amount, Currency currency, Locale locale) {
		// Without a currency, two fraction digits are used.
		int digits = currency == null ? 2 : currency.getDefaultFractionDigits();
		return formatAmount(amount, currency, digits, locale);
	}

	/**
	 * The amount with digits fraction digits for the locale; " " and the currency code follow
	 * unless currency is null. A null amount gives "".
	 */
	public static String formatAmount(BigDecimal amount, Currency currency, int digits, Locale locale) {
		if (amount == null) return "";
		String s = formatBigDecimal(amount, locale, digits);
		return currency == null ? s : s + " " + currency.getCurrencyCode();
	}

	/**
	 * Negative digits count as 0. Rounding is HALF_UP via setScale, not the DecimalFormat default
	 * HALF_EVEN: 2.345 with 2 digits gives 2.35, not 2.34.
	 */
	public static String formatBigDecimal(BigDecimal amount, Locale locale, int digits) {
		if (amount == null) return "";
		DecimalFormat f = (DecimalFormat) NumberFormat.getNumberInstance(locale == null ? Locale.getDefault() : locale);
		f.setMinimumFractionDigits(Math.max(digits, 0));
		f.setMaximumFractionDigits(Math.max(digits, 0));
		f.setGroupingUsed(true);
		return f.format(amount.setScale(Math.max(digits, 0), RoundingMode.HALF_UP));
	}

	public static boolean isBIC(String s) {
		// The empty string is rejected before the pattern is tried.
		return s != null && s.length() > 0 && RegularExpressions.BIC.matches(s);
	}

	public static boolean isGermanBLZ(String s) {
		return s != null && RegularExpressions.GERMAN_BANK_CODE.matches(s);
	}

	public static boolean isGermanAccountNumber(String s) {
		return s != null && RegularExpressions.GERMAN_ACCOUNT_NUMBER.matches(s);
	}

	/**
	 * True for a German IBAN whose bank code belongs to the Deutsche Bundesbank: bank group 0, the
	 * fourth digit of the bank code.
	 */
	public static boolean isBundesbank(String iban) {
		if (iban == null) return false;
		// Printed forms with blanks and lower case letters are normalised before the check.
		iban = StringUtils.removeAllWhitespace(iban).toUpperCase();
		if (!IbanUtil.isGermanIban(iban)) return false;
		String blz = IbanUtil.getBankCode(iban);
		// Index 3 is the fourth character of the bank code; a '0' there marks bank group 0.
		return blz != null && blz.charAt(3) == '0';
	}

	/**
	 * Reduces the text to the SEPA base character set: umlauts and ß are written out, '&' becomes
	 * '+', any other character outside the set becomes a blank; the result is cut to maxLength.
	 * Null stays null.
	 */
	public static String getBaseSEPAString(String s, int maxLength) {
		// Replacements happen before shortening, so maxLength counts the written-out form:
		// "Müller" (6) becomes "Mueller" (7) before the cut.
		if (s == null) return null;
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			switch (c) {
			case 'ä': sb.append("ae"); break;
			case 'ö': sb.append("oe"); break;
			case 'ü': sb.append("ue"); break;
			case 'Ä': sb.append("Ae"); break;
			case 'Ö': sb.append("Oe"); break;
			case 'Ü': sb.append("Ue"); break;
			case 'ß': sb.append("ss"); break;
			case '&': sb.append('+'); break;
			default:
				// Each character is tested on its own against the pattern.
				sb.append(RegularExpressions.SEPA.matches(String.valueOf(c)) ? c : ' ');
			}
		}
		return StringUtils.shorten(sb.toString(), maxLength);
	}

	/**
	 * Replaces every character outside the SEPA foreign character set by a blank and cuts the
	 * result to maxLength. Null stays null.
	 */
	public static String getSEPAForeignStringForGUI(String s, int maxLength) {
		if (s == null) return null;
		StringBuilder sb = new StringBuilder();
		for (char c : s.toCharArray()) {
			sb.append(RegularExpressions.SEPA_FOREIGN_GUI.matches(String.valueOf(c)) ? c : ' ');
		}
		return StringUtils.shorten(sb.toString(), maxLength);
	}

	/**
	 * @return the first character outside the SEPA character set, or null if there is none
	 */
	public static String containsNonSepaChar(String s) {
		return findInvalidChar(s, RegularExpressions.SEPA, null);
	}

	public static String containsNonSepaForeignChar(String s) {
		return findInvalidChar(s, RegularExpressions.SEPA_FOREIGN_GUI, null);
	}

	/**
	 * Austrian foreign payments allow the SEPA foreign set and the DTAUS characters.
	 */
	public static String containsNonAustrianForeignChar(String s) {
		return findInvalidChar(s, RegularExpressions.SEPA_FOREIGN_GUI, RegularExpressions.DTAUS_GUI);
	}

	public static String containsNonSepaAndDtausChar(String s) {
		return findInvalidChar(s, RegularExpressions.SEPA, RegularExpressions.DTAUS_GUI);
	}

	/**
	 * A character passes if either set accepts it; the first one that fails is returned as a
	 * one-character string.
	 */
	private static String findInvalidChar(String s, RegularExpressions set1, RegularExpressions set2) {
		if (s == null) return null;
		for (int i = 0; i < s.length(); i++) {
			String c = String.valueOf(s.charAt(i));
			if (!set1.matches(c) && (set2 == null || !set2.matches(c))) return c;
		}
		return null;
	}

	/**
	 * The French RIB: bank code, branch code, account number and RIB key joined by separator. A
	 * null key is calculated (97 - (89 * bank + 15 * branch + 3 * account) mod 97, letters of the
	 * account number counting as digits by the RIB table).
	 */
	public static String getRib(String bankCode, String branchCode, String accountNumber, String key, char separator) {
		// Only a null key is computed; a given key is used as it is. The account number must then
		// be non-null and numeric after the letters are replaced.
		if (key == null) {
			StringBuilder acc = new StringBuilder();
			for (char c : accountNumber.toUpperCase().toCharArray()) {
				if (c >= 'A' && c <= 'Z') {
					// A-I → 1-9, J-R → 1-9, S-Z → 2-9
					int v = c <= 'I' ? c - 'A' + 1 : c <= 'R' ? c - 'J' + 1 : c - 'S' + 2;
					acc.append(v);
				} else {
					acc.append(c);
				}
			}
			// Example: bank 1, branch 1, account "1" gives 89 + 15 + 3 = 107, and 107 mod 97 = 10,
			// so the key is 87.
			BigDecimal sum = new BigDecimal(bankCode.trim()).multiply(BigDecimal.valueOf(89))
				.add(new BigDecimal(branchCode.trim()).multiply(BigDecimal.valueOf(15)))
				.add(new BigDecimal(acc.toString().trim()).multiply(BigDecimal.valueOf(3)));
			// k lies in 1..97; a sum divisible by 97 gives "97", never "00".
			int k = 97 - sum.toBigInteger().mod(java.math.BigInteger.valueOf(97)).intValue();
			// Keys below 10 are zero-padded: 5 becomes "05".
			key = (k < 10 ? "0" : "") + k;
		}
		// The result uses the parameters as given, with any letters in the account number kept.
		return bankCode + separator + branchCode + separator + accountNumber + separator + key;
	}
}
