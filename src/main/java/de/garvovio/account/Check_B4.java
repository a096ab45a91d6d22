/*
 * Runs method 00 for padded numbers starting with 9; otherwise it falls back to the inherited
 * check.
 */
package de.garvovio.account;

/**
 * Verwendete Verfahren: 02 (Gewichtung 2 bis 10) und 00
 */
public class Check_B4 extends Check_02
{
	/**
	 * Replaces the inherited weight table with nine weights, 2 through 10.
	 */
	@Override
	protected int[] getWeight()
	{
		return new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10 };
	}

	@Override
	protected Result check(String number)
	{
		number = addLeadingZeroes(number);
		if (number != null && number.charAt(0) == '9')
		{
			return new Check_00().check(number);
		}
		else
		{
			return super.check(number);
		}
	}
}
