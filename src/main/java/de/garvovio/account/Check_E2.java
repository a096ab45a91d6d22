/*
 * Replaces the account's first digit, 0 to 5, with a seven-digit prefix ending in that digit,
 * building a sixteen-digit number. It then runs a 2,1-weighted digit-sum check over the first
 * fifteen digits against the last one.
 */
package de.garvovio.account;

public class Check_E2 extends AccountCheckAlgorithm {

	private static int[] WEIGHT = { 2,1,2,1,2,1,2,1,2,1,2,1,2,1,2 };
	

	protected int[] getWeight()
	{
		return WEIGHT;
	}
	

	@Override
	protected Result check(String account) 
	{
		if (account == null || account.length() > 10 || account.length() < 2)
			return Result.INVALID;
		
		account = addLeadingZeroes(account);
		
		String prefix = "";
		
		switch (account.charAt(0))
		{
		case '0': prefix = "4383200"; break;
		case '1': prefix = "4383201"; break;
		case '2': prefix = "4383202"; break;
		case '3': prefix = "4383203"; break;
		case '4': prefix = "4383204"; break;
		case '5': prefix = "4383205"; break;
		case '6':
		case '7':
		case '8':
		case '9':
		default:
			// A non-digit first character matches no digit case and is rejected here as well.
			return Result.INVALID;
		}
		
		// For "3123456789" this yields "4383203123456789", leaving the check digit at index 15.
		account = prefix+account.substring(1);
		
		int sum = 0;
		// Left to right from weight 2 equals right to left from weight 2, since fifteen
		// alternating weights start and end with 2.
		for (int ai=0; ai < 15; ai++)
		{
			if (!Character.isDigit(account.charAt(ai)))
				return Result.INVALID;
			int digit = Integer.parseInt(String.valueOf(account.charAt(ai)));
			int weight = getWeight()[ai];
			int mult = digit * weight;
			if (mult > 9) {
				int digit1 = Integer.parseInt(String.valueOf(mult).substring(0,1));
				int digit2 = Integer.parseInt(String.valueOf(mult).substring(1));
				mult = digit1 + digit2;
			}
			sum+=mult;
		}
		
		String sumStr = String.valueOf(sum);
		int rest = Integer.parseInt(sumStr.substring(sumStr.length()-1));

		int pruefziffer = Integer.parseInt(String.valueOf(account.charAt(15)));		
		// A sum of 50 needs check digit 0; a sum of 52 needs 8.
		if (rest == 0 && pruefziffer == rest)
			return Result.VALID;
		else if (pruefziffer == 10-rest)
			return Result.VALID;
		else
			return Result.INVALID;
	}

}
