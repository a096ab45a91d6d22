/*
 * Tries method 63 first and, if it fails, the inherited method 06 check.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 63 und 06
 */
public class Check_C7 extends Check_06 {
	@Override
	protected Result check(String number)
	{
		Result r = new Check_63().check(number);
		if (!r.equals(Result.VALID))
		{
			return super.check(number);
		}
		return r;
	}
}
