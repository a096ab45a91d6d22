/*
 * Validates a number by weighting indices 8 down to 0 with 1 to 9 and deriving the check digit at
 * index 9 from the sum modulo 10.
 */
package de.garvovio.account;

public class Check_43 extends AccountCheckAlgorithm {

    /**
     * Weight 1 goes to index 8 and weight 9 goes to index 0.
     */
    private static int[] WEIGHT = { 1, 2, 3, 4, 5, 6, 7, 8, 9 };

    protected Result check(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);
            int i = number.length() - 2;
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

            int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
            int result = res % 10;
            if (result == 10 && checkDigit == 0) {
                return Result.VALID;
            } else if (checkDigit == (10 - result)) {
                return Result.VALID;
            } else if (result == 0 && checkDigit == 0) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else {
            return Result.INVALID;
        }
    }

}
