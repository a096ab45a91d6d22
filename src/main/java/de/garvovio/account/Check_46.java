/*
 * Replaces the inherited check with a modulo-11 rule over indices 6 down to 2, where index 7 holds
 * the check digit; indices 0, 1, 8 and 9 take no part.
 */
package de.garvovio.account;

public class Check_46 extends Check_06 {

    private static int[] WEIGHT = { 2, 3, 4, 5, 6 };

    protected Result check(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            number = addLeadingZeroes(number);
            // Starts three places before the last digit and stops before index 2, which gives
            // exactly five digits for the five weights.
            int i = number.length() - 4;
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

            int checkDigit = Integer.parseInt(String.valueOf(number.charAt(7)));
            // Example: a sum of 25 leaves 3, so index 7 must hold 8.
            int result = res % 11;
            // Remainders 0 and 1 map to 0.
            if (result != 1 && checkDigit == (11 - result)) {
                return Result.VALID;
            } else if ((result == 1 || result == 0) && checkDigit == 0) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else {
            return Result.INVALID;
        }
    }

}
