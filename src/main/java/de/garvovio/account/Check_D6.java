/*
 * Tries Check_07 and then Check_03, returning the first VALID result; otherwise Check_00's result
 * decides.
 */
package de.garvovio.account;

public class Check_D6 extends AccountCheckAlgorithm {

	@Override
	protected Result check(String account)
	{
		Result r = new Check_07().check(account);
		if (Result.VALID.equals(r))
			return r;
		
		r = new Check_03().check(account);
		if (Result.VALID.equals(r))
			return r;
		
		return new Check_00().check(account);
	}

}
