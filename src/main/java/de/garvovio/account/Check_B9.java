/*
 * Eight significant digits are checked with a sum of weighted remainders taken modulo 10, and
 * seven digits with a weighted sum modulo 11. Both internal checks pad the number again and read
 * the check digit at position 9. Each accepts the digit if it equals the computed value, or that
 * value plus 5 wrapped into 0 to 9.
 */
package de.garvovio.account;

/**
 * Achtstellige Kontonummern (ohne fuehrende Nullen) werden mit internalCheck1,
 * siebenstellige mit internalCheck2 geprueft, alle uebrigen sind ungueltig.
 */
public class Check_B9 extends AccountCheckAlgorithm {
	/**
	 * Weights for the seven digits at positions 8 down to 2 in internalCheck1.
	 */
	private static int[] WEIGHT = new int[] { 1, 3, 2, 1, 3, 2, 1 };
	/**
	 * Weights 1 to 6 for positions 8 down to 3 in internalCheck2.
	 */
	private static int[] WEIGHT2 = new int[] { 1, 2, 3, 4, 5, 6 };

	@Override
	protected Result check(String number) {
		if (number == null || number.length() > 10 || number.length() < 2) {
			return Result.INVALID;
		}

		number = removeLeadingZeroes(number);

		if (number.length() == 8) {
			return internalCheck1(number);
		} else if (number.length() == 7) {
			return internalCheck2(number);
		} else {
			return Result.INVALID;
		}
	}

	protected Result internalCheck1(String number) {
		if (number == null || number.length() > 10 || number.length() < 2) {
			return Result.INVALID;
		}

		number = addLeadingZeroes(number);
		int length = number.length();
		int g = length - 2;
		int sum = 0;
		int m = 0;
		for (g = length - 2; g >= 2; g--) {
			char c = number.charAt(g);
			if (!Character.isDigit(c)) {
				return Result.INVALID;
			}
			int digit = Integer.parseInt(String.valueOf(c));
			int weight = WEIGHT[m];
			// Each term is digit times weight plus weight, reduced modulo 11; digit 7 with weight
			// 3 gives 24, which adds 2.
			int product = digit * weight + weight;
			int result = product % 11;

			sum += result;
			m++;
		}
		int checkNumber1 = Integer.parseInt(String.valueOf(number.charAt(9)));
		int checkNumber2 = sum % 10;
		if (checkNumber1 == checkNumber2) {
			return Result.VALID;
		} else {
			// Second chance: the value plus 5, minus 10 if it reaches 10; a sum of 34 accepts 4 or
			// 9.
			checkNumber2 += 5;
			if (checkNumber2 >= 10) {
				checkNumber2 -= 10;
			}
			if (checkNumber1 == checkNumber2) {
				return Result.VALID;
			}
			return Result.INVALID;
		}
	}

	protected Result internalCheck2(String number) {
		if (number == null || number.length() > 10 || number.length() < 2) {
			return Result.INVALID;
		}

		number = addLeadingZeroes(number);
		int length = number.length();
		int g = length - 2;
		int sum = 0;
		int m = 0;
		for (g = length - 2; g >= 3; g--) {
			char c = number.charAt(g);
			if (!Character.isDigit(c)) {
				return Result.INVALID;
			}
			int digit = Integer.parseInt(String.valueOf(c));
			int weight = WEIGHT2[m];
			int product = digit * weight;

			sum += product;
			m++;
		}
		int checkNumber1 = Integer.parseInt(String.valueOf(number.charAt(9)));
		// Remainder 10 never equals a digit directly, but plus 5 minus 10 gives 5; a sum of 30
		// accepts 8 or 3.
		int checkNumber2 = sum % 11;
		if (checkNumber1 == checkNumber2) {
			return Result.VALID;
		} else {
			checkNumber2 += 5;
			if (checkNumber2 >= 10) {
				checkNumber2 -= 10;
			}
			if (checkNumber1 == checkNumber2) {
				return Result.VALID;
			}

			return Result.INVALID;
		}
	}
}
