/*
 * Converts accounts to IBANs. For BLZ 32060362 the uncheckedAccountNumbers set is passed to the
 * three-argument mod0000_00, while every other BLZ uses the plain call. The account is passed on
 * untrimmed.
 */
package de.garvovio.account.iban;

import java.util.HashSet;
import java.util.Set;

/**
 * Special handling of BLZ 32060362, some account numbers are not checked
 */
@Reverse
public class Converter0027_00 extends IBANConverter {

    /**
     * Built by the constructor after super() and only read afterwards; it is null until then.
     */
    private Set<String> uncheckedAccountNumbers;
    
	public Converter0027_00() {
		super();
        loadUncheckedAccountNumbers();
	}

	@Override
	public String convert(String blz, String kto) {
        if ("32060362".equals(blz)) {
            return mod0000_00("32060362", kto, uncheckedAccountNumbers);
        }

        return mod0000_00(blz, kto);
    }

    private void loadUncheckedAccountNumbers() {
        uncheckedAccountNumbers = new HashSet<String>();
        uncheckedAccountNumbers.add("3333");
        uncheckedAccountNumbers.add("4444");
    }
	
    
}
