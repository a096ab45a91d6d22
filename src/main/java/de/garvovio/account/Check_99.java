/*
 * Accepts values from 396000000 to 499999999 without calculation and checks all others with a
 * modulus-11 sum over indices 0 to 8. The weights run 2 to 7, then 2 to 4, from the right, and the
 * derived digit is compared with index 9.
 */
package de.garvovio.account;

public class Check_99 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {2, 3, 4, 5, 6, 7, 2, 3, 4};

    @Override
    protected Result check(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = removeLeadingZeroes(number);
        try {
            long n = Long.parseLong(number);
            // Only this one inclusive range skips the sum; a value that fails to parse returns
            // INVALID from the catch.
            if ((n >= 396000000L && n <= 499999999L)) {
                return Result.VALID;  // valid by definition
            }
        } catch (Exception e) {
            return Result.INVALID;
        }

        number = addLeadingZeroes(number);

        // Example: in 1000000007 only index 0 is set and it gets weight 4. The sum is 4, 4 % 11 =
        // 4, and 11 - 4 = 7 matches the check digit.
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
        int result = res % 11;
        // Remainders 0 and 1 both need check digit 0; any other remainder r needs 11 - r.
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
