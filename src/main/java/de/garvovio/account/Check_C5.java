/*
 * Strips leading zeros, parses the number as a long and selects method 75, 29, 00 or 09 by the
 * numeric range it falls in. Numbers outside all listed ranges, or that cannot be parsed, are
 * INVALID.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 75 und 29 und 00 und 09, abhaengig vom
 * Kontonummernbereich
 */
public class Check_C5 extends AccountCheckAlgorithm {
	@Override
	protected Result check(String number) {
		if (number == null || number.length() > 10 || number.length() < 2) {
			return Result.INVALID;
		}

		number = removeLeadingZeroes(number);
		try {
			long n = Long.parseLong(number);
			if ((n >= 100000 && n <= 899999) || (n >= 100000000 && n <= 899999999)) {
				return new Check_75().check(number);
			} else if ((n >= 1000000000 && n <= 1999999999) || (n >= 4000000000l && n <= 6999999999l) || (n >= 9000000000l && n <= 9999999999l)) {
				return new Check_29().check(number);
			} else if (n >= 3000000000l && n <= 3999999999l) {
				return new Check_00().check(number);
			} else if ((n >= 7000000000l && n <= 7099999999l) || (n >= 8500000000l && n <= 8599999999l) || (n >= 30000000 && n <= 59999999)) {
				return new Check_09().check(number);
			} else {
				return Result.INVALID;
			}
		} catch (Exception e) {
			return Result.INVALID;
		}
	}
}
