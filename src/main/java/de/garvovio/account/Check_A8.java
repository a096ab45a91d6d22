/*
 * Validates a padded account number: numbers whose third digit is 9 go to method 53, and the rest
 * get a modulus 11 check first, then a modulus 10 check if that does not pass. Both internal
 * checks read the same six digits, positions 8 down to 3. They compare the result against the
 * check digit at position 9.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 53 (dritte Stelle = 9), sonst Modulus 11 (Gewichtung 2
 * bis 7) und anschliessend Modulus 10 (Gewichtung 2, 1)
 */
public class Check_A8 extends AccountCheckAlgorithm {
/**
 * Weights 2 to 7, used from position 8 leftwards; the six entries match the six digits the loop
 * reads.
 */
private static int[] WEIGHT = new int[] { 2,3,4,5,6,7 };
@Override
protected Result check(String number) {
    if(number == null || number.length() > 10 || number.length() < 2)
        return Result.INVALID;

    number = addLeadingZeroes(number);
    // A third digit of 9 hands the whole decision to method 53.
    if (number.charAt(2) == '9') {
        return new Check_53().check(number);
    }

    Result r = internalCheck1(number);
    // The modulus 10 check runs only when the modulus 11 check does not return VALID, and its
    // result is final.
    if (!r.equals(Result.VALID))
    {
        return internalCheck2(number);
    }
    return r;
}

private Result internalCheck1(String number)
{
	if(number == null || number.length() > 10 || number.length() < 2)
        return Result.INVALID;
	number = addLeadingZeroes(number);
    int length = number.length();
    int g = length - 2;
    int sum = 0;
	int m = 0;
    // Walks right to left from the digit before the check digit down to position 3, so weight
    // index m runs from 0 to 5.
    for (g = length - 2; g >= 3; g--) {
		char c = number.charAt(g);
		if(!Character.isDigit(c)) {
			return Result.INVALID;
		}
		int digit = Integer.parseInt(String.valueOf(c));
		int weight = WEIGHT[m];
		int product = digit * weight;
		sum += product;
		m++;
	}
    // Position 9 is taken as the check digit, so this relies on the padded string having ten
    // characters.
    int checkNumber = Integer.parseInt(String.valueOf(number.charAt(9)));
    int result1 = sum % 11;
    int result2 = 11 - result1;
    
	// Remainder 1 never passes here, and for remainder 0 result2 is 11, which no digit equals, so
	// both fall to the else. Example: a sum of 50 leaves 6, so check digit 5 is required.
	if (result1 != 1 && checkNumber == result2) {
		return Result.VALID;
	}
    else {
    	// Remainders 0 and 1 both demand check digit 0.
    	if (result1 == 0 && checkNumber == 0)
    		return Result.VALID;
    	else if (result1 == 1 && checkNumber == 0)
    		return Result.VALID;
    	else {
            return Result.INVALID;
    	}
    }
}
private int[] getWeight2() {
	return new int[] {2,1,2,1,2,1};
}
private Result internalCheck2(String number)
{
	if(number == null || number.length() > 10 || number.length() < 2)
        return Result.INVALID;
	number = addLeadingZeroes(number);
    int length = number.length();
    int g = length - 2;
    int sum = 0;
	int m = 0;
    for (g = length - 2; g >= 3; g--) {
		char c = number.charAt(g);
		if(!Character.isDigit(c)) {
			return Result.INVALID;
		}
		int digit = Integer.parseInt(String.valueOf(c));
		int weight = getWeight2()[m];
		int product = digit * weight;
		// Two-digit products are replaced by their digit sum, e.g. 5*2=10 adds 1.
		if (product > 9) {
			int firstDigit = Integer.parseInt(String.valueOf(product).substring(0, 1));
			int lastDigit = Integer.parseInt(String.valueOf(product).substring(1));
			product = firstDigit + lastDigit;
		}
		sum += product;
		m++;
	}
    String s = String.valueOf(sum);
    int checkNumber1 = Integer.parseInt(s.substring(s.length() - 1));
    int checkNumber2 = Integer.parseInt(String.valueOf(number.charAt(9)));
    // The check digit is 10 minus the sum's last digit, or 0 when that digit is 0; a sum of 23
    // needs 7.
    if (checkNumber1 == 0 && checkNumber2 == checkNumber1)
    	return Result.VALID;
    else {
    	if (checkNumber2 == 10-checkNumber1) {
    		return Result.VALID;
    	}
        return Result.INVALID;
    }
}
}
