/*
 * Validates with modulus 10: the nine digits before position 9 are weighted 2,1 alternately from
 * the right, and two-digit products become their digit sum. The last digit of the total fixes the
 * expected check digit. Numbers up to 60000 are accepted once all their digits pass.
 */
package de.garvovio.account;

/**
 * Method 08
 *
 */
public class Check_08 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 2, 1, 2, 1, 2, 1, 2, 1, 2 };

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
	    // Example: 7×2=14 becomes 1+4=5.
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
	int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
	number = removeLeadingZeroes(number);
	if (Long.parseLong(number) <= 60000) {
	    return Result.VALID;
	}
	if (v6 == 0 && checkDigit == v6) {
	    return Result.VALID;
	}
	// Example: a total of 23 ends in 3, so check digit 7 is expected.
	if (checkDigit == 10 - v6) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
