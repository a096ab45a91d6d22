/*
 * Validates an account number whose check digit sits at index 6 by trying four weight rows in a
 * fixed order and returning the first VALID result. check supplies the start index and the row.
 * internalCheck weights digits from that index down to index 0, takes the sum modulo 11 and
 * compares the derived digit with index 6.
 */
package de.garvovio.account;

/**
 * Tries the weight rows of MAPPING in turn; the check digit is the seventh digit.
 */
public class Check_91 extends AccountCheckAlgorithm {

    /**
     * Each row is read left to right while digits are read right to left. Rows 0, 1 and 3 only use
     * their first six entries. Row 2's zero at position 3 lands on index 6, so the check digit
     * adds nothing to its own sum.
     */
    private static int[][] MAPPING =
        {
            {2, 3, 4, 5, 6, 7, 0, 0, 0, 0},
            {7, 6, 5, 4, 3, 2, 0, 0, 0, 0},
            {2, 3, 4, 0, 5, 6, 7, 8, 9, 10},
            {2, 4, 8, 5, 10, 9, 0, 0, 0, 0}
        };

    @Override
    protected Result check(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);
        // Order: row 0, then row 1, over indices 0 to 5; then row 2 over all ten indices; then row
        // 3 over indices 0 to 5. If all fail, the last result is returned.
        Result r = internalCheck(number, 5, 0);
        if (!r.equals(Result.VALID)) {
            Result r2 = internalCheck(number, 5, 1);
            if (!r2.equals(Result.VALID)) {
                Result r3 = internalCheck(number, 1, 2);
                if (!r3.equals(Result.VALID)) {
                    return internalCheck(number, 5, 3);
                } else {
                    return r3;
                }
            } else {
                return r2;
            }
        } else {
            return r;
        }
    }

    private Result internalCheck(String number, int digit, int weight) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);
        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(6)));

        // digit 5 starts at index 5 of a ten-character string and digit 1 at index 9. Example with
        // row 0 on 1234560...: 6*2+5*3+4*4+3*5+2*6+1*7 = 77, and 77 % 11 = 0 requires check digit
        // 0.
        int i = number.length() - digit;
        int res = 0;
        int y = 0;
        for (; i >= 0; i--) {
            if (!Character.isDigit(number.charAt(i))) {
                return Result.INVALID;
            }
            int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
            int v2 = MAPPING[weight][y];
            int v3 = v1 * v2;
            res += v3;
            ++y;
        }
        int result = res % 11;
        // Remainder 1 would give 10, which is no digit, so 0 is required; remainder 0 also
        // requires 0.
        if (result == 1) {
            if (checkDigit == 0) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else if (result != 0 && checkDigit == (11 - result)) {
            return Result.VALID;
        } else if (result == 0 && checkDigit == 0) {
            return Result.VALID;
        } else {
            return Result.INVALID;
        }
    }

}
