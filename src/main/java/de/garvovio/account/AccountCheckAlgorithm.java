/*
 * Keeps a fixed registry from two-character algorithm ids to check classes, filled once by the
 * static initializer. Callers look up an id with get, which builds a new instance of the
 * registered class by reflection. They then call check(number, bankCode), which passes the number
 * on to the subclass's check(number) and turns a NumberFormatException into INVALID. Subclasses
 * share the zero-padding and zero-stripping helpers, which work on the account number as a string;
 * both helpers throw a NullPointerException on a null number.
 */
package de.garvovio.account;

import java.util.HashMap;
import java.util.Set;

/**
 * Checks for bank account numbers. There are multiple algorithms for doing this.
 */
public abstract class AccountCheckAlgorithm {

	/**
	 * Registry keyed by the id string. Each value is a class, not an instance, so get hands out a
	 * separate object per call. The map is written only in the static block below, so its contents
	 * are fixed once the class is loaded.
	 */
	private static final HashMap<String, Class<? extends AccountCheckAlgorithm>> ALGORITHMS =
		new HashMap<String, Class<? extends AccountCheckAlgorithm>>();

	static {
		// Each id must be put here to exist; an id left out is unknown to both get and
		// getAvailableAlgorithms.
		ALGORITHMS.put("00", Check_00.class);
		ALGORITHMS.put("01", Check_01.class);
		ALGORITHMS.put("02", Check_02.class);
		ALGORITHMS.put("03", Check_03.class);
		ALGORITHMS.put("04", Check_04.class);
		ALGORITHMS.put("05", Check_05.class);
		ALGORITHMS.put("06", Check_06.class);
		ALGORITHMS.put("07", Check_07.class);
		ALGORITHMS.put("08", Check_08.class);
		ALGORITHMS.put("09", Check_09.class);
		ALGORITHMS.put("10", Check_10.class);
		ALGORITHMS.put("11", Check_11.class);
		ALGORITHMS.put("13", Check_13.class);
		ALGORITHMS.put("14", Check_14.class);
		ALGORITHMS.put("15", Check_15.class);
		ALGORITHMS.put("16", Check_16.class);
		ALGORITHMS.put("17", Check_17.class);
		ALGORITHMS.put("18", Check_18.class);
		ALGORITHMS.put("19", Check_19.class);
		ALGORITHMS.put("20", Check_20.class);
		ALGORITHMS.put("21", Check_21.class);
		ALGORITHMS.put("22", Check_22.class);
		ALGORITHMS.put("23", Check_23.class);
		ALGORITHMS.put("24", Check_24.class);
		ALGORITHMS.put("25", Check_25.class);
		ALGORITHMS.put("26", Check_26.class);
		ALGORITHMS.put("27", Check_27.class);
		ALGORITHMS.put("28", Check_28.class);
		ALGORITHMS.put("29", Check_29.class);
		ALGORITHMS.put("30", Check_30.class);
		ALGORITHMS.put("31", Check_31.class);
		ALGORITHMS.put("32", Check_32.class);
		ALGORITHMS.put("33", Check_33.class);
		ALGORITHMS.put("34", Check_34.class);
		ALGORITHMS.put("35", Check_35.class);
		ALGORITHMS.put("36", Check_36.class);
		ALGORITHMS.put("37", Check_37.class);
		ALGORITHMS.put("38", Check_38.class);
		ALGORITHMS.put("39", Check_39.class);
		ALGORITHMS.put("40", Check_40.class);
		ALGORITHMS.put("41", Check_41.class);
		ALGORITHMS.put("42", Check_42.class);
		ALGORITHMS.put("43", Check_43.class);
		ALGORITHMS.put("44", Check_44.class);
		ALGORITHMS.put("45", Check_45.class);
		ALGORITHMS.put("46", Check_46.class);
		ALGORITHMS.put("47", Check_47.class);
		ALGORITHMS.put("48", Check_48.class);
		ALGORITHMS.put("49", Check_49.class);
		ALGORITHMS.put("50", Check_50.class);
		ALGORITHMS.put("51", Check_51.class);
		ALGORITHMS.put("52", Check_52.class);
		ALGORITHMS.put("53", Check_53.class);
		ALGORITHMS.put("54", Check_54.class);
		ALGORITHMS.put("55", Check_55.class);
		ALGORITHMS.put("56", Check_56.class);
		ALGORITHMS.put("57", Check_57.class);
		ALGORITHMS.put("58", Check_58.class);
		ALGORITHMS.put("59", Check_59.class);
		ALGORITHMS.put("60", Check_60.class);
		ALGORITHMS.put("61", Check_61.class);
		ALGORITHMS.put("62", Check_62.class);
		ALGORITHMS.put("63", Check_63.class);
		ALGORITHMS.put("64", Check_64.class);
		ALGORITHMS.put("65", Check_65.class);
		ALGORITHMS.put("66", Check_66.class);
		ALGORITHMS.put("67", Check_67.class);
		ALGORITHMS.put("68", Check_68.class);
		ALGORITHMS.put("69", Check_69.class);
		ALGORITHMS.put("70", Check_70.class);
		ALGORITHMS.put("71", Check_71.class);
		ALGORITHMS.put("72", Check_72.class);
		ALGORITHMS.put("73", Check_73.class);
		ALGORITHMS.put("74", Check_74.class);
		ALGORITHMS.put("75", Check_75.class);
		ALGORITHMS.put("76", Check_76.class);
		ALGORITHMS.put("77", Check_77.class);
		ALGORITHMS.put("78", Check_78.class);
		ALGORITHMS.put("79", Check_79.class);
		ALGORITHMS.put("80", Check_80.class);
		ALGORITHMS.put("81", Check_81.class);
		ALGORITHMS.put("82", Check_82.class);
		ALGORITHMS.put("83", Check_83.class);
		ALGORITHMS.put("84", Check_84.class);
		ALGORITHMS.put("85", Check_85.class);
		ALGORITHMS.put("86", Check_86.class);
		ALGORITHMS.put("87", Check_87.class);
		ALGORITHMS.put("88", Check_88.class);
		ALGORITHMS.put("89", Check_89.class);
		ALGORITHMS.put("90", Check_90.class);
		ALGORITHMS.put("91", Check_91.class);
		ALGORITHMS.put("92", Check_92.class);
		ALGORITHMS.put("93", Check_93.class);
		ALGORITHMS.put("94", Check_94.class);
		ALGORITHMS.put("95", Check_95.class);
		ALGORITHMS.put("96", Check_96.class);
		ALGORITHMS.put("97", Check_97.class);
		ALGORITHMS.put("98", Check_98.class);
		ALGORITHMS.put("99", Check_99.class);
		// Ids past "99" continue with a letter and a digit, from "A0" up to "E4".
		ALGORITHMS.put("A0", Check_A0.class);
		ALGORITHMS.put("A1", Check_A1.class);
		ALGORITHMS.put("A2", Check_A2.class);
		ALGORITHMS.put("A3", Check_A3.class);
		ALGORITHMS.put("A4", Check_A4.class);
		ALGORITHMS.put("A5", Check_A5.class);
		ALGORITHMS.put("A6", Check_A6.class);
		ALGORITHMS.put("A7", Check_A7.class);
		ALGORITHMS.put("A8", Check_A8.class);
		ALGORITHMS.put("A9", Check_A9.class);
		ALGORITHMS.put("B0", Check_B0.class);
		ALGORITHMS.put("B1", Check_B1.class);
		ALGORITHMS.put("B2", Check_B2.class);
		ALGORITHMS.put("B3", Check_B3.class);
		ALGORITHMS.put("B4", Check_B4.class);
		ALGORITHMS.put("B5", Check_B5.class);
		ALGORITHMS.put("B6", Check_B6.class);
		ALGORITHMS.put("B7", Check_B7.class);
		ALGORITHMS.put("B8", Check_B8.class);
		ALGORITHMS.put("B9", Check_B9.class);
		ALGORITHMS.put("C0", Check_C0.class);
		ALGORITHMS.put("C1", Check_C1.class);
		ALGORITHMS.put("C2", Check_C2.class);
		ALGORITHMS.put("C3", Check_C3.class);
		ALGORITHMS.put("C4", Check_C4.class);
		ALGORITHMS.put("C5", Check_C5.class);
		ALGORITHMS.put("C6", Check_C6.class);
		ALGORITHMS.put("C7", Check_C7.class);
		ALGORITHMS.put("C8", Check_C8.class);
		ALGORITHMS.put("C9", Check_C9.class);
		ALGORITHMS.put("D0", Check_D0.class);
		ALGORITHMS.put("D1", Check_D1.class);
		ALGORITHMS.put("D2", Check_D2.class);
		ALGORITHMS.put("D3", Check_D3.class);
		ALGORITHMS.put("D4", Check_D4.class);
		ALGORITHMS.put("D5", Check_D5.class);
		ALGORITHMS.put("D6", Check_D6.class);
		ALGORITHMS.put("D7", Check_D7.class);
		ALGORITHMS.put("D8", Check_D8.class);
		ALGORITHMS.put("D9", Check_D9.class);
		ALGORITHMS.put("E0", Check_E0.class);
		ALGORITHMS.put("E1", Check_E1.class);
		ALGORITHMS.put("E2", Check_E2.class);
		ALGORITHMS.put("E3", Check_E3.class);
		ALGORITHMS.put("E4", Check_E4.class);
		
	}

