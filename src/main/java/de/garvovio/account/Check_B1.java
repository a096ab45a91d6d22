/*
 * Tries methods 05, 01 and 00 in that order, stopping at the first VALID and otherwise returning
 * the result of 00.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 05 und 01 und 00
 */
public class Check_B1 extends AccountCheckAlgorithm
{
	@Override
	protected Result check(String number)
	{
		Result r = new Check_05().check(number);
		if (!r.equals(Result.VALID))
		{
			r = new Check_01().check(number);
			if (!r.equals(Result.VALID))
			{
				r = new Check_00().check(number);
			}
		}
		return r;
	}
}
