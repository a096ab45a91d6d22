/*
 * Sends padded numbers whose first digit is 9 to method 06 and all others to method 32, after
 * rejecting null numbers or bad lengths.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 06 und 32
 */
public class Check_B3 extends Check_51
{
	@Override
	protected Result check(String number)
	{
		if (number == null || number.length() > 10 || number.length() < 2)
			return Result.INVALID;

		number = addLeadingZeroes(number);

		if (number.charAt(0) == '9')
		{
			return new Check_06().check(number);
		}
		else
		{
			return new Check_32().check(number);
		}
	}
}
