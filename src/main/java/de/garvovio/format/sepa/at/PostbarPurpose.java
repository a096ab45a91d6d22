/*
 * Builds and parses a purpose string made of a prefix of K-coded options followed by four fields:
 * plz, address1, address2 and purpose, each joined by one separator character. getPostbarPurpose
 * matches POSTBAR_PATTERN, splits the option prefix at each 'K' to set dates, flags and pay-off
 * mode, then splits the rest at the separator captured by the pattern. getTotalPurpose writes the
 * options back in a fixed order and picks its separator with findSeparator. Both the parser and
 * the public constructor replace a missing pay-off mode with PayOff, so a built string carries a
 * pay-off code.
 */
package de.garvovio.format.sepa.at;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PostbarPurpose {

	public enum PayOffMode {
		PayOff, PayOffYellowPaper, PayOffSms, PayOffPost, PayOffPostPlz
	}

	/**
	 * Used only by checkDateFormat; a date that is not exactly eight digits becomes null and its
	 * code is left out.
	 */
	private static final Pattern DATE_PATTERN = Pattern.compile("\\d{8}");
	/**
	 * Group 1 is any run of known codes, group 2 is the first character that is not Z, D, P, K or
	 * a digit, and group 3 is the rest; for "K21?1010?Street?City?Text" they are "K21", "?" and
	 * "1010?Street?City?Text".
	 */
	private static final Pattern POSTBAR_PATTERN = Pattern.compile("((?:K1D\\d{8}|K3|K4|K8D\\d{8}|K21|K22|K23P43\\d{9,11}|K24|K25Z\\d{4})*)([^ZDPK0-9])(.*)");

	/**
	 * The whole string must match, so a string that is only codes with no separator character,
	 * such as "K21", is rejected.
	 */
	public static boolean isPostbarPurpose(String purpose) {
		return POSTBAR_PATTERN.matcher(purpose).matches();
	}
	
	public static PostbarPurpose getPostbarPurpose(String purpose) {
		Matcher m = POSTBAR_PATTERN.matcher(purpose);
		if (m.matches()) {
			PostbarPurpose p = new PostbarPurpose();
			// "K21K3" splits into "", "21" and "3"; the leading empty segment, and the single
			// empty segment of an empty prefix, match no branch and are skipped.
			String[] segments = m.group(1).split("K");
			for (String s : segments) {
				// EarliestDate ::=  K1D[8n]
				//  NoForward ::= K3
				// InPerson ::= K4
				// StoreDateAtPT ::= K8D[8n]
				// PayOff ::= K21
				// PayOffYellowPaper ::= K22
				// PayOffSMS :: K23P43([digit]{9-11})
				// PayOffPost ::= K24
				// PayOffPostPLZ ::= K25Z[4n]
				if (s.startsWith("1D")) {
					// Pay-off codes overwrite each other, so when several appear the last one
					// decides the mode.
					p.earliestDate = s.substring(2);
				} else if (s.startsWith("3")) {
					p.noForward = true;
				} else if (s.startsWith("4")) {
					p.inPerson = true;
				} else if (s.startsWith("8D")) {
					p.storeDate = s.substring(2);
				} else if (s.startsWith("21")) {
					p.payOffMode = PayOffMode.PayOff;
				} else if (s.startsWith("22")) {
					p.payOffMode = PayOffMode.PayOffYellowPaper;
				} else if (s.startsWith("23P43")) {
					p.payOffMode = PayOffMode.PayOffSms;
					p.smsNumber = s.substring(5);
				} else if (s.startsWith("24")) {
					p.payOffMode = PayOffMode.PayOffPost;
				} else if (s.startsWith("25Z")) {
					p.payOffMode = PayOffMode.PayOffPostPlz;
					p.postPLZ = s.substring(3);
				}
			}
			if (p.payOffMode == null) {
				p.payOffMode = PayOffMode.PayOff;
			}
			String sep = m.group(2);
			// Pattern.quote is needed because separators like '?', '(' or '+' are regex
			// metacharacters. Fewer than four fields may be present, hence the length checks. The
			// limit keeps any separator inside the purpose as part of the last field.
			String[] fields = m.group(3).split(Pattern.quote(sep), 4);
			// split always returns at least one element, so only the later fields need length
			// checks.
			p.plz = checkForNullAndTrim(fields[0]);
			if (fields.length > 1) {
				p.address1 = checkForNullAndTrim(fields[1]);
			}
			if (fields.length > 2) {
				p.address2 = checkForNullAndTrim(fields[2]);
			}
			if (fields.length > 3) {
				p.purpose = checkForNullAndTrim(fields[3]);
			}
			return p;
		} else {
			return null;
		}
	}
	
	/**
	 * String fields default to "" so getTotalPurpose can append them without null checks; the two
	 * dates use null to mean the code is absent.
	 */
	private String address1 = "";
	private String address2 = "";
	private String plz = "";
	private String earliestDate = null;
	private boolean noForward = false;
	private boolean inPerson = false;
	private String storeDate = null;
	private PayOffMode payOffMode = null;
	private String smsNumber = "";
	private String postPLZ = "";
	private String purpose = "";
	
	/**
	 * Used only by the parser, which assigns the fields directly.
	 */
	private PostbarPurpose() {
	}
	
	/**
	 * Nulls become "" and text is trimmed; a date that is not eight digits is dropped as null, and
	 * a null mode becomes PayOff.
	 */
	public PostbarPurpose(String address1, String address2, String plz, String earliestDate,
			boolean noForward, boolean inPerson, String storeDate, PayOffMode payOffMode,
			String smsNumber, String postPLZ, String purpose) {
		this.address1 = checkForNullAndTrim(address1);
		this.address2 = checkForNullAndTrim(address2);
		this.plz = checkForNullAndTrim(plz);
		this.earliestDate = checkDateFormat(earliestDate);
		this.noForward = noForward;
		this.inPerson = inPerson;
		this.storeDate = checkDateFormat(storeDate);
		this.payOffMode = payOffMode != null ? payOffMode : PayOffMode.PayOff;
		this.smsNumber = checkForNullAndTrim(smsNumber);
		this.postPLZ = checkForNullAndTrim(postPLZ);
		this.purpose = checkForNullAndTrim(purpose);
	}
	
	/**
	 * With noForward set, PayOffPost, plz "1010", address1 "Main St", empty other fields and no
	 * '?' anywhere, the result is "K3K24?1010?Main St??".
	 */
	public String getTotalPurpose() {
		StringBuilder b = new StringBuilder();
		if (earliestDate != null) {
			b.append("K1D");
			b.append(earliestDate);
		}
		if (noForward) {
			b.append("K3");
		}
		if (inPerson) {
			b.append("K4");
		}
		if (storeDate != null) {
			b.append("K8D");
			b.append(storeDate);
		}
		if (PayOffMode.PayOff.equals(payOffMode)) {
			b.append("K21");
		} else if (PayOffMode.PayOffYellowPaper.equals(payOffMode)) {
			b.append("K22");
		} else if (PayOffMode.PayOffSms.equals(payOffMode)) {
			b.append("K23P43");
			b.append(smsNumber);
		} else if (PayOffMode.PayOffPost.equals(payOffMode)) {
			b.append("K24");
		} else if (PayOffMode.PayOffPostPlz.equals(payOffMode)) {
			b.append("K25Z");
			b.append(postPLZ);
		}
		// The purpose is not searched for the separator, which the parser tolerates because its
		// split limit keeps later separators inside the last field.
		char separator = findSeparator();
		b.append(separator);
		b.append(plz);
		b.append(separator);
		b.append(address1);
		b.append(separator);
		b.append(address2);
		b.append(separator);
		b.append(purpose);
		return b.toString();
	}

	public String getAddress1() {
		return address1;
	}

	public String getAddress2() {
		return address2;
	}

	public String getPlz() {
		return plz;
	}

	public String getEarliestDate() {
		return earliestDate;
	}

	public boolean isNoForward() {
		return noForward;
	}

	public boolean isInPerson() {
		return inPerson;
	}

	public String getStoreDate() {
		return storeDate;
	}

	public PayOffMode getPayOffMode() {
		return payOffMode;
	}

	public String getSmsNumber() {
		return smsNumber;
	}

	public String getPostPLZ() {
		return postPLZ;
	}

	public String getPurpose() {
		return purpose;
	}
	
	/**
	 * Trims the text and turns null into "", matching the constructor's handling.
	 */
	public void setPurpose(String purpose) {
		this.purpose = checkForNullAndTrim(purpose);
	}
	
	/**
	 * Returns the first candidate that is absent from plz, address1 and address2; if all six occur
	 * there, '+' is returned anyway.
	 */
	private char findSeparator() {
		// Separator is one of ?)(:'+
		char[] separators = new char[] { '?', ')', '(', ':', '\'', '+' };
		for (char c : separators) {
			if (plz.indexOf(c) < 0 && address1.indexOf(c) < 0 && address2.indexOf(c) < 0) {
				return c;
			}
		}
		return '+';
	}
	
	private static String checkForNullAndTrim(String s) {
		if (s == null) {
			return "";
		}
		return s.trim();
	}
	
	/**
	 * Returns the input only when it is exactly eight digits, otherwise null.
	 */
	private static final String checkDateFormat(String s) {
		if (s != null) {
			if (DATE_PATTERN.matcher(s).matches()) {
				return s;
			}
		}
		return null;
	}
}
