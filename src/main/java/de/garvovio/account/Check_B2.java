/*
 * Chooses method 00 for padded numbers starting with 8 or 9 and method 02 for all others; a null
 * number or one of bad length is INVALID.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 02 und 00
 */
public class Check_B2 extends AccountCheckAlgorithm
{

	@Override
	protected Result check(String number)
	{
		if (number == null || number.length() > 10 || number.length() < 2)
			return Result.INVALID;

		number = addLeadingZeroes(number);

		if (number.charAt(0) != '8' && number.charAt(0) != '9')
		{
			return new Check_02().check(number);
		}
		else
		{
			return new Check_00().check(number);
		}
	}
}
