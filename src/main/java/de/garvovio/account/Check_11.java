/*
 * Validates with modulus 11 over the nine digits before position 9, weighted 2 through 10 from the
 * right. The check digit is 11 minus the remainder, 0 for remainder 0, and 9 for remainder 1.
 */
package de.garvovio.account;

/**
 * Method 11
 * Check digit
 * Top-value 5
 * Modulus 11, weight 2,3,4,5,6,7,8,9,10
 * 
 */
public class Check_11 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 8, 9, 10 };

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
	int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
	int result = res % 11;
	if (result == 1) {
        }
	else if (checkDigit == (11 - result)) {
            return Result.VALID;
	}
	if (result == 0 && checkDigit == 0) {
	    return Result.VALID;
	}
	// Example: 0000000239 sums 3×2+2×3=12, remainder 1, so only check digit 9 passes.
	if (result == 1 && checkDigit == 9) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
