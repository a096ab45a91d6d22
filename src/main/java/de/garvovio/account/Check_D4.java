/*
 * Validates a 2 to 10 character account. It pads the account, rejects a leading '0' and prepends a
 * fixed six-digit prefix. It then sums 2,1-weighted digits, reducing two-digit products to their
 * digit sum, and requires the check digit to complement the sum's last digit to 10.
 */
package de.garvovio.account;

public class Check_D4 extends AccountCheckAlgorithm {

	/**
	 * Fifteen alternating weights, applied from the digit just left of the check digit back
	 * through the prefix.
	 */
	private static int[] WEIGHT = { 2,1,2,1,2,1,2,1,2,1,2,1,2,1,2 };
	

	@Override
	protected Result check(String account) 
	{
		if (account == null || account.length() > 10 || account.length() < 2)
			return Result.INVALID;
		
		account = addLeadingZeroes(account);
		//Führende 0 ist nicht erlaubt
		if (account.charAt(0) == '0') return Result.INVALID;
		
		account = "428259" + account;
		int sum = 0;
		int si = 0;
		for (int ai=account.length()-2; ai >= 0; ai--, si++)
		{
			if (!Character.isDigit(account.charAt(ai)))
				return Result.INVALID;
			int digit = Integer.parseInt(String.valueOf(account.charAt(ai)));
			int weight = WEIGHT[si];
			int mult = digit * weight;
			// A product of 16 (8 times 2) becomes 1 + 6 = 7.
			if (mult > 9) {
				int digit1 = Integer.parseInt(String.valueOf(mult).substring(0,1));
				int digit2 = Integer.parseInt(String.valueOf(mult).substring(1));
				mult = digit1 + digit2;
			}
			sum+=mult;
		}
		String sumStr = String.valueOf(sum);
		int rest = Integer.parseInt(sumStr.substring(sumStr.length()-1));
		
		int prüfziffer = Integer.parseInt(account.substring(account.length() - 1));
		
		// A sum of 43 leaves rest 3, so the check digit must be 7; rest 0 demands check digit 0.
		if (rest == 0 && prüfziffer == rest)
			return Result.VALID;
		else if (prüfziffer == 10-rest)
			return Result.VALID;
		else
			return Result.INVALID;
	
	}

}
