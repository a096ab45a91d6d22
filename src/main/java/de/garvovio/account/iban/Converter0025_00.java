package de.garvovio.account.iban;

/**
 * Calculates the IBAN of every account with BLZ 60050101
 */
@Reverse(blz = false)
public class Converter0025_00 extends IBANConverter {

	@Override
	public String convert(String blz, String kto) {
        // The incoming BLZ is ignored, so every account is computed under 60050101.
        return mod0000_00("60050101", kto);
    }

}
