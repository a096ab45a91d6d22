/*
 * Produces an IBAN from a bank code and an account. After trimAccount, a list of short account
 * numbers maps to complete IBAN literals, each carrying its own bank code and a ten-digit account
 * that differs from the input digits; for example, "36" yields DE29 38010111 1010240003. Remaining
 * accounts go to mod0000_00 with the caller's blz. The exception is a bank code found in
 * specialBLZs: there, an account whose length is not ten gets null instead.
 */
package de.garvovio.account.iban;

import de.garvovio.util.StringUtils;

/**
 * Converter für die IBAN-Regel 0056_00.
 */
public class Converter0056_00 extends IBANConverter {

	/**
	 * Bank codes at which only ten-digit accounts are converted. The lookup uses blz exactly as
	 * passed, since it is never normalised, so a match needs the same eight-character string.
	 */
	private static final String[] specialBLZs = new String[] {"10010111", "26510111", "36210111", "48010111", "59010111", "70010111", "13010111", "27010111", "37010111", "50010111", "60010111", "72010111", "16010111", "28010111", "38010111", "50510111", "63010111", "75010111", "20010111", "29010111", "39010111", "51010111", "65310111", "76010111", "21010111", "29210111", "40010111", "51310111", "66010111", "79010111", "21210111", "30010111", "41010111", "66610111", "79510111", "23010111", "31010111", "42010111", "52010111", "67010111", "81010111", "25010111", "33010111", "42610112", "54210111", "67210111", "82010111", "25410111", "35010111", "43010111", "55010111", "68010111", "86010111", "25910111", "35211012", "44010111", "57010111", "68310111", "26010111", "36010111", "46010111", "58510111", "69010111"};
	
	@Override
	public  String convert(String blz, String kto)  {
				
		kto = trimAccount(kto);
		
		// Kontonummern mit fest zugeordneter IBAN
		
		if ("36".equals(kto)) { return "DE29380101111010240003"; }
		// These literals ignore blz, so "50" returns the IBAN with bank code 48010111 even when
		// another bank code was passed.
		if ("50".equals(kto)) { return "DE55480101111328506100"; }
		if ("99".equals(kto)) { return "DE26430101111826063000"; }
		if ("110".equals(kto)) { return "DE52250101111015597802"; }
		if ("240".equals(kto)) { return "DE13380101111010240000"; }
		if ("333".equals(kto)) { return "DE15380101111011296100"; }
		if ("555".equals(kto)) { return "DE54100101111600220800"; }
		if ("556".equals(kto)) { return "DE42390101111000556100"; }
		if ("606".equals(kto)) { return "DE70250101111967153801"; }
		if ("700".equals(kto)) { return "DE92265101111070088000"; }
		if ("777".equals(kto)) { return "DE72250101111006015200"; }
		if ("999".equals(kto)) { return "DE83380101111010240001"; }
		if ("1234".equals(kto)) { return "DE91250101111369152400"; }
		if ("1313".equals(kto)) { return "DE48570101111017500000"; }
		if ("1888".equals(kto)) { return "DE81370101111241113000"; }
		if ("1953".equals(kto)) { return "DE30250101111026500901"; }
		if ("1998".equals(kto)) { return "DE47670101111547620500"; }
		if ("2007".equals(kto)) { return "DE62250101111026500907"; }
		if ("4004".equals(kto)) { return "DE45370101111635100100"; }
		if ("4444".equals(kto)) { return "DE88670101111304610900"; }
		if ("5000".equals(kto)) { return "DE20250101111395676000"; }
		if ("5510".equals(kto)) { return "DE96290101111611754300"; }
		if ("6060".equals(kto)) { return "DE43500101111000400200"; }
		if ("6800".equals(kto)) { return "DE02670101111296401301"; }
		if ("55555".equals(kto)) { return "DE13380101111027758200"; }
		if ("60000".equals(kto)) { return "DE98500101111005007001"; }
		if ("66666".equals(kto)) { return "DE10200101111299807801"; }
		if ("102030".equals(kto)) { return "DE59370101111837501600"; }
		if ("121212".equals(kto)) { return "DE48700101111249461502"; }
		if ("130500".equals(kto)) { return "DE78300101111413482100"; }
		if ("202020".equals(kto)) { return "DE24370101111213431002"; }
		if ("414141".equals(kto)) { return "DE59380101111010555101"; }
		if ("666666".equals(kto)) { return "DE49200101111798758900"; }
		if ("5000000".equals(kto)) { return "DE62370101111403124100"; }
		if ("500500500".equals(kto)) { return "DE17600101111045720000"; }
		
		// This check comes after the literal list, so a short listed account such as "555" still
		// gets its fixed IBAN at any bank code. Only unlisted accounts are held to the ten-digit
		// rule: "1234567" at 10010111 returns null, while "1234567890" goes on to mod0000_00.
		if (StringUtils.isContainedInArray(blz, specialBLZs)) {
			// nur 10-stellige Kontonummern sind gültig
			if (kto.length() != 10) return null;
		}
		
		// Fallback to default implementation
		return mod0000_00(blz, kto);
	}
}
