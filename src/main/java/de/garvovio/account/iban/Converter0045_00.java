package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN and BIC.
  * @see SEPABankConnection
  */
@Reverse
public class Converter0045_00 extends BICConverter {
    
    @Override
    public SEPABankConnection convertAll(String blz, String kto) {
		// This throws NumberFormatException when blz is not numeric.
		int blzAsInt = Integer.parseInt(blz);
		// Two inclusive bank code ranges share one BIC but keep their own bank code in the IBAN.
		if (blzAsInt >= 50210130 && blzAsInt <= 50210189
				|| blzAsInt >= 50510120 && blzAsInt <= 50510180) {
            return result("ESSEDE5FXXX", mod0000_00(blz, kto));
		} else {
            return resultWithBLZ(mod0000_00(blz, kto), blz);
		}
    }
}
