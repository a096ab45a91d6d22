/*
 * Validates a number by a modulo-11 rule over indices 8 down to 3 only, so the first three digits
 * of the padded string never affect the sum.
 */
package de.garvovio.account;

public class Check_32 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7 };

    protected Result check(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);            
            int i = number.length() - 2;
            int res = 0;
            int y = 0;
            while (i >= 3) {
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

            int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
            int result = res % 11;
            // Remainders 0 and 1 both require check digit 0, since 11 is never a digit and the
            // first branch cannot match for 0; otherwise the check digit is 11 minus the
            // remainder, e.g. a sum of 30 leaves 8 and needs 3.
            if (result != 1 && checkDigit == (11 - result)) {
                return Result.VALID;
            } else if (result == 0 && checkDigit == 0) {
                return Result.VALID;
            } else if (result == 1 && checkDigit == 0) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else {
            return Result.INVALID;
        }
    }

}
