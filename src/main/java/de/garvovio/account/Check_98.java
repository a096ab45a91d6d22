/*
 * Validates a number with its own weighted check over indices 2 to 8 and, when that fails, returns
 * Check_32's result instead. internalCheck weights digits 3, 1, 7 repeating from index 8
 * leftwards. It requires the check digit to be the ten's complement of the sum's last digit.
 */
package de.garvovio.account;

/**
 * Own weighted check first, falling back to method 32.
 */
public class Check_98 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {3, 1, 7, 3, 1, 7, 3};

    @Override
    protected Result check(String number) {
        // Both internalCheck and Check_32 receive the caller's original string, not a padded copy.
        Result r = internalCheck(number);
        if (!r.equals(Result.VALID)) {
            return new Check_32().check(number);
        } else {
            return r;
        }
    }

    protected Result internalCheck(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);

        // Seven positions, indices 8 down to 2, use all seven weights.
        int i = number.length() - 2;
        int res = 0;
        int y = 0;
        for (; i >= 2; i--) {
            if (!Character.isDigit(number.charAt(i))) {
                return Result.INVALID;
            }
            int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
            int v2 = WEIGHT[y];
            int v3 = v1 * v2;
            res += v3;
            ++y;
        }
        // A sum of 34 ends in 4 and needs check digit 6; a sum ending in 0 needs 0.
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
