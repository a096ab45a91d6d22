package de.garvovio.account;

/**
 * Verwendete Verfahren: 20 und 29<br>
 * Schlagen beide fehl, werden Kontonummern mit der Kreisnummer 51 bis 59 sowie
 * 901 bis 910 nach Verfahren 09 geprueft.
 */
public class Check_B8 extends AccountCheckAlgorithm
{
	@Override
	protected Result check(String number)
	{
		Result r = new Check_20().check(number);
		if (!r.equals(Result.VALID))
		{
			r = new Check_29().check(number);
			if (!r.equals(Result.VALID))
			{
				// Both Kreis ranges are read from the padded number: the first two positions for
				// 51-59, the first three for 901-910.
				String fillNumber = addLeadingZeroes(number);
				int kreis1 = Integer.parseInt(fillNumber.substring(0, 2));
				if (kreis1 >= 51 && kreis1 <= 59)
				{
					return new Check_09().check(number);
				}
				int kreis2 = Integer.parseInt(fillNumber.substring(0, 3));
				if (kreis2 >= 901 && kreis2 <= 910)
				{
					return new Check_09().check(number);
				}

			}
		}
		// If neither Kreis range matches, the Check_29 result is returned.
		return r;
	}
}
