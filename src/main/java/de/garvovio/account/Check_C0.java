package de.garvovio.account;

/**
 * Verwendete Verfahren: 52 und 20<br>
 * Achtstellige Kontonummern (ohne fuehrende Nullen) werden zuerst nach
 * Verfahren 52 geprueft.
 */
public class Check_C0 extends AccountCheckAlgorithm {
	@Override
	public Result check(String number, String bankCode) {
		if (number == null || number.length() > 10 || number.length() < 2) {
			return Result.INVALID;
		}

		// An eight-digit number without leading zeros tries Check_52 first; any failure falls
		// through to Check_20.
		number = removeLeadingZeroes(number);

		if (number.length() == 8) {
			Result r = new Check_52().check(number, bankCode);
			if (r.equals(Result.VALID)) {
				return r;
			}
		}
		return check(number);
	}

	@Override
	protected Result check(String number) {
		return new Check_20().check(number);
	}
}
