/*
 * Accepts a number that passes Check_19 or else Check_00, both run on the padded string. As a last
 * resort it accepts any value from 1300000 to 99399999 inclusive.
 */
package de.garvovio.account;

/**
 * Tries method 19, then method 00, then accepts numbers in a fixed range.
 */
public class Check_96 extends AccountCheckAlgorithm {

    @Override
    protected Result check(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);
        Result r = new Check_19().check(number);
        if (!r.equals(Result.VALID)) {
            r = new Check_00().check(number);
        }
        if (!r.equals(Result.VALID)) {
            // Reached only when both delegated checks fail; a value that does not parse as a long
            // yields INVALID.
            try {
                number = removeLeadingZeroes(number);
                long l = Long.parseLong(number);
                if (l >= 1300000L && l <= 99399999L) {
                    return Result.VALID;
                } else {
                    return Result.INVALID;
                }
            } catch (Exception e) {
                return Result.INVALID;
            }
        }
        return r;
    }

}
