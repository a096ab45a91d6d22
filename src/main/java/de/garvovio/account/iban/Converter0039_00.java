package de.garvovio.account.iban;

/**
 * Converter, der für alle Konten die BLZ 28020050 verwendet
 */
@Reverse(blz = false)
public class Converter0039_00 extends IBANConverter {

	@Override
	public String convert(String blz, String kto) {

        // The incoming BLZ is ignored, so every account is computed under 28020050.
        return mod0000_00("28020050", kto);
    }

}