	/**
	 * Gives all supported algorithm ids.
	 */
	public static Set<String> getAvailableAlgorithms() {
		// Returns the map's live key view rather than a copy, so removing a key through the
		// returned set also removes that algorithm from the registry for every caller.
		return ALGORITHMS.keySet();
	}

	/**
	 * Creates a new instance of an AccountCheckAlgorithm for the given id.
	 * 
	 * @param id
	 *            id of the algorithm
	 * @return {@link AccountCheckAlgorithm} or <code>null</code>, if not algorithm with this id
	 *         exists
	 */
	public static AccountCheckAlgorithm get(String id) {
		// An id with no entry, null included, yields a null class here, and the method falls
		// through to return null.
		Class<? extends AccountCheckAlgorithm> c = ALGORITHMS.get(id);
		if (c != null) {
			try {
				// Needs a no-argument constructor this class can reach; each call builds a fresh
				// object.
				return c.newInstance();
			} catch (InstantiationException e) {
				// Construction failures are printed and reported as null, the same result as an
				// unknown id, so a caller cannot tell the two apart.
				e.printStackTrace();
				return null;
			} catch (IllegalAccessException e) {
				e.printStackTrace();
				return null;
			}
		}

		return null;
	}

	/**
	 * Make the check of the account number.
	 * 
	 * @param number
	 *            the account number
	 * @return validation, see {@link Result}
	 */
	protected abstract Result check(String number);

