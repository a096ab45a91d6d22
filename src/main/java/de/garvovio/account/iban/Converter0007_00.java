/*
 * Maps a trimmed account to an IBAN: listed accounts return a complete fixed IBAN, and any other
 * account is built with mod0000_00 from the given bank code. The fixed IBANs all carry bank code
 * 37050198 whatever blz is passed, so blz only matters for unlisted accounts.
 */
package de.garvovio.account.iban;

@Reverse
public class Converter0007_00 extends IBANConverter {
	@Override
	public String convert(String blz, String kto) {
		kto = trimAccount(kto);
		// Several keys share a target: "30000", "300000" and "3000000" all return
		// DE22370501980009992959; "151515" and "15151515" both return DE64370501980057762957; and
		// "222222", "7777777", "22222222" and "222220022" all return DE85370501980002222222.
		if("111".equals(kto)) {
			return "DE15370501980000001115";
		} else if("221".equals(kto)) {
			return "DE25370501980023002157";
		} else if("1888".equals(kto)) {
			return "DE15370501980018882068";
		} else if("2006".equals(kto)) {
			return "DE57370501981900668508";
		} else if("2626".equals(kto)) {
			return "DE41370501981900730100";
		} else if("3004".equals(kto)) {
			return "DE39370501981900637016";
		} else if("3636".equals(kto)) {
			return "DE52370501980023002447";
		} else if("4000".equals(kto)) {
			return "DE31370501980000004028";
		} else if("4444".equals(kto)) {
			return "DE12370501980000017368";
		} else if("5050".equals(kto)) {
			return "DE83370501980000073999";
		} else if("8888".equals(kto)) {
			return "DE42370501981901335750";
		} else if("30000".equals(kto)) {
			return "DE22370501980009992959";
		} else if("43430".equals(kto)) {
			return "DE56370501981901693331";
		} else if("46664".equals(kto)) {
			return "DE98370501981900399856";
		} else if("55555".equals(kto)) {
			return "DE81370501980034407379";
		} else if("102030".equals(kto)) {
			return "DE17370501981900480466";
		} else if("151515".equals(kto)) {
			return "DE64370501980057762957";
		} else if("222222".equals(kto)) {
			return "DE85370501980002222222";
		} else if("300000".equals(kto)) {
			return "DE22370501980009992959";
		} else if("333333".equals(kto)) {
			return "DE53370501980000033217";
		} else if("414141".equals(kto)) {
			return "DE83370501980000092817";
		} else if("606060".equals(kto)) {
			return "DE64370501980000091025";
		} else if("909090".equals(kto)) {
			return "DE20370501980000090944";
		} else if("2602024".equals(kto)) {
			return "DE24370501980005602024";
		} else if("3000000".equals(kto)) {
			return "DE22370501980009992959";
		} else if("7777777".equals(kto)) {
			return "DE85370501980002222222";
		} else if("8090100".equals(kto)) {
			return "DE39370501980000038901";
		} else if("14141414".equals(kto)) {
			return "DE96370501980043597665";
		} else if("15000023".equals(kto)) {
			return "DE98370501980015002223";
		} else if("15151515".equals(kto)) {
			return "DE64370501980057762957";
		} else if("22222222".equals(kto)) {
			return "DE85370501980002222222";
		} else if("200820082".equals(kto)) {
			return "DE54370501981901783868";
		} else if("222220022".equals(kto)) {
			return "DE85370501980002222222";
		}


		// Only accounts not listed above reach this point, and they keep the caller's blz.
		return mod0000_00(blz, kto);
	}
}
