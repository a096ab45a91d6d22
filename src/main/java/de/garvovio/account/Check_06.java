/*
 * Validates a modulus 11 check digit at position 9. The digits before it are weighted right to
 * left by getWeight and summed, and the check digit must be 11 minus the remainder, or 0.
 * Check_10, Check_15, Check_19 and Check_20 reuse this check with their own weights.
 */
package de.garvovio.account;

/**
 * Method 06
 * Check digit
 * Top-value 9
 * Modul 11, weight 2,3,4,5,6,7
 *
 */
public class Check_06 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 2, 3, 4 };
    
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
	for (int i = number.length()-2; i >= 0; i--) {
	    if (Character.isDigit(number.charAt(i)) == false) {
		return Result.INVALID;
	    }
	    int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
	    int v2 = getWeight()[y];
	    int v3 = v1 * v2;
	    res += v3;
	    y++;
        }
	int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
	int result = res % 11;
        // Remainder 1 would need 10, so it passes only with check digit 0 further down. Example:
        // 0000000019 sums 1×2=2, remainder 2, so check digit 9 matches.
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
