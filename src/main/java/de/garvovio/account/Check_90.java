/*
 * Decides whether a ten-digit account number is valid by running one weighted-sum check at a time,
 * each with its own start index, modulus and weight row, and stops at the first that reports
 * VALID. check chooses the sequence: a single modulus-11 pass over seven digits when the third
 * digit is 9, otherwise a fixed chain of six variants. internalCheck does the arithmetic for one
 * variant. It weights digits from index 8 leftwards and compares the derived digit with the check
 * digit at index 9.
 */
package de.garvovio.account;

/**
 * Tries several weighted modulus variants in turn and accepts the first valid one.
 */
public class Check_90 extends AccountCheckAlgorithm {

    private static int[] WEIGHT2 = {2, 1, 2, 1, 2, 1};
    private static int[] WEIGHT = {2, 3, 4, 5, 6, 7, 8};

    @Override
    protected Result check(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);
        // A third digit of 9 takes only the modulus-11 pass over indices 2 to 8, and none of the
        // other variants is tried.
        if (number.charAt(2) == '9') {
            return internalCheck(number, 2, 11, WEIGHT);
        }
        // Variants run in this order and the first VALID result is returned. If all fail, the
        // result of the last one, modulus 7 with weights 2,1 over indices 3 to 8, is returned.
        Result r = internalCheck(number, 3, 11, WEIGHT);
        if (!r.equals(Result.VALID)) {
            Result r2 = internalCheck(number, 4, 11, WEIGHT);
            if (!r2.equals(Result.VALID)) {
                Result r3 = internalCheck(number, 4, 7, WEIGHT);
                if (!r3.equals(Result.VALID)) {
                    Result r4 = internalCheck(number, 4, 9, WEIGHT);
                    if (!r4.equals(Result.VALID)) {
                        Result r5 = internalCheck(number, 4, 10, WEIGHT2);
                        if (!r5.equals(Result.VALID)) {
                            return internalCheck(number, 3, 7, WEIGHT2);
                        } else {
                            return r5;
                        }
                    } else {
                        return r4;
                    }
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

    /**
     * digit is the leftmost index included in the sum, and the weights array must hold at least 9
     * - digit entries; every call made from check meets this.
     */
    private Result internalCheck(String number, int digit, int modulus, int[] WEIGHT) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);
        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
        // With modulus 7 the expected digit modulus - result lies in 1 to 6, and with modulus 9 in
        // 1 to 8, so these check digits can never match and are rejected before summing.
        if (modulus == 7 && (checkDigit == 7 || checkDigit == 8 || checkDigit == 9)) {
            return Result.INVALID;
        }
        if (modulus == 9 && checkDigit == 9) {
            return Result.INVALID;
        }

        // Starts one left of the check digit (index 8 for a ten-character string) and moves left.
        // For example, digits 1,2,3,4,5 at indices 4 to 8 with weights 2,3,4,5,6 from the right
        // give 10+12+12+10+6 = 50.
        int i = number.length() - 2;
        int res = 0;
        int y = 0;
        for (; i >= digit; i--) {
            if (!Character.isDigit(number.charAt(i))) {
                return Result.INVALID;
            }
            int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
            int v2 = WEIGHT[y];
            int v3 = v1 * v2;
            res += v3;
            ++y;
        }

        int result = res % modulus;
        // Under modulus 11, remainder 1 would need check digit 10, so 0 is required instead, and
        // remainder 0 also needs 0. Otherwise the check digit must equal modulus - remainder, e.g.
        // 50 % 11 = 6 requires 5.
        if (modulus == 11 && result == 1) {
            if (checkDigit == 0) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else if (result != 0 && checkDigit == (modulus - result)) {
            return Result.VALID;
        } else if (result == 0 && checkDigit == 0) {
            return Result.VALID;
        } else {
            return Result.INVALID;
        }
    }

}
