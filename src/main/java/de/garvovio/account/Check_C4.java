package de.garvovio.account;

/**
 * Verwendete Verfahren: 15 und 58<br>
 * Kontonummern mit der Ziffer 9 als erste Stelle werden nach Verfahren 58
 * geprueft.
 */
public class Check_C4 extends AccountCheckAlgorithm {
	@Override
	protected Result check(String number) {
		if (number == null || number.length() > 10 || number.length() < 2)
			return Result.INVALID;

		number = addLeadingZeroes(number);

		// A leading 9 uses Check_58; every other leading digit uses Check_15.
		if (number != null && number.charAt(0) != '9') {
			return new Check_15().check(number);
		} else {
			return new Check_58().check(number);
		}
	}
}
