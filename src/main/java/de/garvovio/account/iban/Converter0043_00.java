package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN and BIC.
  * @see SEPABankConnection
  */
@Reverse(blz=false)
public class Converter0043_00 extends BICConverter {
    
    @Override
    public SEPABankConnection convertAll(String blz, String kto) {
		// Accounts under this bank code get a fixed BIC, and the IBAN is built on the substitute
		// bank code 66650085.
		if ("60651070".equals(blz)) {
            return result("PZHSDE66XXX", mod0000_00("66650085", kto));
		} else {
            // Other bank codes are converted unchanged, with their own BIC.
            return resultWithBLZ(mod0000_00(blz, kto), blz);
		}
    }
}
