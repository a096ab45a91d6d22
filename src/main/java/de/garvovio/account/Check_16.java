/*
 * Validates a modulus 11 check digit at position 9, weighting the nine digits before it 2 to 7 and
 * then 2,3,4 from the right. The check digit is 11 minus the remainder, or 0 for remainder 0.
 */
package de.garvovio.account;

/**
 * Method 16
 * Check digit
 * Top-value 9
 * Modul 11, weight 2,3,4,5,6,7,2,3,4
 *
 */
public class Check_16 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 2, 3, 4 };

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
	int checkDigit  = Integer.parseInt(String.valueOf(number.charAt(9)));
	int checkDigit2 = Integer.parseInt(String.valueOf(number.charAt(8)));
	int result = res % 11;
        if (result == 1) {
	} else if (checkDigit == (11 - result)) {
            return Result.VALID;
	}
	if (result == 0 && checkDigit == 0) {
	    return Result.VALID;
	}
	// For remainder 1 the check digit must equal the digit before it: 0000000855 sums 5×2+8×3=34,
	// remainder 1, and 5 matches.
	if (result == 1 && checkDigit == checkDigit2) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