	/**
	 * Checks the account number; the bank code is ignored by default.
	 */
	public Result check(String number, String bankCode) {
		// Subclasses whose check depends on the bank code override this. All others only see the
		// account number. A method that reads a digit where the number holds another character
		// finds the number invalid.
		try {
			return check(number);
		} catch (NumberFormatException e) {
			// Only NumberFormatException is mapped to INVALID; any other runtime exception from a
			// subclass, such as an index out of range, still reaches the caller.
			return Result.INVALID;
		}
	}

	/**
	 * Remove leading zeros of the account number
	 * 
	 * @param number
	 *            the account number (may contain leading zeros)
	 * @return the account number with no leading zeros
	 */
	protected static String removeLeadingZeroes(String number) {
		// Fast path: a number not starting with '0', the empty string included, is returned as the
		// same object.
		if (!number.startsWith("0")) {
			return number;
		}
		StringBuilder result = new StringBuilder(number);
		// The length check keeps one character, so an all-zero input such as "000" becomes "0"
		// rather than an empty string; "00120" becomes "120".
		while (result.length() > 1 && result.charAt(0) == '0') {
			result.deleteCharAt(0);
		}
		return result.toString();
	}

	/**
	 * Makes sure the account number has 10 digits. If not, zeros are inserted at position 0.
	 * 
	 * @param number
	 * @return formatted number
	 */
	protected static String addLeadingZeroes(String number) {
		// Only pads: a number of exactly 10 characters is returned as is, and a longer one comes
		// back unchanged because the loop below never runs.
		if (number.length() == 10) {
			return number;
		}
		StringBuilder result = new StringBuilder(number);
		// Zeros go in at the front one at a time until the length is 10, e.g. "12345" becomes
		// "0000012345".
		while (result.length() < 10) {
			result.insert(0, '0');
		}
		return result.toString();
	}

}
