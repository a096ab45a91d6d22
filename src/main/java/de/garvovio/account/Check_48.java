/*
 * Validates a number by a modulo-11 rule over indices 7 down to 2 with weights 2 to 7, checking
 * the digit at index 8; index 9 takes no part.
 */
package de.garvovio.account;

public class Check_48 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7 };

    protected Result check(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);
            // Starts just left of the check digit and covers six digits, one for each weight.
            int i = number.length() - 3;
            int res = 0;
            int y = 0;
            while (i >= 2) {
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

            int checkDigit = Integer.parseInt(String.valueOf(number.charAt(8)));
            int result = res % 11;
            // Remainders 0 and 1 need check digit 0; e.g. a sum of 52 leaves 8 and needs 3.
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
