/*
 * Validates a modulus 11 check digit in the last position from the digits at positions 1 to 8,
 * weighted 2 to 9 from the right; position 0 is ignored.
 */
package de.garvovio.account;

/**
 * Method 25
 * Modulus 11, weight 2,3,4,5,6,7,8,9
 *
 */
public class Check_25 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 8, 9 };

    protected Result check(String number) {
	if ((number == null) || (number.length() > 10) || (number.length() < 2)) {
	    return Result.INVALID;
	}
	number = addLeadingZeroes(number);
	int i = number.length()-2;
	int res = 0;
	int y = 0;
	while (i>=1) {
	    if (Character.isDigit(number.charAt(i)) == false) {
		return Result.INVALID;
	    }
	    int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
	    int v2 = WEIGHT[y];
	    int v3 = v1 * v2;
	    res += v3;
	    y++;
	    i--;
	}
	int checkDigit = Integer.parseInt(number.substring(number.length()-1));
	int result = res % 11;
	// Remainder 1 accepts only check digit 0, as does remainder 0; any other remainder needs 11
	// minus it.
	if (result == 1) {
	}
	else if (checkDigit == (11 - result)) {
	    return Result.VALID;
	}
	if (result == 0 && checkDigit == 0) {
	    return Result.VALID;
	}
	if (result == 1 && checkDigit == 0) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
