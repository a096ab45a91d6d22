/*
 * Returns VALID when Check_00 accepts the number and otherwise returns whatever Check_10 reports
 * for the same unmodified input.
 */
package de.garvovio.account;

/**
 * Method 00, falling back to method 10.
 */
public class Check_A3 extends AccountCheckAlgorithm {

    @Override
    protected Result check(String number) {
        Result r = new Check_00().check(number);
        if (!r.equals(Result.VALID)) {
            return new Check_10().check(number);
        } else {
            return r;
        }
    }

}
