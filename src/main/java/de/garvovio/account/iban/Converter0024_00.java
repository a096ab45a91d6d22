/*
 * Trims the account and, for BLZ 36060295 only, swaps four pseudo numbers for fixed ones, e.g. 94
 * becomes 1694, before converting with mod0000_00. Other numbers and BLZs pass unchanged.
 */
package de.garvovio.account.iban;

/**
 * Replaces pseudo accounts of BLZ 36060295
 */
@Reverse
public class Converter0024_00 extends IBANConverter {

	@Override
	public String convert(String blz, String kto) {
        kto = trimAccount(kto);

        // Each literal is compared to the trimmed account, so only an exact match is replaced, and
        // at most one replacement happens.
        if ("36060295".equals(blz)) {
            if ("94".equals(kto)) {
                kto = "1694";
            } else if ("248".equals(kto)) {
                kto = "17248";
            } else if ("345".equals(kto)) {
                kto = "17345";
            } else if ("400".equals(kto)) {
                kto = "14400";
            }
        }

        return mod0000_00(blz, kto);
    }

}
