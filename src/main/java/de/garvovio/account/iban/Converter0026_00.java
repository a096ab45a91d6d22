/*
 * Converts accounts to IBANs. For BLZ 35060190 the uncheckedAccountNumbers set is passed to the
 * three-argument mod0000_00, while every other BLZ uses the plain call. The account is passed on
 * untrimmed.
 */
package de.garvovio.account.iban;

import java.util.HashSet;
import java.util.Set;

/**
 * Special handling of BLZ 35060190, some account numbers are not checked
 */
@Reverse
public class Converter0026_00 extends IBANConverter {

    /**
     * Built by the constructor after super() and only read afterwards; it is null until then.
     */
    private Set<String> uncheckedAccountNumbers;
    
	public Converter0026_00() {
		super();
        loadUncheckedAccountNumbers();
	}

	@Override
	public String convert(String blz, String kto) {
        if ("35060190".equals(blz)) {
            return mod0000_00("35060190", kto, uncheckedAccountNumbers);
        }

        return mod0000_00(blz, kto);
    }

    private void loadUncheckedAccountNumbers() {
        uncheckedAccountNumbers = new HashSet<String>();
        uncheckedAccountNumbers.add("55111");
        uncheckedAccountNumbers.add("8090100");
    }
	
    
}
