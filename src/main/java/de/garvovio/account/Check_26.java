/*
 * Validates a modulus 11 check digit at position 7 from the seven digits before it, weighted 2 to
 * 7 and then 2 from the right. A padded number starting with two zeroes is first shifted two
 * places left, so the weighted digits and the check digit move with it.
 */
package de.garvovio.account;

/**
 * Method 26
 * Check digit
 * Top-value: 7
 * Modul 11, weight 2,3,4,5,6,7,2
 * Special algorithm
 * 
 */
public class Check_26 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 2 };

    private String moveZeroes(String number) {
	// Example: 0012345678 becomes 1234567800.
	if (number.charAt(0) == '0' && number.charAt(1) == '0') {
	    return number.substring(2) + "00";
	}
	return number;
    }

    protected Result check(String number) {
        if ((number == null) || (number.length() > 10) || (number.length() < 2)) {
	    return Result.INVALID;
	}
        number = addLeadingZeroes(number);
	number = moveZeroes(number);
        int res = 0;
        int y = 0;
	for (int i = number.length()-4; i >= 0; i--) {
	    if (Character.isDigit(number.charAt(i)) == false) {
		return Result.INVALID;
	    }
	    int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
	    int v2 = WEIGHT[y];
	    int v3 = v1 * v2;
	    res += v3;
	    y++;
        }
	int checkDigit = Integer.parseInt(String.valueOf(number.charAt(7)));
	int checkDigit2 = Integer.parseInt(String.valueOf(number.charAt(6)));
	int result = res % 11;
	if (result == 1) {
	}
	else if (checkDigit == (11 - result)) {
            return Result.VALID;
	}
	if (result == 0 && checkDigit == 0) {
	    return Result.VALID;
	}
	// For remainder 1 the check digit must equal the digit at position 6.
	if (result == 1 && checkDigit == checkDigit2) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
