package de.garvovio.account.iban;

/**
 * Converter for bank with blz 20110700 is handled for blz 30010700
 */
@Reverse(blz = false)
public class Converter0037_00 extends BICConverter {

	@Override
	public SEPABankConnection convertAll(String blz, String kto) {

        // Only this BLZ is replaced by 30010700 and given a fixed BIC; all others keep their own
        // BIC.
        if ("20110700".equals(blz)) {
            return result("BOTKDEDXXXX", mod0000_00("30010700", kto));
        }

        return resultWithBLZ(mod0000_00(blz, kto),blz);
    }

}
