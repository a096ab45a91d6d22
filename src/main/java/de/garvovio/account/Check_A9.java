/*
 * Accepts the number if method 01 passes; otherwise it returns whatever method 06 decides.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 01 und 06
 */
public class Check_A9 extends AccountCheckAlgorithm {
@Override
protected Result check(String number) {
    Result r = new Check_01().check(number);
    if (!r.equals(Result.VALID))
    {
        r = new Check_06().check(number);
    }

    return r;
}
}
