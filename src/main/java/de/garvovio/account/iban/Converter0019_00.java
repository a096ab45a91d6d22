/*
 * Sends three bank codes to bank code 50120383 with a fixed BIC string, and leaves every other
 * code with its own bank code through resultWithBLZ.
 */
package de.garvovio.account.iban;

import java.util.HashSet;
import java.util.Set;

@Reverse(blz=false)
public class Converter0019_00 extends BICConverter {
	/**
	 * Filled once per instance in the constructor and only read after that.
	 */
	private Set<String> blzSet = new HashSet<String>();
	public Converter0019_00() {
		blzSet.add("50130100");
		blzSet.add("50220200");
		blzSet.add("70030800");
	}
	@Override
	public SEPABankConnection convertAll(String blz, String kto) {
		if(blzSet.contains(blz)) {
			return result("DELBDE33XXX", mod0000_00("50120383", kto));
		} else {
			return resultWithBLZ(mod0000_00(blz, kto), blz);
		}
	}
}
