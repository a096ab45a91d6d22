/*
 * Validates with a modulus 10 sum using the repeating weights 7, 3, 1. When that fails, it tries
 * method 00, unless the padded number begins with 8 or 9, which stays INVALID. check does the
 * length guard and the fallback; internalCheck holds the arithmetic.
 */
package de.garvovio.account;

/**
 * Modulus 10 (Gewichtung 7, 3, 1). Schlaegt diese Pruefung fehl, werden
 * Kontonummern, die nicht mit 8 oder 9 beginnen, nach Verfahren 00 geprueft.
 */
public class Check_B5 extends AccountCheckAlgorithm {
	private static int[] WEIGHT = new int[] { 7, 3, 1, 7, 3, 1, 7, 3, 1 };

	@Override
	protected Result check(String number) {
		if (number == null || number.length() > 10 || number.length() < 2) {
			return Result.INVALID;
		}

		number = addLeadingZeroes(number);
		Result r = internalCheck(number);
		if (!Result.VALID.equals(r)) {
			if (number.charAt(0) == '8' || number.charAt(0) == '9') {
				return Result.INVALID;
			} else {
				return new Check_00().check(number);
			}
		}
		return r;

	}

	protected Result internalCheck(String number) {

		if (number == null || number.length() > 10 || number.length() < 2) {
			return Result.INVALID;
		}

		number = addLeadingZeroes(number);
		int length = number.length();
		int g = length - 2;

		int sum = 0;
		int m = 0;
		// Weights are applied from position 8 down to 0, the nine digits left of the check digit.
		for (g = length - 2; g >= 0; g--) {
			char c = number.charAt(g);
			if (!Character.isDigit(c)) {
				return Result.INVALID;
			}
			int digit = Integer.parseInt(String.valueOf(c));
			int weight = WEIGHT[m];
			int product = digit * weight;

			sum += product;
			m++;
		}
		String s = String.valueOf(sum);
		int checkNumber1 = Integer.parseInt(s.substring(s.length() - 1));
		int checkNumber2 = Integer.parseInt(number.substring(length - 1));
		// The check digit is 10 minus the last digit of the sum, or 0 when that digit is 0; a sum
		// of 47 requires 3.
		if (checkNumber1 == 0 && checkNumber2 == checkNumber1) {
			return Result.VALID;
		} else {
			if (checkNumber2 == 10 - checkNumber1) {
				return Result.VALID;
			}

			return Result.INVALID;
		}
	}
}
