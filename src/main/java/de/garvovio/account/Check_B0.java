/*
 * Rejects numbers whose padded first digit is 0 or 8, then picks method 09 or 06 by the digit at
 * position 7.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 09 und 06<br>
 * Kontonummern, die mit 0 oder 8 beginnen, sind ungueltig.
 */
public class Check_B0 extends Check_51
{
	@Override
	protected Result check(String number)
	{
		if (number == null || number.length() > 10 || number.length() < 2)
			return Result.INVALID;

		number = addLeadingZeroes(number);

		if (number.charAt(0) != '0' && number.charAt(0) != '8')
		{
			// An eighth digit of 1, 2, 3, 6 or 8 selects method 09; any other value selects method
			// 06.
			if (number.charAt(7) == '1' || number.charAt(7) == '2' || number.charAt(7) == '3' || number.charAt(7) == '6' || number.charAt(7) == '8')
			{
				return new Check_09().check(number);
			}
			else
			{
				return new Check_06().check(number);
			}
		}
		else
		{
			return Result.INVALID;
		}
	}
}
