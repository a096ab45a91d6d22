/*
 * Numbers not starting with 5 are delegated to method 17. The rest get a modulus 11 check over the
 * nine leading digits, with weights 1, 2 and one subtracted from the sum.
 */
package de.garvovio.account;

/**
 * Kontonummern, die nicht mit 5 beginnen: Verfahren 17<br>
 * Sonst Modulus 11 (Gewichtung 1, 2) ueber die ersten neun Stellen.
 */
public class Check_C1 extends AccountCheckAlgorithm {
	private static int[] WEIGHT = new int[] { 1, 2, 1, 2, 1, 2, 1, 2, 1 };

	@Override
	protected Result check(String number) {
		if (number == null || number.length() > 10 || number.length() < 2) {
			return Result.INVALID;
		}

		number = addLeadingZeroes(number);

		if (number != null && number.charAt(0) != '5') {
			return new Check_17().check(number);
		}

		int m = 0;
		int sum = 0;

		for (int g = 0; g <= number.length() - 2; g++) {
			char c = number.charAt(g);
			if (!Character.isDigit(c)) {
				return Result.INVALID;
			}
			int digit = Integer.parseInt(String.valueOf(c));
			int weight = WEIGHT[m];
			int product = digit * weight;

			// Only the weight-2 positions can exceed 9; such a product is replaced by its digit
			// sum, e.g. 8*2=16 adds 7.
			if (product > 9 && (g == 1 || g == 3 || g == 5 || g == 7)) {
				int firstDigit = Integer.parseInt(String.valueOf(product).substring(0, 1));
				int lastDigit = Integer.parseInt(String.valueOf(product).substring(1));
				product = firstDigit + lastDigit;
			}
			sum += product;
			m++;
		}
		// Example: a sum of 30 becomes 29, remainder 7, so check digit 3. Remainder 10 also
		// accepts 0, because 10-10 is 0.
		sum -= 1;
		int result = sum % 11;
		int checkNumber = Integer.parseInt(number.substring(number.length() - 1));
		if (result == 0 && checkNumber == 0) {
			return Result.VALID;
		} else if (checkNumber == 10 - result) {
			return Result.VALID;
		} else {
			return Result.INVALID;
		}
	}
}
