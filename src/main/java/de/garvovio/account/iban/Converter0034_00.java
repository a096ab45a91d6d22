/*
 * Builds an IBAN with BIC, mapping accounts 500500500 and 502 to fixed IBANs and computing all
 * others. Other accounts are refused when they are nine digits starting with 8 or fail
 * isBankConnectionValid. Ten-digit ones take their BLZ from UCConverter by their first three
 * digits. The two pseudo numbers get BIC HYVEDEMM473, and every other result is returned with the
 * BLZ cut from the IBAN.
 */
package de.garvovio.account.iban;

import java.util.HashSet;
import java.util.Set;

/**
 * Handles pseudo account numbers 500500500 and 502 with fixed IBANs and BIC
 */
@Reverse(blz=false)
public class Converter0034_00 extends BICConverter {

    private Set<String> pseudoAccountNumbers = new HashSet<String>();

	public Converter0034_00() {
		super();
        pseudoAccountNumbers.add("500500500");
        pseudoAccountNumbers.add("502");
	}

	@Override
	public SEPABankConnection convertAll(String blz, String kto) {

        String accNumber = trimAccount(kto);
        String iban = null;
    	if(accNumber.equals("500500500")) {
    		iban =  "DE82600202904340111112";
    	}else if (accNumber.equals("502")) {
    		iban = "DE28600202904340118001";
    	}else {
            if (accNumber.length() == 9 && accNumber.charAt(0) == '8') {
                return null;
            }
    
            // Validation and IBAN calculation both use the trimmed number, not the raw kto.
            if (!isBankConnectionValid(blz, accNumber)) {
                return null;
            }
    
            if (accNumber.length() == 10) {
                blz = UCConverter.getBlz(accNumber.substring(0, 3));
                if (blz == null)
                    return null;
            }
            iban = calculateGermanIban(accNumber, blz);
    	}
    	
        if (iban == null)
        	return null;
        
        // Repeats the pseudo test through the set on the trimmed kto, which equals accNumber, so
        // exactly the two fixed IBANs take this return.
        if (pseudoAccountNumbers.contains(trimAccount(kto))) {
            return new SEPABankConnection("HYVEDEMM473", iban);
        }

        // A German IBAN is DE, two check digits, then the eight-digit BLZ, so substring(4,12)
        // yields the BLZ used in the calculation above.
        return resultWithBLZ(iban, iban.substring(4,12));
    }
}
