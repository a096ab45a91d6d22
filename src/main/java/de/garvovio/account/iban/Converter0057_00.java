package de.garvovio.account.iban;

/**
 * Converter für die IBAN-Regel 0057_00.
 */
@Reverse(blz=false)
public class Converter0057_00 extends IBANConverter {

	/**
	 * Rule 0057_00: only BLZ 50810900 is rewritten; any other BLZ passes through unchanged.
	 */
	@Override
	public  String convert(String blz, String kto)  {
		
		// BLZ 50810900 wird durch 66010200 ersetzt
		if ("50810900".equals(blz)) {
			// Only the local parameter changes; the caller's value is not affected.
			blz = "66010200";
		}
		
		// The account is handed over untrimmed.
		return mod0000_00(blz, kto);
	}
}
