/*
 * Maps an account number to an IBAN string in three stages inside one method. The account is first
 * normalised with trimAccount. It is then looked up in a list of accounts whose complete IBAN is
 * returned as a literal. Otherwise it passes through a chain of one-to-one account substitutions.
 * Whatever account results is handed, together with the caller's blz, to the inherited mod0000_00
 * routine, whose value is returned. No fields hold state between calls, so calls need no
 * particular order.
 */
package de.garvovio.account.iban;

/**
 * Converter für die IBAN-Regel 0054_00.
 */
public class Converter0054_00 extends IBANConverter {

	/**
	 * A hit in the fixed list returns the same IBAN whatever blz was passed; blz is only read in
	 * the final mod0000_00 call. Every test is a String.equals call with the literal on the left,
	 * so a null kto matches nothing instead of throwing. A match also needs kto in exactly the
	 * form trimAccount leaves it.
	 */
	@Override
	public  String convert(String blz, String kto)  {


		// Reassigning the parameter makes every later comparison and the final computation use the
		// normalised account rather than the raw argument.
		kto = trimAccount(kto);
		
		// Kontonummern mit fest zugeordneter IBAN
		if ("624044".equals(kto)) { return "DE96210602370000624044"; }
		// Each literal in this list has one layout: DE, two check digits, bank code 21060237, then
		// the account left-padded with zeros to ten digits, so "4063060" yields DE11 21060237
		// 0004063060. The check digits differ per entry, so a new entry needs its own computed
		// check digits rather than a copy of a neighbour's.
		if ("4063060".equals(kto)) { return "DE11210602370004063060"; }
		if ("20111908".equals(kto)) { return "DE97210602370020111908"; }
		if ("20211908".equals(kto)) { return "DE92210602370020211908"; }
		if ("20311908".equals(kto)) { return "DE87210602370020311908"; }
		if ("20411908".equals(kto)) { return "DE82210602370020411908"; }
		if ("20511908".equals(kto)) { return "DE77210602370020511908"; }
		if ("20611908".equals(kto)) { return "DE72210602370020611908"; }
		if ("20711908".equals(kto)) { return "DE67210602370020711908"; }
		if ("20811908".equals(kto)) { return "DE62210602370020811908"; }
		if ("20911908".equals(kto)) { return "DE57210602370020911908"; }
		// Entries of the form dd111908 are listed one by one. An unlisted member of the series
		// such as "23111908" matches nothing here and goes through the substitution chain to
		// mod0000_00.
		if ("21111908".equals(kto)) { return "DE47210602370021111908"; }
		if ("21211908".equals(kto)) { return "DE42210602370021211908"; }
		if ("21311908".equals(kto)) { return "DE37210602370021311908"; }
		if ("21411908".equals(kto)) { return "DE32210602370021411908"; }
		if ("21511908".equals(kto)) { return "DE27210602370021511908"; }
		if ("21611908".equals(kto)) { return "DE22210602370021611908"; }
		if ("21711908".equals(kto)) { return "DE17210602370021711908"; }
		if ("21811908".equals(kto)) { return "DE12210602370021811908"; }
		if ("21911908".equals(kto)) { return "DE07210602370021911908"; }
		if ("22111908".equals(kto)) { return "DE94210602370022111908"; }
		if ("22211908".equals(kto)) { return "DE89210602370022211908"; }
		if ("22311908".equals(kto)) { return "DE84210602370022311908"; }
		if ("22411908".equals(kto)) { return "DE79210602370022411908"; }
		if ("22511908".equals(kto)) { return "DE74210602370022511908"; }
		if ("22611908".equals(kto)) { return "DE69210602370022611908"; }
		if ("46211991".equals(kto)) { return "DE43210602370046211991"; }
		if ("50111908".equals(kto)) { return "DE52210602370050111908"; }
		if ("50211908".equals(kto)) { return "DE47210602370050211908"; }
		if ("50311908".equals(kto)) { return "DE42210602370050311908"; }
		if ("50411908".equals(kto)) { return "DE37210602370050411908"; }
		if ("50511908".equals(kto)) { return "DE32210602370050511908"; }
		if ("50611908".equals(kto)) { return "DE27210602370050611908"; }
		if ("50711908".equals(kto)) { return "DE22210602370050711908"; }
		if ("50811908".equals(kto)) { return "DE17210602370050811908"; }
		if ("50911908".equals(kto)) { return "DE12210602370050911908"; }
		if ("51111908".equals(kto)) { return "DE02210602370051111908"; }
		// "51111991" and "51111908" differ only in their last three digits yet get different check
		// digits (DE89 and DE02), because the check digits depend on the whole account.
		if ("51111991".equals(kto)) { return "DE89210602370051111991"; }
		if ("51211908".equals(kto)) { return "DE94210602370051211908"; }
		if ("51211991".equals(kto)) { return "DE84210602370051211991"; }
		if ("51311908".equals(kto)) { return "DE89210602370051311908"; }
		if ("51411908".equals(kto)) { return "DE84210602370051411908"; }
		if ("51511908".equals(kto)) { return "DE79210602370051511908"; }
		if ("51611908".equals(kto)) { return "DE74210602370051611908"; }
		if ("51711908".equals(kto)) { return "DE69210602370051711908"; }
		if ("51811908".equals(kto)) { return "DE64210602370051811908"; }
		if ("51911908".equals(kto)) { return "DE59210602370051911908"; }
		if ("52111908".equals(kto)) { return "DE49210602370052111908"; }
		if ("52111991".equals(kto)) { return "DE39210602370052111991"; }
		if ("52211908".equals(kto)) { return "DE44210602370052211908"; }
		if ("52211991".equals(kto)) { return "DE34210602370052211991"; }
		if ("52311908".equals(kto)) { return "DE39210602370052311908"; }
		if ("52411908".equals(kto)) { return "DE34210602370052411908"; }
		if ("52511908".equals(kto)) { return "DE29210602370052511908"; }
		if ("52611908".equals(kto)) { return "DE24210602370052611908"; }
		if ("52711908".equals(kto)) { return "DE19210602370052711908"; }
		if ("52811908".equals(kto)) { return "DE14210602370052811908"; }
		if ("52911908".equals(kto)) { return "DE09210602370052911908"; }
		if ("53111908".equals(kto)) { return "DE96210602370053111908"; }
		if ("53211908".equals(kto)) { return "DE91210602370053211908"; }
		if ("53311908".equals(kto)) { return "DE86210602370053311908"; }
		if ("57111908".equals(kto)) { return "DE90210602370057111908"; }
		if ("58111908".equals(kto)) { return "DE40210602370058111908"; }
		if ("58211908".equals(kto)) { return "DE35210602370058211908"; }
		if ("58311908".equals(kto)) { return "DE30210602370058311908"; }
		if ("58411908".equals(kto)) { return "DE25210602370058411908"; }
		if ("58511908".equals(kto)) { return "DE20210602370058511908"; }
		if ("80111908".equals(kto)) { return "DE07210602370080111908"; }
		if ("80211908".equals(kto)) { return "DE02210602370080211908"; }
		if ("80311908".equals(kto)) { return "DE94210602370080311908"; }
		if ("80411908".equals(kto)) { return "DE89210602370080411908"; }
		if ("80511908".equals(kto)) { return "DE84210602370080511908"; }
		if ("80611908".equals(kto)) { return "DE79210602370080611908"; }
		if ("80711908".equals(kto)) { return "DE74210602370080711908"; }
		if ("80811908".equals(kto)) { return "DE69210602370080811908"; }
		if ("80911908".equals(kto)) { return "DE64210602370080911908"; }
		if ("81111908".equals(kto)) { return "DE54210602370081111908"; }
		if ("81211908".equals(kto)) { return "DE49210602370081211908"; }
		if ("81311908".equals(kto)) { return "DE44210602370081311908"; }
		if ("81411908".equals(kto)) { return "DE39210602370081411908"; }
		if ("81511908".equals(kto)) { return "DE34210602370081511908"; }
		if ("81611908".equals(kto)) { return "DE29210602370081611908"; }
		if ("81711908".equals(kto)) { return "DE24210602370081711908"; }
		if ("81811908".equals(kto)) { return "DE19210602370081811908"; }
		if ("81911908".equals(kto)) { return "DE14210602370081911908"; }
		if ("82111908".equals(kto)) { return "DE04210602370082111908"; }
		if ("82211908".equals(kto)) { return "DE96210602370082211908"; }
		if ("82311908".equals(kto)) { return "DE91210602370082311908"; }
		if ("82411908".equals(kto)) { return "DE86210602370082411908"; }
		if ("82511908".equals(kto)) { return "DE81210602370082511908"; }
		if ("82611908".equals(kto)) { return "DE76210602370082611908"; }
		if ("82711908".equals(kto)) { return "DE71210602370082711908"; }
		if ("82811908".equals(kto)) { return "DE66210602370082811908"; }
		if ("82911908".equals(kto)) { return "DE61210602370082911908"; }
		// "99624044" and the first key "624044" are separate entries. Matching is on the whole
		// string, so the shorter key is never treated as a suffix of the longer, and each gets its
		// own padded account (0099624044 versus 0000624044).
		if ("99624044".equals(kto)) { return "DE93210602370099624044"; }
		// This is the only nine-digit key, padded with a single zero to 0300143869. Every match in
		// this list returns before the substitutions that follow, so substituted accounts are
		// never checked against these literals.
		if ("300143869".equals(kto)) { return "DE30210602370300143869"; }
		
		// Kontonummern, die vor der Standardberechnung ersetzt werden
		if ("500".equals(kto)) { kto = "500500"; }
		else if ("502".equals(kto)) { kto = "502502"; }
		else if ("18067".equals(kto)) { kto = "180670"; }
		else if ("484848".equals(kto)) { kto = "484849"; }
		else if ("636306".equals(kto)) { kto = "63606"; }
		else if ("760440".equals(kto)) { kto = "160440"; }
		else if ("1018413".equals(kto)) { kto = "10108413"; }
		else if ("2601577".equals(kto)) { kto = "26015776"; }
		else if ("5005000".equals(kto)) { kto = "500500"; }
		else if ("10796740".equals(kto)) { kto = "10796743"; }
		else if ("11796740".equals(kto)) { kto = "11796743"; }
		else if ("12796740".equals(kto)) { kto = "12796743"; }
		else if ("13796740".equals(kto)) { kto = "13796743"; }
		else if ("14796740".equals(kto)) { kto = "14796743"; }
		else if ("15796740".equals(kto)) { kto = "15796743"; }
		else if ("16307000".equals(kto)) { kto = "163107000"; }
		else if ("16610700".equals(kto)) { kto = "166107000"; }
		else if ("16796740".equals(kto)) { kto = "16796743"; }
		else if ("17796740".equals(kto)) { kto = "17796743"; }
		else if ("18796740".equals(kto)) { kto = "18796743"; }
		else if ("19796740".equals(kto)) { kto = "19796743"; }
		else if ("20796740".equals(kto)) { kto = "20796743"; }
		else if ("21796740".equals(kto)) { kto = "21796743"; }
		else if ("22796740".equals(kto)) { kto = "22796743"; }
		else if ("23796740".equals(kto)) { kto = "23796743"; }
		else if ("24796740".equals(kto)) { kto = "24796743"; }
		else if ("25796740".equals(kto)) { kto = "25796743"; }
		else if ("26610700".equals(kto)) { kto = "266107000"; }
		else if ("26796740".equals(kto)) { kto = "26796743"; }
		else if ("27796740".equals(kto)) { kto = "27796743"; }
		else if ("28796740".equals(kto)) { kto = "28796743"; }
		else if ("29796740".equals(kto)) { kto = "29796743"; }
		else if ("45796740".equals(kto)) { kto = "45796743"; }
		else if ("50796740".equals(kto)) { kto = "50796743"; }
		else if ("51796740".equals(kto)) { kto = "51796743"; }
		else if ("52796740".equals(kto)) { kto = "52796743"; }
		else if ("53796740".equals(kto)) { kto = "53796743"; }
		else if ("54796740".equals(kto)) { kto = "54796743"; }
		else if ("55796740".equals(kto)) { kto = "55796743"; }
		else if ("56796740".equals(kto)) { kto = "56796743"; }
		else if ("57796740".equals(kto)) { kto = "57796743"; }
		else if ("58796740".equals(kto)) { kto = "58796743"; }
		else if ("59796740".equals(kto)) { kto = "59796743"; }
		else if ("60796740".equals(kto)) { kto = "60796743"; }
		else if ("61796740".equals(kto)) { kto = "61796743"; }
		else if ("62796740".equals(kto)) { kto = "62796743"; }
		else if ("63796740".equals(kto)) { kto = "63796743"; }
		else if ("64796740".equals(kto)) { kto = "64796743"; }
		else if ("65796740".equals(kto)) { kto = "65796743"; }
		else if ("66796740".equals(kto)) { kto = "66796743"; }
		else if ("67796740".equals(kto)) { kto = "67796743"; }
		else if ("68796740".equals(kto)) { kto = "68796743"; }
		else if ("69796740".equals(kto)) { kto = "69796743"; }	
		else if ("1761070000".equals(kto)) { kto = "176107000"; }
		else if ("2210531180".equals(kto)) { kto = "201053180"; }

		
		
		// Before this call the else-if chain has applied at most one substitution and never
		// re-checks its output: "500" and "5005000" both become "500500", and "10796740" becomes
		// "10796743". Lengths may change, as "636306" (six digits) becomes "63606" (five) and
		// "1761070000" (ten) becomes "176107000" (nine). Accounts in neither list reach here as
		// trimAccount left them, and mod0000_00 builds the result from that account and the
		// caller's blz.
		return mod0000_00(blz, kto);
	}
}
