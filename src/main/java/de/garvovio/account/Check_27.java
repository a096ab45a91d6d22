/*
 * Validates ten-digit numbers by passing each of the nine digits before the check digit, from the
 * right, through a row of MAPPING, with rows cycling 0,1,2,3. The check digit is 10 minus the
 * sum's last digit, or 0. Smaller values are handed to Check_00, and text that does not parse as a
 * number is INVALID.
 */
package de.garvovio.account;

/**
 * Method 27
 * Special algorithm
 *
 */
public class Check_27 extends AccountCheckAlgorithm {
    private static int[][] MAPPING = {
	{ 0,1,5,9,3,7,4,8,2,6 },
	{ 0,1,7,6,9,8,3,2,5,4 },
	{ 0,1,8,4,6,2,9,5,7,3 },
	{ 0,1,2,3,4,5,6,7,8,9 }
    };

    protected Result check(String number) {
        if ((number == null) || (number.length() > 10) || (number.length() < 2)) {
	    return Result.INVALID;
	}
        number = removeLeadingZeroes(number);
	long c = 0l;
	try {
	    c = Long.parseLong(number);
	} catch (Exception x) {
	    return Result.INVALID;
	}
	// Within ten characters, a value of at least 1000000000 has exactly ten digits.
	if (c < 1000000000) {
	    AccountCheckAlgorithm check = new Check_00();
	    return check.check(number);
	}
	number = addLeadingZeroes(number);
	int i = number.length()-2;
	int res = 0;
	int z = 0;
	while (i>=0) {
	    if (Character.isDigit(number.charAt(i)) == false) {
		return Result.INVALID;
	    }
	    int v1 = number.charAt(i) - 0x30; // Zahl
	    int v2 = MAPPING[z][v1]; // Mapping
	    res += v2;
	    z++;
	    if (z > 3) z = 0;
	    i--;
	}
	int v6 = res % 10;
	int checkDigit = number.charAt(number.length()-1) - 0x30;
	if (checkDigit == 10 - v6) {
	    return Result.VALID;
	} else if (v6 == 0 && checkDigit == 0) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
