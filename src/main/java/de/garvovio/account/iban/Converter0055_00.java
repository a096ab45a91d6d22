package de.garvovio.account.iban;

/**
 * Converter für die IBAN-Regel 0055_00 (rechnet immer mit BLZ 25410200).
 */
@Reverse(blz=false)
public class Converter0055_00 extends IBANConverter {

	/**
	 * Rule 0055_00 discards the given BLZ and always computes with 25410200.
	 */
	@Override
	public  String convert(String blz, String kto)  {
		// The account is passed untrimmed; any normalisation is left to mod0000_00.
		return mod0000_00("25410200", kto);
	}
}
