/*
 * Numbers from 1000000 to 5999999 and from 700000000 to 899999999 are validated here with a
 * modulus 10 sum over the weights 3, 7, 1; every other number goes to method 09. Leading zeros are
 * stripped for the range test and restored before the digit loop.
 */
package de.garvovio.account;

/**
 * Kontonummern 1000000 bis 5999999 und 700000000 bis 899999999: Modulus 10
 * (Gewichtung 3, 7, 1)<br>
 * Alle uebrigen Kontonummern: Verfahren 09
 */
public class Check_B7 extends AccountCheckAlgorithm {
	private static int[] WEIGHT = new int[] { 3, 7, 1, 3, 7, 1, 3, 7, 1 };

	@Override
	protected Result check(String number) {
		if (number == null || number.length() > 10 || number.length() < 2) {
			return Result.INVALID;
		}

		number = removeLeadingZeroes(number);
		try {
			long n = Long.parseLong(number);
			if (!((n >= 1000000 && n <= 5999999) || (n >= 700000000 && n <= 899999999))) {
				return new Check_09().check(number);
			}
		} catch (Exception e) {
			return Result.INVALID;
		}

		number = addLeadingZeroes(number);
		int length = number.length();
		int g = length - 2;
		int sum = 0;
		int m = 0;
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
		// A sum of 52 needs check digit 8, and a sum ending in 0 needs check digit 0.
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
