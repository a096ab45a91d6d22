/*
 * Maps five pseudo account numbers straight to fixed IBANs with BIC HYVEDEMMXXX, before any
 * validity check. Other accounts must pass isBankConnectionValid, and ten-digit ones take their
 * BLZ from UCConverter by their first three digits. The IBAN is then built with mod0000_00 and
 * returned with that BLZ.
 */
package de.garvovio.account.iban;

import java.util.HashMap;

/**
 * Pseudo account numbers are mapped to fixed IBANs, other accounts are converted like in Converter0032_00
 */
@Reverse(blz=false)
public class Converter0033_00 extends BICConverter {

    private HashMap<String, String> pseudoAccountNumbers = new HashMap<String, String>();

	public Converter0033_00() {
		super();
		pseudoAccountNumbers.put("22222", "DE11700202705803435253");
        pseudoAccountNumbers.put("1111111", "DE88700202700039908140");
        pseudoAccountNumbers.put("94", "DE83700202700002711931");
        pseudoAccountNumbers.put("7777777", "DE40700202705800522694");
        pseudoAccountNumbers.put("55555", "DE61700202705801800000");
	}

	@Override
	public SEPABankConnection convertAll(String blz, String kto) {

        String accNumber = trimAccount(kto);

        // Checked before validation, so a pseudo number gets its fixed IBAN whatever BLZ was
        // passed.
        if (pseudoAccountNumbers.containsKey(accNumber)) {
            return new SEPABankConnection("HYVEDEMMXXX", pseudoAccountNumbers.get(accNumber));
        }

        if (!isBankConnectionValid(blz, kto)) {
            return null;
        }

        // An unknown three-digit prefix yields null rather than falling back to the given BLZ.
        // Shorter numbers keep the given BLZ.
        if (accNumber.length() == 10) {
            blz = UCConverter.getBlz(accNumber.substring(0, 3));
            if (blz == null)
                return null;
        }

        return resultWithBLZ(mod0000_00(blz, kto), blz);
    }
}
