/*
 * Returns VALID from method 00 if it passes, otherwise the result of method 07.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 00 und 07
 */
public class Check_C9 extends AccountCheckAlgorithm {
	@Override
	protected Result check(String number) {
		Result r = new Check_00().check(number);
		if (!r.equals(Result.VALID)) {
			return new Check_07().check(number);
		} else {
			return r;
		}
	}
}
