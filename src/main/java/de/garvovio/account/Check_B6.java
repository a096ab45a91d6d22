package de.garvovio.account;

/**
 * Verwendete Verfahren: 20 und 53<br>
 * Kontonummern, die nicht mit 0 beginnen, sowie Kontonummern 02691 bis 02699
 * werden nach Verfahren 20 geprueft, alle uebrigen nach Verfahren 53.
 */
public class Check_B6 extends AccountCheckAlgorithm
{
	@Override
	public Result check(String number, String bankCode)
	{
		// Only null is rejected here; all other input goes to the delegated checks.
		if (number == null) return Result.INVALID;

		String n = addLeadingZeroes(number);

		// Any leading digit other than 0 goes to Check_20 directly.
		if (n.charAt(0) != '0') return new Check_20().check(number);

		String one2five = n.substring(0, 5);

		// Padded prefixes 02691 to 02699 also use Check_20; other numbers with a leading 0 use
		// Check_53, which also gets the bank code.
		if (one2five.equals("02691") || one2five.equals("02692") || one2five.equals("02693") || one2five.equals("02694") || one2five.equals("02695") || one2five.equals("02696")
				|| one2five.equals("02697") || one2five.equals("02698") || one2five.equals("02699")) return new Check_20().check(number);

		return new Check_53().check(number, bankCode);
	}

	@Override
	protected Result check(String number)
	{
		// This override returns null; check(number, bankCode) holds the logic.
		return null;
	}
}
