package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN and BIC.
  * @see SEPABankConnection
  */
public class Converter0041_00 extends BICConverter {
    
    @Override
    public SEPABankConnection convertAll(String blz, String kto) {
        // This one bank code always yields the fixed BIC and IBAN below, ignoring the account
        // number entirely.
        if ("62220000".equals(blz)) {
			return new SEPABankConnection("GENODEFFXXX", "DE96500604000000011404");
		} else {
		    // Every other bank code keeps its own BIC via resultWithBLZ.
		    return resultWithBLZ(mod0000_00(blz, kto), blz);
		}
    }
}
