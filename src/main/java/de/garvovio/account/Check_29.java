/*
 * Validates a digit string by a check-digit rule: each digit left of the last one is passed
 * through a digit-substitution table and the substituted values are summed. The last digit of that
 * sum fixes the expected check digit, which is compared with the final digit of the padded number.
 */
package de.garvovio.account;

public class Check_29 extends AccountCheckAlgorithm {

    /**
     * Four substitution rows used in turn, starting with row 0 for the digit just left of the
     * check digit and moving leftward; the last row maps every digit to itself.
     */
    private static int[][] MAPPING = {
            { 0, 1, 5, 9, 3, 7, 4, 8, 2, 6 },
            { 0, 1, 7, 6, 9, 8, 3, 2, 5, 4 },
            { 0, 1, 8, 4, 6, 2, 9, 5, 7, 3 },
            { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9 } };

    protected Result check(String number) {
        if (number != null && number.length() <= 10 && number.length() >= 2) {
            try {
                // The parse serves only as a numeric guard, so non-numeric input returns INVALID
                // before padding.
                Long.parseLong(number);
            } catch (Exception e) {
                return Result.INVALID;
            }

            number = addLeadingZeroes(number);
            int i = number.length() - 2;
            int z = 0;
            int res = 0;
            while (i >= 0) {
                if (!Character.isDigit(number.charAt(i))) {
                    return Result.INVALID;
                }
                int digit = Integer.parseInt(String.valueOf(number.charAt(i)));
                int mapped = MAPPING[z][digit];
                res += mapped;
                z++;
                if (z > 3) {
                    z = 0;
                }
                i--;
            }

            String x = String.valueOf(res);
            int lastDigit = Integer.parseInt(x.substring(x.length() - 1));
            int checkDigit = Integer.parseInt(number.substring(number.length() - 1));

            // Example: a sum of 23 ends in 3, so the check digit must be 10 - 3 = 7; a sum ending
            // in 0 needs check digit 0.
            if (lastDigit == 0 && checkDigit == 0) {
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
