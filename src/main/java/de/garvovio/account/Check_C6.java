/*
 * Replaces the first digit of the padded number with a fixed seven-digit prefix chosen by that
 * digit. It then applies a modulus 10 check with alternating weights 2, 1 and digit sums to the
 * resulting sixteen characters. The check digit stays the last character.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 00<br>
 * Die erste Stelle der Kontonummer wird vor der Pruefung durch ein
 * siebenstelliges Praefix ersetzt.
 */
public class Check_C6 extends AccountCheckAlgorithm {
	/**
	 * Fifteen weights, one for each position left of the check digit in the prefixed
	 * sixteen-character string.
	 */
	private static int[] WEIGHT = new int[] { 2,1,2,1,2,1,2,1,2,1,2,1,2,1,2 };

	@Override
	protected Result check(String number) {
		if (number == null || number.length() > 10 || number.length() < 2)
			return Result.INVALID;

		number = addLeadingZeroes(number);

		// Bankleitzahl anpassen
		if (number.charAt(0) == '0')
			number = "4451970" + number.substring(1);
		else if (number.charAt(0) == '1')
			number = "4451981" + number.substring(1);
		else if (number.charAt(0) == '2')
			number = "4451992" + number.substring(1);
		else if (number.charAt(0) == '3')
			number = "4451993" + number.substring(1);
		else if (number.charAt(0) == '4')
			number = "4344992" + number.substring(1);
		else if (number.charAt(0) == '5')
			number = "4344990" + number.substring(1);
		else if (number.charAt(0) == '6')
			number = "4344991" + number.substring(1);
		else if (number.charAt(0) == '7')
			number = "5499570" + number.substring(1);
		else if (number.charAt(0) == '8')
			number = "4451994" + number.substring(1);
		else if (number.charAt(0) == '9')
			number = "5499579" + number.substring(1);

		// If the first character was not a digit, no prefix applies and the string stays shorter;
		// the loop then returns INVALID when it reaches that character.
		int length = number.length();
		int g = length - 2;
        int m = 0;
        int sum = 0;
		for (g = length - 2; g >= 0; g--)
		{
			char c = number.charAt(g);
			if(!Character.isDigit(c)) {
				return Result.INVALID;
			}
			int digit = Integer.parseInt(String.valueOf(c));
			int weight = WEIGHT[m];
			int product = digit * weight;
			
			// Two-digit products become their digit sum: 9*2=18 adds 9.
			if (product > 9) {
				int firstDigit = Integer.parseInt(String.valueOf(product).substring(0, 1));
				int lastDigit = Integer.parseInt(String.valueOf(product).substring(1));
				product = firstDigit + lastDigit;
			}
			sum += product;
			m++;
		}
		String s = String.valueOf(sum);
		int checkNumber1 = Integer.parseInt(s.substring(s.length() - 1));
		int checkNumber2 = Integer.parseInt(number.substring(length - 1));
        // The sum's last digit decides: a sum of 43 requires check digit 7, while a sum ending in
        // 0 requires 0.
        if (checkNumber1 == 0 && checkNumber2 == checkNumber1)
        	return Result.VALID;
        else {
        	if (checkNumber2 == 10-checkNumber1) {
        		return Result.VALID;
        	}
        	return Result.INVALID;
        }
	}
}
