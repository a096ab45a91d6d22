/*
 * Returns VALID when Check_00 accepts the number. Otherwise a padded number whose first character
 * is 9 is rejected outright, and any other number is decided by Check_10.
 */
package de.garvovio.account;

/**
 * Method 00, falling back to method 10 unless the number starts with 9.
 */
public class Check_A5 extends AccountCheckAlgorithm {

    @Override
    protected Result check(String number) {
        Result r = new Check_00().check(number);
        if (!r.equals(Result.VALID)) {
            if (number == null || number.length() > 10 || number.length() < 2) {
                return Result.INVALID;
            }
            number = addLeadingZeroes(number);
            // Check_10 receives the padded string, while Check_00 above got the original input.
            if (number != null && number.charAt(0) == '9') {
                return Result.INVALID;
            }
            return new Check_10().check(number);
        } else {
            return r;
        }
    }

}
