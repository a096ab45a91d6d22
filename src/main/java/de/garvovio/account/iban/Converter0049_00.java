package de.garvovio.account.iban;

 /**
  * Converts an account in the standard German format to an IBAN.
  */
public class Converter0049_00 extends IBANConverter {
    
    @Override
    public String convert(String blz, String kto) {
    	// For these three bank codes, a '9' in the fifth position of the normalized account
    	// triggers the digit rotation.
    	if ("30060010".equals(blz) || "40060000".equals(blz) || "57060000".equals(blz)) {
    		kto = normalizeAccount(kto);
    		if ('9' == kto.charAt(4)) {
    			// move the leading four digits to the end
    			kto = kto.substring(4) + kto.substring(0, 4);
   				// calculateGermanIban is called directly, so the rotated number skips the
   				// mod0000_00 path.
   				return calculateGermanIban(kto, blz);
    		}
    	}
    	
        kto = trimAccount(kto);
        
        // The comparison happens after trimming, and several short accounts map to fixed
        // replacement numbers.
        if ("36".equals(kto) || "936".equals(kto))
			kto = "2310113";
		else if ("999".equals(kto))
            kto = "1310113";
        else if ("6060".equals(kto))
            kto = "160602";
  		return mod0000_00(blz, kto);
    }
}
