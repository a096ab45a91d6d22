/*
 * Validates an account number of 2 to 10 characters, zero-padded to ten, whose last digit is a
 * modulus-11 check digit over weights 2 to 9 and then 2 again from the right.
 */
package de.garvovio.account;

public class Check_02 extends AccountCheckAlgorithm {

	private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 8, 9, 2 };

	protected int[] getWeight() {
		return WEIGHT;
	}

	@Override
	protected Result check(String number) {
		if (number != null && number.length() <= 10 && number.length() >= 2) {
			number = addLeadingZeroes(number);

			int i = number.length() - 2;
			int res = 0;
			int y = 0;

			while (i >= 0) {
				if (Character.isDigit(number.charAt(i))) {
					int digit = Integer.parseInt(String.valueOf(number.charAt(i)));
					int weight = getWeight()[y];
					int product = digit * weight;

					res += product;

					y++;
				} else {
					return Result.INVALID;
				}
				i--;
			}

			if (!Character.isDigit(number.charAt(number.length() - 1))) {
				return Result.INVALID;
			}
			int checkDigit = Integer.parseInt(number.substring(number.length() - 1));

			int result = res % 11;
			if (result == 0 && checkDigit == 0) {
				return Result.VALID;
			} else {
				// Remainder 1 is always invalid because 11 - 1 is not a single digit. Example:
				// "1234567897" sums to 202, 202 % 11 = 4, and 11 - 4 = 7 matches.
				if (result != 1 && checkDigit == (11 - result)) {
					return Result.VALID;
				} else {
					return Result.INVALID;
				}
			}
		}
		return Result.INVALID;
	}
}
