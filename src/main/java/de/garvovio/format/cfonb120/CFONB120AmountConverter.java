/*
 * Converts between BigDecimal and the 14-character signed amount field of CFONB 120 blocks. In
 * that field the last character carries both the final digit and the sign: '{' and 'A' to 'I'
 * stand for 0 to 9 positive, and '}' and 'J' to 'R' stand for 0 to 9 negative. convertToBigDecimal
 * decodes a field using a decimals count given by the caller. convertToString always encodes with
 * two fraction digits, using getLastDigit as the encoding half of the sign table.
 */
package de.garvovio.format.cfonb120;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class CFONB120AmountConverter {

	/**
	 * Matches one sign-carrying final character; since matches() needs the whole input, only
	 * one-character strings can pass.
	 */
	private static Pattern lastDigitPattern = Pattern
			.compile("[A-R{}]");
	/**
	 * Largest magnitude that fits 12 integer digits and 2 fraction digits; convertToString returns
	 * null for amounts outside this range.
	 */
	private static final BigDecimal MAX_AMOUNT = new BigDecimal("999999999999.99");
	private static final BigDecimal MIN_AMOUNT = new BigDecimal("-999999999999.99");

	/**
	 * convert an amount as in CFONB 120 format to BigDecimal
	 * 
	 * @param amount amount in CFONB 120 format (14 digits incl. last digit)
	 * @param numberOfDecimals number of fractional digits
	 * @return amount as BigDecimal
	 */
	public static BigDecimal convertToBigDecimal(String amount,
			int numberOfDecimals) {
		// Any input other than exactly 14 characters yields null rather than an exception.
		if (amount == null || amount.length() != 14) {
			return null;
		}
		String integerPart = "0"; 
		// The last numberOfDecimals digit positions, counting the sign character at position 13,
		// are the fraction. With 2 decimals this gives 12, so positions 0-11 are the integer part
		// and positions 12 and 13 are the fraction.
		int lengthIntegerPart = Math.min(13, 
				amount.length() - numberOfDecimals);	
		// Skips leading zeros; if every integer digit is zero, integerPart stays "0".
		for (int i = 0; i < lengthIntegerPart; i++) {
			if (amount.charAt(i) != '0') {
				integerPart = amount.substring(i, lengthIntegerPart);
				break;
			}
		}
		boolean isCredit = true;
		char lastDigit;
		char c = amount.charAt(13);
		// Decodes the sign character into its digit and sign; any other character makes the whole
		// result null.
		switch (c) {
		case '{':
			lastDigit = '0';
			break;
		case 'A':
			lastDigit = '1';
			break;
		case 'B':
			lastDigit = '2';
			break;
		case 'C':
			lastDigit = '3';
			break;
		case 'D':
			lastDigit = '4';
			break;
		case 'E':
			lastDigit = '5';
			break;
		case 'F':
			lastDigit = '6';
			break;
		case 'G':
			lastDigit = '7';
			break;
		case 'H':
			lastDigit = '8';
			break;
		case 'I':
			lastDigit = '9';
			break;
		case '}':
			lastDigit = '0';
			isCredit = false;
			break;
		case 'J':
			lastDigit = '1';
			isCredit = false;
			break;
		case 'K':
			lastDigit = '2';
			isCredit = false;
			break;
		case 'L':
			lastDigit = '3';
			isCredit = false;
			break;
		case 'M':
			lastDigit = '4';
			isCredit = false;
			break;
		case 'N':
			lastDigit = '5';
			isCredit = false;
			break;
		case 'O':
			lastDigit = '6';
			isCredit = false;
			break;
		case 'P':
			lastDigit = '7';
			isCredit = false;
			break;
		case 'Q':
			lastDigit = '8';
			isCredit = false;
			break;
		case 'R':
			lastDigit = '9';
			isCredit = false;
			break;
		default:
			return null;
		}
		// Builds a plain decimal string for BigDecimal. Example with 2 decimals: "0000000012345E"
		// gives integer "1234", fraction digit '5' and last digit '5' from 'E', so 1234.55; with
		// 'N' in place of 'E' it is -1234.55.
		StringBuffer sb = new StringBuffer();
		if (!isCredit) {
			sb.append('-');
		}
		sb.append(integerPart);
		if (numberOfDecimals > 0) {
			sb.append('.');
			// Copies the fraction digits held in plain positions; the decoded sign character
			// supplies the final one. With zero decimals no point is written and the last digit
			// simply ends the integer.
			for (int i = lengthIntegerPart; i < 13; i++) {
				sb.append(amount.charAt(i));
			}
		}
		sb.append(lastDigit);
		// A non-digit in positions 0 to 12 makes the BigDecimal constructor fail, and that failure
		// is turned into null.
		try {
			return new BigDecimal(sb.toString());
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * convert a BigDecimal amount to a string in cfonb 120 format (14 digits)
	 * 
	 * @param amount the amount as BigDecimal (allows 12 digits/2 fractional digits)
	 * @return amount in CFONB 120 format
	 */
	public static String convertToString(BigDecimal amount) {
		if (amount == null) {
			return null;
		}
		if (amount.compareTo(MAX_AMOUNT) <= 0 && amount
				.compareTo(MIN_AMOUNT) >= 0) {
			// Zero has no sign to encode and takes the positive zero form.
			if (amount.signum() == 0) {
				return "0000000000000{";
			}
			// The sign is carried only by the final character, so a negative amount is encoded
			// from its absolute value.
			boolean isCredit = amount.signum() > 0;
			if (!isCredit) {
				amount = amount.abs();
			}
			// toPlainString avoids exponent notation, so the point search below sees every digit.
			String amountStr = amount.toPlainString();
			String integerPart = "";
			String decimalPart = "";
			int pos = amountStr.indexOf('.');
			if (pos >= 0) {
				integerPart = amountStr.substring(0, pos);
				if (amountStr.length() > pos) {
					decimalPart = amountStr.substring(pos + 1);
				}
			} else {
				integerPart = amountStr;
			}
			int lengthIntegerPart = integerPart.length();
			int lengthDecimalPart = decimalPart.length();
			StringBuffer sb = new StringBuffer();
			// Left-pads the integer part to 12 digits; the two fraction positions follow, giving
			// 14 characters.
			for (int i = 0; i < 12 - lengthIntegerPart; i++) {
				sb.append('0');
			}
			sb.append(integerPart);
			// With fewer than two fraction digits the missing ones are zeros, so the sign
			// character encodes 0. Example: 100 gives "0000000001000{", and -12.5 gives
			// "0000000000125}".
			if (lengthDecimalPart == 0) {
				if (isCredit) {
					sb.append("0{");
				} else {
					sb.append("0}");
				}
			} else if (lengthDecimalPart == 1) {
				sb.append(decimalPart.charAt(0));
				if (isCredit) {
					sb.append('{');
				} else {
					sb.append('}');
				}
			} else {
				// Only the first two fraction digits are used, and the second is folded into the
				// sign character. Example: -1234.56 becomes "000000001234" + '5' + 'O', which is
				// "0000000012345O".
				sb.append(decimalPart.charAt(0));
				sb.append(getLastDigit(decimalPart.charAt(1), isCredit));
			}
			return sb.toString();
		}
		return null;
	}

	/**
	 * Maps a digit to its sign character; any input other than '0' to '8' falls to the default and
	 * maps to the code for 9.
	 */
	private static char getLastDigit(char c, boolean isCredit) {
		if (isCredit) {
			switch (c) {
			case '0':
				return '{';
			case '1':
				return 'A';
			case '2':
				return 'B';
			case '3':
				return 'C';
			case '4':
				return 'D';
			case '5':
				return 'E';
			case '6':
				return 'F';
			case '7':
				return 'G';
			case '8':
				return 'H';
			default:
				return 'I';
			}
		} else {
			switch (c) {
			case '0':
				return '}';
			case '1':
				return 'J';
			case '2':
				return 'K';
			case '3':
				return 'L';
			case '4':
				return 'M';
			case '5':
				return 'N';
			case '6':
				return 'O';
			case '7':
				return 'P';
			case '8':
				return 'Q';
			default:
				return 'R';
			}
		}
	}
	
	/**
	 * True only when the string is exactly one of '{', '}' or 'A' to 'R'.
	 */
	public static boolean isLastDigitValid(String string) {
		return lastDigitPattern.matcher(string).matches();
	}

}
