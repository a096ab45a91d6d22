/*
 * Validates a ten-digit number by weighting indices 3 to 8 with 3, 7, 1 repeating from the right,
 * then requiring the last digit to be the ten's complement of the sum's last digit.
 */
package de.garvovio.account;

public class Check_92 extends AccountCheckAlgorithm {

    /**
     * Only the first six entries are read, since the loop covers six positions.
     */
    private static int[] WEIGHT = {3, 7, 1, 3, 7, 1, 3, 7, 1};

    @Override
    protected Result check(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);

        int i = number.length() - 2;
        int res = 0;
        int y = 0;
        for (; i >= 3; i--) {
            if (!Character.isDigit(number.charAt(i))) {
                return Result.INVALID;
            }
            int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
            int v2 = WEIGHT[y];
            int v3 = v1 * v2;
            res += v3;
            ++y;
        }
        // The sum's last decimal digit decides the check digit: 27 ends in 7 and requires 3. A sum
        // ending in 0 requires 0, because 10 is no digit.
        String x = String.valueOf(res);
        int v6 = Integer.parseInt(x.substring(x.length() - 1));
        int checkDigit = Integer.parseInt(number.substring(number.length() - 1));
        if (v6 == 0 && checkDigit == v6) {
            return Result.VALID;
        } else if (checkDigit == 10 - v6) {
            return Result.VALID;
        } else {
            return Result.INVALID;
        }
    }

}
