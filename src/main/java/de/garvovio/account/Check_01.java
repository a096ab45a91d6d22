/*
 * Validates an account number of 2 to 10 characters, zero-padded to ten, whose last digit is a
 * modulus-10 check digit computed with the repeating weights 3, 7, 1 from the right, summing the
 * plain products.
 */
package de.garvovio.account;

public class Check_01 extends AccountCheckAlgorithm {

	private static int[] WEIGHT = { 3, 7, 1, 3, 7, 1, 3, 7, 1 };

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

			String x = String.valueOf(res);

			int lastDigit = Integer.parseInt(x.substring(x.length() - 1));
			if (!Character.isDigit(number.charAt(number.length() - 1))) {
				return Result.INVALID;
			}
			int checkDigit = Integer.parseInt(number.substring(number.length() - 1));

			if (lastDigit == 0 && checkDigit == lastDigit) {
				return Result.VALID;
			} else {
				// Example: for "1234567899", digits 9 down to 1 weighted 3, 7, 1, ... sum to 171,
				// last digit 1, so the check digit must be 9.
				if (checkDigit == 10 - lastDigit) {
					return Result.VALID;
				} else {
					return Result.INVALID;
				}
			}

		}
		return Result.INVALID;
	}
}
