/*
 * Tries method 95, then 00, then 68, returning the first VALID result or whatever 68 returns.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 95 und 00 und 68
 */
public class Check_D2 extends AccountCheckAlgorithm  {
	@Override
	protected Result check(String number) {
		Result result = new Check_95().check(number);

		if (!Result.VALID.equals(result)) {
		    Result r = new Check_00().check(number);
		    if (!Result.VALID.equals(r)) {
		        return new Check_68().check(number);
		    } else {
		    	return r;
			}
		} else {
			return result;
		}
	}
}
