/*
 * Validates a check digit in the last position by walking the digits before it left to right,
 * skipping a leading prefix and weighting the counted digits 1,2,3 in turn. Each term is digit
 * times weight plus weight, taken modulo 11 when above 9. The last digit of the sum must equal the
 * check digit.
 */
package de.garvovio.account;

/**
 * Method 24
 * Top-value 4
 * Modulus 10, weight 1,2,3,1,2,3,1,2,3
 *
 */
public class Check_24 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 1, 2, 3, 1, 2, 3, 1, 2, 3 };

    protected Result check(String number) {
        if ((number == null) || (number.length() > 10) || (number.length() < 2)) {
	    return Result.INVALID;
	}
	number = addLeadingZeroes(number);
	int i = 0;
	int y = 0;
	long res = 0;
	boolean start = false;
	while (i <= number.length()-2) {
	    if (Character.isDigit(number.charAt(i)) == false) {
		return Result.INVALID;
	    }
	    int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
	    // skip leading zeroes and a leading 3,4,5,6 or 9; after a leading 9 also the next two digits
	    if (((v1 != 0) && ((i != 0) || ((v1 != 3) && (v1 != 4) && (v1 != 5) && (v1 != 6) && (v1 != 9)))) || start) {
		// With a leading 9, positions 1 and 2 are skipped even when nonzero; once start is set,
		// zeroes count too.
		if ((start == false) && (i == 1) && Integer.parseInt(String.valueOf(number.charAt(0))) == 9) {
		    i++;
		    continue;
		}
		if ((start == false) && (i == 2) && Integer.parseInt(String.valueOf(number.charAt(0))) == 9) {
		    i++;
		    continue;
		}
		start = true;
	    } else {
		i++;
		continue;
	    }
	    int v2 = WEIGHT[y];
	    long v3 = (v1 * v2) + v2;
	    // Example: 7 with weight 3 gives 21+3=24, which adds 24 mod 11 = 2.
	    if (v3 > 9) {
		res += v3 % 11;
	    } else {
		res += v3;
	    }
	    y++;
	    i++;
	}
	String x = String.valueOf(res);
	int v6 = Integer.parseInt(x.substring(x.length()-1));
	int checkDigit = Integer.parseInt(number.substring(number.length()-1));
	if (checkDigit == v6) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
