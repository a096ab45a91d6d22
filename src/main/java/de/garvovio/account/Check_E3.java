/*
 * Falls back to Check_21 only when Check_00 says INVALID, so an UNKNOWN from Check_00 is returned
 * unchanged.
 */
package de.garvovio.account;

public class Check_E3 extends AccountCheckAlgorithm {

	private Check_00 check00 = new Check_00();
	private Check_21 check21 = new Check_21();
	
	@Override
	protected Result check(String account) 
	{
		Result r = check00.check(account);
		if (Result.INVALID.equals(r)) {
			return check21.check(account);
		}
		else
			return r;
	}	

}
