/*
 * Validates a padded account by summing its first nine digits with alternating 2,1 weights from
 * the right and folding two-digit products to their digit sum. The check digit must equal the
 * sum's last digit.
 */
package de.garvovio.account;

public class Check_D7 extends AccountCheckAlgorithm {

	private static int[] WEIGHT = { 2,1,2,1,2,1,2,1,2 };
	

	/**
	 * Subclasses can override this to reuse the loop with another table of at least nine weights.
	 */
	protected int[] getWeight()
	{
		return WEIGHT;
	}
	

	@Override
	protected Result check(String account) 
	{
		
		account = addLeadingZeroes(account);
		int sum = 0;
		int si = 0;
		for (int ai=account.length()-2; ai >= 0; ai--, si++)
		{
			if (!Character.isDigit(account.charAt(ai)))
				return Result.INVALID;
			int digit = Integer.parseInt(String.valueOf(account.charAt(ai)));
			int weight = getWeight()[si];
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
		
		int prüfziffer = Integer.parseInt(String.valueOf(account.charAt(9)));
		
		// Unlike the complement rules, a sum of 47 needs check digit 7 itself.
		if (prüfziffer == rest)
			return Result.VALID;
		else
			return Result.INVALID;
	
	}

}
