/*
 * Trims the account, replaces 700 at BLZ 26590025 with 1000700800, and converts the result with
 * mod0000_00.
 */
package de.garvovio.account.iban;

/**
 * Replaces the pseudo account 700 of BLZ 26590025
 */
@Reverse
public class Converter0023_00 extends IBANConverter {

	@Override
	public String convert(String blz, String kto) {
        kto = trimAccount(kto);

        if ("26590025".equals(blz) && "700".equals(kto)) {
            kto = "1000700800";
        }

        return mod0000_00(blz, kto);
    }

}
