/*
 * Validates a ten-digit number by weighting indices 0 to 8 alternately 1 and 2, starting with 1 at
 * index 8, and replacing each two-digit product by its digit sum. The check digit at index 9 must
 * be the ten's complement of the total's last digit.
 */
package de.garvovio.account;

public class Check_94 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {1, 2, 1, 2, 1, 2, 1, 2, 1};

    @Override
    protected Result check(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);

        int i = number.length() - 2;
        int y = 0;
        int res = 0;
        for (; i >= 0; i--) {
            if (!Character.isDigit(number.charAt(i))) {
                return Result.INVALID;
            }
            int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
            int v2 = WEIGHT[y];
            int v3 = v1 * v2;
            // Products above 9 are at most 18, so adding the two characters gives the digit sum,
            // e.g. 7*2 = 14 becomes 1+4 = 5.
            if (v3 > 9) {
                int v4 = Integer.parseInt(String.valueOf(v3).substring(0, 1));
                int v5 = Integer.parseInt(String.valueOf(v3).substring(1));
                v3 = v4 + v5;
            }
            res += v3;
            ++y;
        }
        // A total ending in 0 needs check digit 0; otherwise, e.g., 43 ends in 3 and needs 7.
        String x = String.valueOf(res);
        int v6 = Integer.parseInt(x.substring(x.length() - 1));

        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
        if (v6 == 0 && checkDigit == v6) {
            return Result.VALID;
        } else if (checkDigit == 10 - v6) {
            return Result.VALID;
        } else {
            return Result.INVALID;
        }
    }

}
