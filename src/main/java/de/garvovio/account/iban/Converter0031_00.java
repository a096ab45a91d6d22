package de.garvovio.account.iban;

/**
 * Only ten-digit account numbers are converted; the BLZ is derived from the first three digits
 */
@Reverse(blz = true)
public class Converter0031_00 extends BICConverter {

	@Override
	public SEPABankConnection convertAll(String blz, String kto) {
        // The trimmed number decides the length rule, but validation and mod0000_00 still receive
        // the original kto.
        String accNumber = trimAccount(kto);

        // Any length other than ten characters yields null, so nothing is converted.
        if (accNumber.length() != 10) {
            return null;
        }

        if (!isBankConnectionValid(blz, kto)) {
            return null;
        }

        // The first three digits select the target BLZ; if none is mapped, the account cannot be
        // converted.
        String newBlz = UCConverter.getBlz(accNumber.substring(0, 3));
        if (newBlz == null)
            return null;
        return resultWithBLZ(mod0000_00(newBlz, kto),newBlz);
    }
}
