/*
 * Validates a number whose check digit at index 9 must equal the weighted sum of the preceding
 * digits modulo 11.
 */
package de.garvovio.account;

public class Check_31 extends AccountCheckAlgorithm {

    /**
     * Applied from index 8 leftward, so index 8 gets weight 9 and index 0 gets weight 1.
     */
    private static int[] WEIGHT = { 9, 8, 7, 6, 5, 4, 3, 2, 1 };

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
            int result = res % 11;
            // A remainder of 10 cannot be a single check digit, so it is rejected; e.g. a sum of
            // 47 leaves 3, requiring check digit 3.
            if (result == 10) {
                return Result.INVALID;
            } else if (checkDigit == result) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }            
        } else {
            return Result.INVALID;
        }
    }

}
