/*
 * Validates an account number of 2 to 10 characters, zero-padded to ten, whose last digit is a
 * modulus-10 check digit over weights 2 and 1 from the right, with two-digit products replaced by
 * their cross sum.
 */
package de.garvovio.account;

/**
 * Modulus 10 with weights 2, 1, 2, 1, ...; two-digit products are replaced by their cross sum.
 */
class Check_00 extends AccountCheckAlgorithm {

	private static int[] WEIGHT = { 2, 1, 2, 1, 2, 1, 2, 1, 2 };

	protected int[] getWeight() {
		return WEIGHT;
	}

	@Override
	protected Result check(String number) {
		if (number != null && number.length() <= 10 && number.length() >= 2) {
			number = addLeadingZeroes(number);

			int i = number.length() - 2;
			int y = 0;
			int res = 0;
			while (i >= 0) {
				if (Character.isDigit(number.charAt(i))) {
					int digit = Integer.parseInt(String.valueOf(number.charAt(i)));
					int weight = getWeight()[y];
					int product = digit * weight;

					if (product > 9) {
						int tens = Integer.parseInt(String.valueOf(product).substring(0, 1));
						int ones = Integer.parseInt(String.valueOf(product).substring(1));

						product = tens + ones;
					}

					res += product;
					y++;
				} else {
					return Result.INVALID;
				}
				i--;
			}

			String x = String.valueOf(res);

			int lastDigit = Integer.parseInt(x.substring(x.length() - 1));
			if (!Character.isDigit(number.charAt(9))) {
				return Result.INVALID;
			}
			int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
			// A sum ending in 0 needs check digit 0, since 10 - 0 never matches one digit.
			if (lastDigit == 0 && checkDigit == lastDigit) {
				return Result.VALID;
			} else {
				// Example: "9290701" pads to "0009290701"; from index 8 leftwards the products sum
				// to 0+7+0+9+4+9+0+0+0 = 29, last digit 9, so the check digit must be 1, which it
				// is.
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
