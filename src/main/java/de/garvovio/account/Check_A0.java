/*
 * Accepts numbers with exactly three significant digits unchecked and validates all others with a
 * modulus-11 sum over the five digits left of the check digit.
 */
package de.garvovio.account;

public class Check_A0 extends AccountCheckAlgorithm {

    /**
     * Applied from index 8 leftwards, so indices 4 to 8 get 2, 4, 8, 5, 10 and indices 0 to 3
     * count zero.
     */
    private static int[] WEIGHT = {2, 4, 8, 5, 10, 0, 0, 0, 0};

    @Override
    protected Result check(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = removeLeadingZeroes(number);

        // The test runs after leading zeros are stripped, so 0000000123 counts as three digits and
        // is accepted.
        if (number.length() == 3 && number.matches("[0-9]*")) {
            return Result.VALID;  // three-digit numbers are accepted without check
        }
        number = addLeadingZeroes(number);

        int i = number.length() - 2;
        int res = 0;
        int y = 0;
        for (; i >= 0; i--) {
            if (!Character.isDigit(number.charAt(i))) {
                return Result.INVALID;
            }
            int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
            int v2 = WEIGHT[y];
            int v3 = v1 * v2;
            res += v3;
            ++y;
        }

        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
        // Example: digit 1 at index 8 with zeros elsewhere gives 2, and 2 % 11 = 2, so check digit
        // 9 is needed. Remainders 0 and 1 both need 0.
        int result = res % 11;
        if (result != 1 && checkDigit == (11 - result)) {
            return Result.VALID;
        } else if (result == 0 && checkDigit == 0) {
            return Result.VALID;
        } else if (result == 1 && checkDigit == 0) {
            return Result.VALID;
        } else {
            return Result.INVALID;
        }
    }

}
