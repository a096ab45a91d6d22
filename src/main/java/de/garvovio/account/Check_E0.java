/*
 * Validates with a 2,1-weighted digit-sum check over nine digits, except that the sum starts at 7.
 * The check digit must complement the sum's last digit to 10.
 */
package de.garvovio.account;

public class Check_E0 extends AccountCheckAlgorithm {
	private static int WEIGHT[] = { 2,1,2,1,2,1,2,1,2 };
	
	@Override
	protected Result check(String account) 
	{
		if (account == null || account.length() > 10 || account.length() < 2)
			return Result.INVALID;
		
		account = addLeadingZeroes(account);
		// With weighted digits totalling 26, the sum becomes 33, giving rest 3, so the check digit
		// must be 7.
		int sum = 7;
		int si = 0;
		for (int ai=account.length()-2; ai >= 0; ai--, si++)
		{
			if (!Character.isDigit(account.charAt(ai)))
				return Result.INVALID;
			int digit = Integer.parseInt(String.valueOf(account.charAt(ai)));
			int weight = WEIGHT[si];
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

		int pruefziffer = Integer.parseInt(String.valueOf(account.charAt(9)));		
		if (rest == 0 && pruefziffer == rest)
			return Result.VALID;
		else if (pruefziffer == 10-rest)
			return Result.VALID;
		else
			return Result.INVALID;
	}

}
