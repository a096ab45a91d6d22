/*
 * Validates with modulus 10: the nine digits before position 9 are weighted 2,1 alternately from
 * the right, and two-digit products become their digit sum. The total is then reduced to a single
 * digit, whose complement to 10 must equal the check digit.
 */
package de.garvovio.account;

/**
 * Method 21
 * Top-value 4
 * Modulus 10, alternating weight 2,1
 *
 */
public class Check_21 extends AccountCheckAlgorithm {
    private static int[] WEIGHT = { 2, 1, 2, 1, 2, 1, 2, 1, 2 };

    /**
     * Prints the result for one fixed sample number.
     */
    public static void main(String[] argv) {
	Check_21 c21 = new Check_21();
	System.out.println(c21.check("50223939").toString());
    }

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
	    if (v3 > 9) {
		int v4 = Integer.parseInt(String.valueOf(v3).substring(0,1));
		int v5 = Integer.parseInt(String.valueOf(v3).substring(1));
		v3 = v4 + v5;
	    }
	    res += v3;
	    y++;
	}
	int v6;
	{
	// repeated digit sum until a single digit remains
	int zahl = res;
	v6 = 0;
	while(zahl != 0)
	{
	    v6 += zahl % 10;
	    zahl /= 10;
	    // Example: a total of 38 gives 3+8=11, which is fed back in and yields 2, so check digit 8
	    // matches.
	    while(v6 > 9 && zahl == 0)
	    {
		zahl = v6;
		v6 = 0;
	    }    
	}
	}
	int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
	if (v6 == 0 && checkDigit == v6) {
	    return Result.VALID;
	}
	if (checkDigit == 10 - v6) {
	    return Result.VALID;
	}
	return Result.INVALID;
    }
}
