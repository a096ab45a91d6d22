/*
 * Validates with modulus 10: the nine digits before position 9 are weighted 3,1 alternately from
 * the right. The check digit is 10 minus the sum's remainder, or 0 when the remainder is 0.
 */
package de.garvovio.account;

/**
 * Method 22
 * Check digit
 * Top-value 1
 * Modulus 10, weight 3,1,3,1,3,1,3,1,3
 *
 */
public class Check_22 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 3, 1, 3, 1, 3, 1, 3, 1, 3 };

    protected Result check(String number) {
        if ((number == null) || (number.length() > 10) || (number.length() < 2)) {
	    return Result.INVALID;
	}
	number = addLeadingZeroes(number);
	int y = 0;
	int res = 0;
	for (int i = number.length()-2; i >= 0; i--) {
	    if (Character.isDigit(number.charAt(i)) == false) {
		return Result.INVALID;
	    }
	    int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
	    int v2 = WEIGHT[y];
	    int v3 = v1 * v2;
	    // Example: 3×7=21 adds just 1.
	    if (v3 > 9) {
		// only the last digit of the product counts
		int v5 = Integer.parseInt(String.valueOf(v3).substring(1));
		v3 = v5;
	    }
	    res += v3;
	    y++;
	}
	// A sum of 24 has remainder 4, so check digit 6 is expected.
	int result = res % 10;
	int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
	if (result == 0 && checkDigit == result) {
	    return Result.VALID;
	}
	if (checkDigit == 10 - result) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
