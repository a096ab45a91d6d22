package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN.
  */
public class Converter0049_01 extends IBANConverter {
    
    @Override
    public String convert(String blz, String kto) {
    	if ("30060010".equals(blz) || "40060000".equals(blz) || "57060000".equals(blz)) {
    		kto = normalizeAccount(kto);
    		// A leading '9' followed by a digit from 2 to 9 bypasses mod0000_00 for these bank
    		// codes.
    		if ('9' == kto.charAt(0) && '2' <= kto.charAt(1) && '9' >= kto.charAt(1)) {
   				return calculateGermanIban(kto, blz);
    		}
    	}
    	
  		// kto is passed here as received, not trimmed.
  		return mod0000_00(blz, kto);
    }
}
