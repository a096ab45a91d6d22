/*
 * Tries Check_00 first and falls back to Check_01 only when that result is INVALID or UNKNOWN.
 */
package de.garvovio.account;

public class Check_49 extends AccountCheckAlgorithm {

    protected Result check(String number) {
        Result r = new Check_00().check(number);
        if (Result.INVALID.equals(r) || Result.UNKNOWN.equals(r)) {
            return new Check_01().check(number);
        } else {
            return r;
        }
    }

}
