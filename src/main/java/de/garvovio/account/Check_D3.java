/*
 * Validates with Check_00 and, whenever that result is not VALID, returns Check_27's result
 * instead.
 */
package de.garvovio.account;

public class Check_D3 extends AccountCheckAlgorithm {

	@Override
	protected Result check(String account) 
	{
		Result accountOk = new Check_00().check(account);
		if (! Result.VALID.equals(accountOk))
			accountOk = new Check_27().check(account);
		
		return accountOk;
	}

}
