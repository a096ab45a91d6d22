/*
 * Redirects accounts of three BLZs to BLZ 28590075 with BIC GENODEF1LER. All other BLZs are
 * converted unchanged and returned with their own BLZ.
 */
package de.garvovio.account.iban;

import java.util.HashSet;
import java.util.Set;

/**
 * Special handling of BLZs 26691213, 28591579 and 25090300
 */
@Reverse(blz = false)
public class Converter0038_00 extends BICConverter {

    /**
     * Filled in the constructor; membership is an exact string match on the BLZ as passed in.
     */
    private Set<String> specialBLZs = new HashSet<String>();

	public Converter0038_00() {
		super();
        specialBLZs.add("26691213");
        specialBLZs.add("28591579");
        specialBLZs.add("25090300");
	}

	@Override
	public SEPABankConnection convertAll(String blz, String kto) {

        if (specialBLZs.contains(blz)) {
            return result("GENODEF1LER", mod0000_00("28590075", kto));
        }

        return resultWithBLZ(mod0000_00(blz, kto),blz);
    }
}
