/*
 * Validates a modulus 11 check digit at position 7 from the seven digits before it, weighted 2 to
 * 8 from the right through getWeight; positions 8 and 9 are ignored.
 */
package de.garvovio.account;

/**
 * Method 28
 * Top-value 8
 * Modul 11, weight 2,3,4,5,6,7,8
 * 
 */
public class Check_28 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 8 };

    protected int[] getWeight() {
	return WEIGHT;
    }
    
    protected Result check(String number) {
        if ((number == null) || (number.length() > 10) || (number.length() < 2)) {
	    return Result.INVALID;
	}
        number = addLeadingZeroes(number);
        int res = 0;
        int y = 0;
	for (int i = number.length()-4; i >= 0; i--) {
	    if (Character.isDigit(number.charAt(i)) == false) {
		return Result.INVALID;
	    }
	    int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
	    int v2 = getWeight()[y];
	    int v3 = v1 * v2;
	    res += v3;
	    y++;
        }
	int checkDigit = Integer.parseInt(String.valueOf(number.charAt(7)));
	int result = res % 11;
        // Remainder 0 or 1 requires check digit 0; otherwise it must be 11 minus the remainder,
        // e.g. sum 30 gives remainder 8 and check digit 3.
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
