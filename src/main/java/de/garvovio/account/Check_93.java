/*
 * Validates an account number by weighting a block of five digits and comparing the result with
 * the digit right after the block, trying modulus 11 first and then modulus 7. A number beginning
 * with four zeros uses indices 4 to 8 with the check digit at 9; any other number uses indices 0
 * to 4 with the check digit at 5. getWeight supplies the weights and subclasses can override it,
 * which changes internalCheck1 as well.
 */
package de.garvovio.account;

/**
 * Checks the five digits before the check digit, starting at position 4 when the number begins with "0000",
 * first with modulus 11, then with modulus 7.
 */
public class Check_93 extends AccountCheckAlgorithm {

    private static int[] WEIGHT = {2, 3, 4, 5, 6, 7};

    protected int[] getWeight() {
        return WEIGHT;
    }

    @Override
    protected Result check(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);
        Result r = null;
        // The same prefix test picks the block for both moduli.
        if (number.startsWith("0000")) {
            r = internalCheck1(number, 4, 11);
        } else {
            r = internalCheck1(number, 0, 11);
        }
        if (!r.equals(Result.VALID)) {
            if (number.startsWith("0000")) {
                r = internalCheck1(number, 4, 7);
            } else {
                r = internalCheck1(number, 0, 7);
            }
        }
        return r;
    }

    /**
     * Weights the five digits at digit to digit+4 from the right, reading only the first five
     * weight entries. Example: 1,2,3,4,5 at indices 4 to 8 give 50, 50 % 11 = 6, so index 9 must
     * be 5.
     */
    private Result internalCheck1(String number, int digit, int modulus) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);
        int res = 0;
        int y = 0;
        for (int i = digit + 4; i >= digit; i--) {
            if (!Character.isDigit(number.charAt(i))) {
                return Result.INVALID;
            }
            int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
            int v2 = getWeight()[y];
            int v3 = v1 * v2;
            res += v3;
            ++y;
        }

        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(digit + 5)));
        int result = res % modulus;
        // Enters the inner tests when the check digit differs from modulus minus remainder, or
        // when remainder 1 under modulus 11 makes that value 10. There, only a 0 check digit
        // passes, and only with remainder 0, or with remainder 1 under modulus 11.
        if ((result == 1 && modulus >= 10) || checkDigit != (modulus - result)) {
            if (result == 0 && checkDigit == 0) {
                return Result.VALID;
            } else if (result == 1 && checkDigit == 0 && modulus > 10) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } else {
            return Result.VALID;
        }
    }

}
