/*
 * Treats everything before the last digit as one number and requires its remainder modulo 11 to
 * equal the last digit, with remainder 10 mapped to check digit 0.
 */
package de.garvovio.account;

public class Check_97 extends AccountCheckAlgorithm {

    @Override
    protected Result check(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);

        int checkDigit = Character.digit(number.charAt(9), 10);

        number = removeLeadingZeroes(number);
        try {
            number = removeLeadingZeroes(number);
            // Dropping the last character leaves the payload: 123453 gives 12345, and 12345 % 11 =
            // 3 matches check digit 3.
            long l = Long.parseLong(number.substring(0, number.length() - 1));
            long result = l % 11;
            if (result == 10 && checkDigit == 0) {
                return Result.VALID;
            } else if (result == checkDigit) {
                return Result.VALID;
            } else {
                return Result.INVALID;
            }
        } catch (Exception e) {
            return Result.INVALID;
        }
    }

}
