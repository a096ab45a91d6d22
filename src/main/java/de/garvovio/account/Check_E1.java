/*
 * Accepts when the weighted sum modulo 11 is a single digit equal to the tenth character; a rest
 * of 10 always fails.
 */
package de.garvovio.account;

public class Check_E1 extends AccountCheckAlgorithm {
	private static int WEIGHT[] = { 9,10,11,6,5,4,3,2,1 };
	
	@Override
	protected Result check(String account) 
	{
		if (account == null || account.length() > 10 || account.length() < 2)
			return Result.INVALID;
		
		account = addLeadingZeroes(account);
		int sum = 0;
		// Gewichtet werden die Zeichencodes der Ziffern
		for (int i = 0; i < 9; i++)
		{
			sum += account.charAt(i) * WEIGHT[i];
		}
		
		int rest = sum % 11;
		if (rest > 9)
			return Result.INVALID;
		
		// '0' + 4 equals '4', so rest 4 matches check digit 4.
		if ('0'+rest == account.charAt(9))
			return Result.VALID;
		else 
			return Result.INVALID;
	}
}
