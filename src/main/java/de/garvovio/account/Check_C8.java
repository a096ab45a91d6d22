/*
 * Chains methods 00, 04 and 07, returning the first VALID result or the outcome of 07.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 00 und 04 und 07
 */
public class Check_C8 extends AccountCheckAlgorithm {
	@Override
	protected Result check(String number)
	{
		Result r = new Check_00().check(number);
		if (!r.equals(Result.VALID))
		{
			Result r2 = new Check_04().check(number);
			if (!r2.equals(Result.VALID))
			{
				return new Check_07().check(number);
			}
			return r2;
		}
		return r;
	}
}
