/*
 * Validates a number by weighting its digits from left to right, summing the products and deriving
 * the check digit from the last digit of that sum; the final digit of the padded string is the
 * check digit.
 */
package de.garvovio.account;

public class Check_30 extends AccountCheckAlgorithm {

    /**
     * Weights for indices 0 to 8; the zeros mean indices 1 to 4 never affect the result.
     */
    private static int[] WEIGHT = { 2, 0, 0, 0, 0, 1, 2, 1, 2 };

    protected Result check(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);
            int i = 0;
            int y = 0;
            int res = 0;
            while (i <= (number.length() - 2)) {
                if (!Character.isDigit(number.charAt(i))) {
                    return Result.INVALID;
                }
                int digit = Integer.parseInt(String.valueOf(number.charAt(i)));
                int weight = WEIGHT[y];
                int product = digit * weight;
                res += product;
                y++;
                i++;
            }

            String x = String.valueOf(res);
            int lastDigit = Integer.parseInt(x.substring(x.length() - 1));
            int checkDigit = Integer.parseInt(number.substring(number.length() - 1));

            // Example: a sum of 17 ends in 7, so the check digit must be 3.
            if (lastDigit == 0 && checkDigit == lastDigit) {
                return Result.VALID;
            } else if (checkDigit == (10 - lastDigit)) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else {
            return Result.INVALID;
        }
    }

}
