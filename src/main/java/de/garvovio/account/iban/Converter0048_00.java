package de.garvovio.account.iban;

import java.util.HashSet;
import java.util.Set;

 /**
  * Converts an account in the standard German format to an IBAN and BIC.
  * @see SEPABankConnection
  */
@Reverse(blz=false)
public class Converter0048_00 extends BICConverter {
    
    /**
     * These are bank codes whose IBANs are redirected to 36010200 with one shared BIC.
     */
    private Set<String> specialBLZs = new HashSet<String>();

	public Converter0048_00() {
		specialBLZs.add("10120800");
		specialBLZs.add("27010200");
		specialBLZs.add("60020300");
	}


	@Override
	public SEPABankConnection convertAll(String blz, String kto) {
		// The lookup is exact string matching, so a bank code with extra padding or whitespace is
		// not treated as special.
		if (specialBLZs.contains(blz)) {
            return result("VONEDE33XXX", mod0000_00("36010200", kto));
		} else {
            return resultWithBLZ(mod0000_00(blz, kto), blz);
		}
    }
}
