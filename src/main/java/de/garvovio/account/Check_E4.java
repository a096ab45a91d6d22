/*
 * Uses Check_02's result, replaced by Check_00's result whenever Check_02 is not VALID.
 */
package de.garvovio.account;

public class Check_E4 extends AccountCheckAlgorithm {

	@Override
	protected Result check(String account) 
	{
		Result r = new Check_02().check(account);
		if (!Result.VALID.equals(r))
			r = new Check_00().check(account);
		
		return r;
	}



}
