/*
 * Picks Check_00 when the character at index 1 of the padded number is 8 and Check_01 for every
 * other number, passing the padded string to either.
 */
package de.garvovio.account;

/**
 * Method 00 if the second digit is 8, otherwise method 01.
 */
public class Check_A6 extends Check_51 {

    @Override
    protected Result check(String number) {
        if (number == null || number.length() > 10 || number.length() < 2) {
            return Result.INVALID;
        }
        number = addLeadingZeroes(number);
        if (number.charAt(1) == '8') {
            return new Check_00().check(number);
        } else {
            return new Check_01().check(number);
        }
    }

}
