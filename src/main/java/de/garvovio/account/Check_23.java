/*
 * Validates a modulus 11 check digit at position 6 of the padded number from the six digits before
 * it, weighted 2 to 7 from the right. Positions 7 to 9 are neither weighted nor tested for digits.
 */
package de.garvovio.account;

/**
 * Method 23
 * Check digit
 * Top-value 0 for 7. digit
 * Modul 11, weight 2,3,4,5,6,7
 * 
 */
public class Check_23 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7 };

    protected Result check(String number) {
        if ((number == null) || (number.length() > 10) || (number.length() < 2)) {
	    return Result.INVALID;
	}
        number = addLeadingZeroes(number);
        int res = 0;
        int y = 0;
	for (int i = number.length()-5; i >= 0; i--) {
	    if (Character.isDigit(number.charAt(i)) == false) {
		return Result.INVALID;
	    }
	    int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
	    int v2 = WEIGHT[y];
	    int v3 = v1 * v2;
	    res += v3;
	    y++;
        }
	int checkDigit = Integer.parseInt(String.valueOf(number.charAt(6)));
	int checkDigit2 = Integer.parseInt(String.valueOf(number.charAt(5)));
	int result = res % 11;
	if (result == 1) {
	}
	else if (checkDigit == (11 - result)) {
            return Result.VALID;
	}
	if (result == 0 && checkDigit == 0) {
	    return Result.VALID;
	}
	// For remainder 1 the check digit must equal the digit at position 5; remainder 0 needs 0, and
	// any other remainder needs 11 minus it.
	if (result == 1 && checkDigit == checkDigit2) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
