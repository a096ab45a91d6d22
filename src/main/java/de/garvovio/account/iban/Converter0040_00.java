/*
 * Accounts of BLZ 68051310 get an IBAN calculated with BLZ 68052328 and BIC SOLADES1STF. Any other
 * BLZ is converted and returned with its own BLZ.
 */
package de.garvovio.account.iban;

/**
 * Accounts of BLZ 68051310 are converted with BLZ 68052328
 */

@Reverse
public class Converter0040_00 extends BICConverter {

	@Override
	public SEPABankConnection convertAll(String blz, String kto) {
        if ("68051310".equals(blz)) {
            return result("SOLADES1STF", mod0000_00("68052328", kto));
        }

        return resultWithBLZ(mod0000_00(blz, kto),blz);
    }
}
