/*
 * Extends Check_93 and tries its own weighted checks before falling back to the inherited check.
 * When indices 2 and 3 are both 9, only a modulus-11 pass over indices 4 to 8 runs. Otherwise
 * indices 3 to 8 are tried with modulus 11, then with modulus 7. If these fail, super.check runs
 * the Check_93 procedure, whose internalCheck1 reads its weights through the getWeight override
 * here.
 */
package de.garvovio.account;

/**
 * Own modulus checks first, falling back to the check of Check_93 with a different weight.
 */
public class Check_A4 extends Check_93 {

    /**
     * WEIGHT reaches the inherited check through getWeight, which reads only its first five
     * entries; WEIGHT2 is used by internalCheck5.
     */
    private static int[] WEIGHT = {2, 3, 4, 5, 6, 0};
    private static int[] WEIGHT2 = {2, 3, 4, 5, 6, 7};

    @Override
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
        if (number.charAt(2) == '9' && number.charAt(3) == '9') {
            r = internalCheck5(number, 4, 11);
        } else {
            r = internalCheck5(number, 3, 11);
            if (!r.equals(Result.VALID)) {
                r = internalCheck5(number, 3, 7);
            }
        }
        if (!r.equals(Result.VALID)) {
            // The inherited check receives the padded string and applies its own guard and prefix
            // test to it.
            return super.check(number);
        }
        return r;
    }

    /**
     * Weights indices 8 down to digit with WEIGHT2: six digits when digit is 3, five when it is 4.
     * Example: 0000123455 from index 3 gives 5*2+4*3+3*4+2*5+1*6+0*7 = 50, and 50 % 11 = 6, so the
     * check digit must be 5.
     */
    private Result internalCheck5(String number, int digit, int modulus) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);

        int i = number.length() - 2;
        int res = 0;
        int y = 0;
        for (; i >= digit; i--) {
            if (!Character.isDigit(number.charAt(i))) {
                return Result.INVALID;
            }
            int v1 = Integer.parseInt(String.valueOf(number.charAt(i)));
            int v2 = WEIGHT2[y];
            int v3 = v1 * v2;
            res += v3;
            ++y;
        }

        int checkDigit = Integer.parseInt(String.valueOf(number.charAt(9)));
        int result = res % modulus;
        // Modulus 11 accepts remainder 1 only with check digit 0; both moduli need check digit 0
        // for remainder 0, rather than the modulus itself.
        if (result == 0 || (result == 1 && modulus >= 10) || checkDigit != (modulus - result)) {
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
