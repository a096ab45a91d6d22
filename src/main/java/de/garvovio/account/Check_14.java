/*
 * Validates a modulus 11 check digit in the last position. The weights end in zeroes, so only the
 * six digits just before it affect the sum, though all nine must be digits.
 */
package de.garvovio.account;

/**
 * Method 14
 * Check digit
 * Top-value 9
 * Modul 11, weight 2,3,4,5,6,7,0,0,0
 *
 */
public class Check_14 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 0, 0, 0 };

    protected Result check(String number) {
        if ((number == null) || (number.length() > 10) || (number.length() < 2)) {
	    return Result.INVALID;
	}
        number = addLeadingZeroes(number);
        int res = 0;
        int y = 0;
	for (int i = number.length()-2; i >= 0; i--) {
	    if (Character.isDigit(number.charAt(i)) == false) {
		return Result.INVALID;
	    }
	    int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
	    int v2 = WEIGHT[y];
	    int v3 = v1 * v2;
	    res += v3;
	    y++;
        }
	int checkDigit = Integer.parseInt(number.substring(number.length()-1));
	int result = res % 11;
	// Remainder 1 never validates here; otherwise the check digit must be 11 minus the remainder,
	// or 0 when the remainder is 0.
	if (result == 0 && checkDigit == 0) {
	    return Result.VALID;
	} else if (result == 1) {
	}
	else if (checkDigit == (11 - result)) {
            return Result.VALID;
	}
	return Result.INVALID;
    }
}
