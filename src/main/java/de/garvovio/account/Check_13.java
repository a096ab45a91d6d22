/*
 * Validates a modulus 10 check digit held at position 7 of the padded number. Positions 6 down to
 * 1 are weighted 2,1, and two-digit products are reduced to their digit sum. If that fails and the
 * number without leading zeroes has fewer than nine digits, it is retried with 00 appended,
 * shifting it two places left.
 */
package de.garvovio.account;

/**
 * Method 13
 * Check digit
 * Top-value 6,7
 * Modul 10, weight 2,1,2,1,2,1,2,1,2
 *
 */
public class Check_13 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 2, 1, 2, 1, 2, 1, 2, 1, 2 };

    protected Result check(String number) {
        if ((number == null) || (number.length() > 10) || (number.length() < 2)) {
	    return Result.INVALID;
	}
	number = removeLeadingZeroes(number);
	int tmpLength = number.length();
	Result res = internalCheck(number);
	if (res.equals(Result.INVALID)) {
	    if (tmpLength < 9) {
		// Shifting lets a short number whose check digit is its last digit land that digit at
		// position 7.
		number += "00";
		return internalCheck(number);
	    } else {
		return res;
	    }
	} else {
	    return res;
	}
    }

    private Result internalCheck(String number) {
        number = addLeadingZeroes(number);
	int y = 0;
	int res = 0;
	// Positions 0, 8 and 9 are neither weighted nor tested for digits.
	for (int i=number.length()-4; i >= 1; i--) {
	    if (Character.isDigit(number.charAt(i)) == false) {
		return Result.INVALID;
	    }
	    int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
	    int v2 = WEIGHT[y];
	    int v3 = v1 * v2;
	    if (v3 > 9) {
		int v4 = Integer.parseInt(String.valueOf(v3).substring(0,1));
		int v5 = Integer.parseInt(String.valueOf(v3).substring(1));
		v3 = v4 + v5;
	    }
	    res += v3;
	    y++;
	}
	String x = String.valueOf(res);
	int v6 = Integer.parseInt(x.substring(x.length()-1));
	int checkDigit = Integer.parseInt(String.valueOf(number.charAt(7)));
	if (v6 == 0 && checkDigit == v6) {
	    return Result.VALID;
	}
	if (checkDigit == 10 - v6) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
