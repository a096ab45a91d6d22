/*
 * Applies the Check_06 rule with one of two weight tables, chosen by whether the third and fourth
 * characters of the padded account are "99". In the other case, an INVALID result gets two more
 * chances from a plain weighted sum tested modulo 7 and modulo 10.
 */
package de.garvovio.account;

public class Check_D5 extends AccountCheckAlgorithm {

	private static int[] WEIGHT_1 = { 2,3,4,5,6,7,8,0,0 };
	private static int[] WEIGHT_2 = { 2,3,4,5,6,7,0,0,0 };

	private static class Version1 extends Check_06
	{
		@Override
		protected int[] getWeight() {
			return WEIGHT_1;
		}
		
	}

	private static class Version2 extends Check_06
	{
		@Override
		protected int[] getWeight() {
			return WEIGHT_2;
		}
		
	}

	@Override
	protected Result check(String account)
	{
		if (account == null || account.length() > 10 || account.length() < 2)
			return Result.INVALID;

		account = addLeadingZeroes(account);
		
		if (account.substring(2,4).equals("99"))
		{
			Version1 v = new Version1();
			return v.check(account);
		}
		else
		{	
			Result r = new Version2().check(account);
			if (Result.INVALID.equals(r))
			{			
				int sum = 0;
				int si = 0;
				for (int ai=account.length()-2; ai >= 0; ai--, si++)
				{
					if (!Character.isDigit(account.charAt(ai)))
						return Result.INVALID;
					int digit = Integer.parseInt(String.valueOf(account.charAt(ai)));
					// Products are not digit-summed here, and WEIGHT_2 gives the three leftmost
					// digits weight 0.
					int weight = WEIGHT_2[si];
					int mult = digit * weight;
					sum+=mult;
				}
				int prüfziffer = Integer.parseInt(String.valueOf(account.charAt(9))); // Last element
				
				// Alternative 1
				int rest = sum % 7;
				// A sum of 30 leaves 30 % 7 = 2, so check digit 5 passes here; failing that, 30 %
				// 10 = 0 accepts check digit 0.
				if (rest == 0 && prüfziffer == 0) return Result.VALID;
				else if (rest != 0 && 7 - rest == prüfziffer) return Result.VALID;

				// Alternative 2
				rest = sum % 10;
				if (rest == 0 && prüfziffer == 0) return Result.VALID;
				else if (10 - rest == prüfziffer) return Result.VALID;

			}
			// Version2's own result is returned, so VALID or UNKNOWN pass through, and INVALID
			// stays when neither alternative matches.
			return r;
		}
	}

}
