/*
 * Answers account 9696 with a fixed BIC and IBAN. Otherwise it refuses nine-digit accounts
 * starting with 8 and connections failing isBankConnectionValid. A ten-digit account takes its BLZ
 * from UCConverter by its first three digits, and the computed IBAN is returned with the BLZ read
 * back from it.
 */
package de.garvovio.account.iban;

/**
 * Handles pseudo account number 9696 with a fixed IBAN and BIC
 */
@Reverse(blz=false)
public class Converter0035_00 extends BICConverter {

	public Converter0035_00() {
		super();
	}

	@Override
	public SEPABankConnection convertAll(String blz, String kto) {

        String accNumber = trimAccount(kto);
        String iban = null;

        // Checked before validation, so 9696 gets its fixed result whatever BLZ is passed.
        if (accNumber.equals("9696")) {
        	return new SEPABankConnection("HYVEDEMM455", "DE29790200761490196966");
        }

        if (accNumber.length() == 9 && accNumber.charAt(0) == '8') {
            return null;
        }

        if (!isBankConnectionValid(blz, accNumber)) {
            return null;
        }

        if (accNumber.length() == 10) {
            blz = UCConverter.getBlz(accNumber.substring(0, 3));
            if (blz == null)
                return null;
        }
        iban = calculateGermanIban(accNumber, blz);

        if (iban == null)
        	return null;

        // substring(4,12) skips DE and the two check digits, leaving the eight-digit BLZ.
        return resultWithBLZ(iban, iban.substring(4,12));
    }
}
