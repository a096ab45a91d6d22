/*
 * Validates a number whose digit at index 6 is checked against a modulo-11 sum of indices 5 down
 * to 0. If the padded number fails and begins with three zeros, it is shifted left by three places
 * and checked once more, and that second result is final.
 */
package de.garvovio.account;

public class Check_50 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7 };

    protected Result check(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);            
            Result r = internalCheck(number);
            if (!r.equals(Result.VALID)) {
                // A number with three leading zeros is tried again in a shifted form. For example,
                // "0001234567" becomes "1234567" plus "000", giving "1234567000".
                if (number.startsWith("000")) {
                    number = number.substring(3) + "000";
                    return internalCheck(number);
                } else {
                    return r;
                }
            } else {
                return r;
            }
        } else {
            return Result.INVALID;
        }
    }
    
    private Result internalCheck(String number) {

        // With a ten-character string this starts at index 5, so indices 7 to 9 never count.
        int i = number.length() - 5;
        int res = 0;
        int y = 0;
        while (i >= 0) {
            if (!Character.isDigit(number.charAt(i))) {
                return Result.INVALID;
            }
            int digit = Integer.parseInt(String.valueOf(number.charAt(i)));
            int weight = WEIGHT[y];
            int product = digit * weight;
            res += product;
            y++;
            i--;
        }

        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(6)));
        int result = res % 11;
        // Remainders 0 and 1 need check digit 0; e.g. a sum of 40 leaves 7, so index 6 must hold
        // 4.
        if (result != 1 && checkDigit == (11 - result)) {
            return Result.VALID;
        } else if (result == 0 && checkDigit == 0) {
            return Result.VALID;
        } else if (result == 1 && checkDigit == 0) {
            return Result.VALID;
        } else {
            return Result.INVALID;
        }

    }

}
