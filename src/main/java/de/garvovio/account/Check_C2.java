/*
 * Tries methods 22, 00 and 04 in turn, returning the first VALID or, if all fail, the result of
 * 04.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 22 und 00 und 04
 */
public class Check_C2 extends AccountCheckAlgorithm {
	@Override
	protected Result check(String number) {
		Result r = new Check_22().check(number);
		if (!r.equals(Result.VALID)) {
			r = new Check_00().check(number);
			if (!r.equals(Result.VALID)) {
				r = new Check_04().check(number);

			}
		}
		return r;
	}
}
