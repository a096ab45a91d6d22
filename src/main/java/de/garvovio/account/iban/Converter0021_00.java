package de.garvovio.account.iban;

/**
 * Converts every account with BLZ 36020030 and a fixed BIC
 */
@Reverse(blz = false)
public class Converter0021_00 extends BICConverter {

    @Override
    public SEPABankConnection convertAll(String blz, String kto) {
    	// The incoming BLZ is ignored; the account is always placed under 36020030 with this BIC.
    	return result("NBAGDE3EXXX", mod0000_00("36020030", kto));
    }

}
