/*
 * Routes by the first three digits of the padded account: 100 and above go to Check_00, 1 to 9 go
 * to Check_09, and 0 or 10 to 99 are INVALID.
 */
package de.garvovio.account;

public class Check_D8 extends AccountCheckAlgorithm {
	@Override
	protected Result check(String account) 
	{
		account = addLeadingZeroes(account);

		int kreis = Integer.parseInt(account.substring(0,3));
		if (kreis >= 100)
		{
			return new Check_00().check(account);
		}
		else if (kreis >= 1 && kreis <= 9)
		{
			return new Check_09().check(account);
		}
		else
		{
			return Result.INVALID;
		}
	}
}
