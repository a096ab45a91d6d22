/*
 * Trims the account, replaces 1111111 at BLZ 43060967 with 2222200000, and converts the result
 * with mod0000_00.
 */
package de.garvovio.account.iban;

/**
 * Replaces the pseudo account 1111111 of BLZ 43060967
 */
@Reverse
public class Converter0022_00 extends IBANConverter {

	@Override
	public String convert(String blz, String kto) {
        kto = trimAccount(kto);

        if ("43060967".equals(blz) && "1111111".equals(kto)) {
            kto = "2222200000";
        }

        return mod0000_00(blz, kto);
    }

}
