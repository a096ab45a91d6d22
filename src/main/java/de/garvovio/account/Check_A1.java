/*
 * Validates numbers of 8 or 10 significant digits by weighting indices 2 to 8 alternately 2 and 1
 * from index 8 and summing the digit sums of the products. The check digit at index 9 must be the
 * ten's complement of the total's last digit.
 */
package de.garvovio.account;

/**
 * Only account numbers of 8 or 10 significant digits can be valid.
 */
public class Check_A1 extends AccountCheckAlgorithm {

    /**
     * The trailing zeros fall on indices 0 and 1, so the first two digits of a ten-digit number
     * never affect the sum.
     */
    private static int[] WEIGHT = {2, 1, 2, 1, 2, 1, 2, 0, 0};

    @Override
    protected Result check(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = removeLeadingZeroes(number);
        // Leading zeros are stripped first, so this length counts significant digits only.
        if (number.length() != 8 && number.length() != 10) {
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
            // A weight of 2 gives products up to 18, e.g. 9*2 = 18 becomes 1+8 = 9.
            if (v3 > 9) {
                int v4 = Integer.parseInt(String.valueOf(v3).substring(0, 1));
                int v5 = Integer.parseInt(String.valueOf(v3).substring(1));
                v3 = v4 + v5;
            }
            res += v3;
            ++y;
        }
        // A total of 26 ends in 6 and needs check digit 4; a total ending in 0 needs 0.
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
