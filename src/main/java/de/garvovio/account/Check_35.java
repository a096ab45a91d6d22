/*
 * Validates a number by weighting indices 8 down to 0 with 2 to 10 and comparing the sum modulo 11
 * with the last digit.
 */
package de.garvovio.account;

public class Check_35 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = { 2, 3, 4, 5, 6, 7, 8, 9, 10 };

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

            int checkDigit = Integer.parseInt(String.valueOf(number.charAt(8)));
            int checkDigit2 = Integer.parseInt(String.valueOf(number.charAt(9)));
            int result = res % 11;
            // Remainder 10 has no single-digit form, so the number passes only when its last two
            // digits are equal; otherwise the last digit must equal the remainder, e.g. a sum of
            // 58 leaves 3 and needs 3.
            if (result == 10 && checkDigit == checkDigit2) {
                return Result.VALID;
            } else if (result == checkDigit2) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else {
            return Result.INVALID;
        }
    }

}
