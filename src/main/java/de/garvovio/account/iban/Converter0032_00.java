package de.garvovio.account.iban;

/**
 * Nine-digit account numbers starting with 8 are rejected; for ten-digit account numbers
 * the BLZ is derived from the first three digits
 */

@Reverse(blz = false)
public class Converter0032_00 extends BICConverter {

	@Override
	public SEPABankConnection convertAll(String blz, String kto) {

        String accNumber = trimAccount(kto);
        // Nine-digit numbers starting with 8 are rejected before validation runs.
        if (accNumber.length() == 9 && accNumber.charAt(0) == '8') {
            return null;
        }

        if (!isBankConnectionValid(blz, kto)) {
            return null;
        }

        // Only ten-digit numbers replace the BLZ from their first three digits; shorter ones keep
        // the incoming BLZ.
        if (accNumber.length() == 10) {
            blz = UCConverter.getBlz(accNumber.substring(0, 3));
            if (blz == null)
                return null;
        }

        return resultWithBLZ(mod0000_00(blz, kto),blz);
    }


}
