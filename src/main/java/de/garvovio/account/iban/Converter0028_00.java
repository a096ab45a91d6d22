package de.garvovio.account.iban;

/**
 * Accounts of BLZ 25050299 are converted with BLZ 25050180
 */
@Reverse(blz=false)
public class Converter0028_00 extends BICConverter {

	@Override
	public SEPABankConnection convertAll(String blz, String kto) {

		// Only this BLZ is substituted, and the replacement BLZ is also the one passed on with the
		// result.
		if("25050299".equals(blz)){
			blz = "25050180";
		}
		return resultWithBLZ( mod0000_00(blz, kto), blz);
	}

}
