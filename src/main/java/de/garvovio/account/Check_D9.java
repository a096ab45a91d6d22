/*
 * Pads the account, then returns the first VALID result from Check_00 and Check_10, falling back
 * to whatever Check_18 returns.
 */
package de.garvovio.account;

public class Check_D9 extends AccountCheckAlgorithm {

	@Override
	protected Result check(String account)
	{
		account = addLeadingZeroes(account);
		Result r = new Check_00().check(account);
		if (Result.VALID.equals(r))
			return r;
		
		r = new Check_10().check(account);
		if (Result.VALID.equals(r))
			return r;
		
		return new Check_18().check(account);
	}

}
