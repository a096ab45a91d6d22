/*
 * Validates a check digit at position 7 from positions 1 to 6, weighted 1,2,1,2,1,2 left to right.
 * The total minus one, modulo 11, is subtracted from 10; positions 0, 8 and 9 are ignored.
 */
package de.garvovio.account;

/**
 * Method 17
 * Top-value 8
 * Modulus 10, weight 1,2,1,2,1,2
 *
 */
public class Check_17 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 1, 2, 1, 2, 1, 2 };

    protected Result check(String number) {
        if ((number == null) || (number.length() > 10) || (number.length() < 2)) {
	    return Result.INVALID;
	}
	number = addLeadingZeroes(number);
	int res = 0;
	int y = 0;
	for (int i=1; i <= number.length()-4; i++) {
	    if (Character.isDigit(number.charAt(i)) == false) {
		return Result.INVALID;
	    }
	    int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
	    int v2 = WEIGHT[y];
	    int v3 = v1 * v2;
	    // Positions 2, 4 and 6 carry weight 2, so a product such as 7×2=14 is reduced to 1+4=5.
	    if (v3 > 9 && (i == 2 || i == 4 || i == 6)) {
		int v4 = Integer.parseInt(String.valueOf(v3).substring(0,1));
		int v5 = Integer.parseInt(String.valueOf(v3).substring(1));
		v3 = v4 + v5;
	    }
	    res += v3;
	    y++;
	}
	// With all six digits zero the sum becomes -1, whose Java remainder is -1, so no check digit
	// matches.
	res--;
	int checkDigit = Integer.parseInt(String.valueOf(number.charAt(7)));
	int result = res % 11;
	if (result > 0 && checkDigit == 10 - result) {
	    return Result.VALID;
	}
	if (result == 0 && checkDigit == 0) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
