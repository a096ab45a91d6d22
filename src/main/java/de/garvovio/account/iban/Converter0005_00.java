/*
 * Turns a bank code and account number into a SEPABankConnection, or returns null where no
 * conversion is done. A 13-character account is cut to its last ten characters and then
 * normalized. Accounts in a fixed range under the codes in BLZ_5_2_2, and every account under one
 * single bank code, give null. A table then swaps specific bank-code/account pairs for other
 * account numbers, and the check algorithm of the bank code may append "00" to short accounts or
 * abort. Finally mod0000_00 builds the IBAN, paired with either a fixed BIC string or a result
 * derived from blz, depending on the fourth digit of the bank code.
 */
package de.garvovio.account.iban;

import de.garvovio.account.AccountCheckAlgorithm;
import de.garvovio.account.Check_13;
import de.garvovio.account.Check_76;
import de.garvovio.account.Result;
import de.garvovio.util.StringUtils;

@Reverse
public class Converter0005_00 extends BICConverter {

	/**
	 * Only read by the range test in convertAll, which returns null when blz is in this list and
	 * the account also lies between 0998000000 and 0999499999.
	 */
	private static String[] BLZ_5_2_2 = {
		"10080900","12080000","13080000","14080000","15080000",
		"16080000","17080000","18080000","20080055","20080057",
		"21080050","21280002","21480003","21580000","22180000",
		"22181400","22280000","24080000","24180001","25480021",
		"25780022","25980027","26080024","26281420",
		"26580070","26880063","26981062","28280012","29280011",
		"30080055","30080057","31080015","32080010","33080030",
		"34080031","34280032","36280071","36580072","40080040",
		"41280043","42080082","42680081","43080083","44080055",
		"44080057","44580070","45080060","46080010","47880031","49080025",
		"50080055","50080057","50080081","50080082","50680002",
		"50780006","50880050","51080000","51380040","52080080",
		"53080030","54080021","54280023","54580020","54680022",
		"55080065","57080070","58580074","59080090","60080055",
		"60080057","60380002","60480008","61080006","61281007",
		"61480001","62080012","62280012","63080015","64080014",
		"64380011","65080009","65180005","65380003","66280053",
		"66680013","67280051","69280035","70080056","70080057",
		"70380006","71180005","72180002","73180011","73380004",
		"73480013","74180009","74380007","75080003","76080053",
		"79080052","79380051","79580099","80080000","81080000",
		"82080000","83080000","84080000","85080200","86080055",
		"86080057","87080000"
	};
	
	/**
	 * Returns null at three points: the range test, bank code 50040033, and an UNKNOWN result from
	 * Check_76; every other path ends in mod0000_00 with the possibly rewritten account.
	 */
	@Override
	public SEPABankConnection convertAll(String blz, String kto) {

		// A 13-character account keeps its last ten characters, e.g. "1230012345678" becomes
		// "0012345678"; other lengths pass to normalization unchanged.
		if(kto!=null && kto.length() == 13) {
			kto = kto.substring(3);
		}

		// All later comparisons use ten-digit zero-padded literals, so they can only match if
		// normalizeAccount yields that form.
		kto = normalizeAccount(kto);

		// compareTo is lexicographic, which agrees with numeric order only while the account has
		// ten digits like both bounds; e.g. "0998765432" lies in the range, "0999500000" does not.
		// The range alone is not enough, blz must also be in BLZ_5_2_2.
		if(kto.compareTo("0998000000") >= 0 && kto.compareTo("0999499999") <= 0 &&
				StringUtils.isContainedInArray(blz, BLZ_5_2_2)) {
			return null;
		}
		
		// Every account under this bank code gives null.
		if("50040033".equals(blz)) {
			return null;
		}

		// individual
		if("30040000".equals(blz) && "0000000036".equals(kto)) {
			// The chain is else-if, so at most one pair is rewritten, and the test sees the
			// account as normalized above; the replacement then still passes through the
			// check-algorithm step below, which may alter it again, e.g. under Check_13 if it
			// trims to 6 or 7 characters.
			kto = "0002611036";			
		} else if("47880031".equals(blz) && "0000000050".equals(kto)) {
			kto = "0519899900";			
		} else if("47840065".equals(blz) && "0000000050".equals(kto)) {
			kto = "0001501030";			
		} else if("47840065".equals(blz) && "0000000055".equals(kto)) {
			// Accounts 50, 55 and 99 under 47840065 all end as 0001501030.
			kto = "0001501030";			
		} else if("70080000".equals(blz) && "0000000094".equals(kto)) {
			kto = "0928553201";			
		} else if("70040041".equals(blz) && "0000000094".equals(kto)) {
			kto = "0002128080";			
		} else if("47840065".equals(blz) && "0000000099".equals(kto)) {
			kto = "0001501030";			
		} else if("37080040".equals(blz) && "0000000100".equals(kto)) {
			kto = "0269100000";			
		} else if("38040007".equals(blz) && "0000000100".equals(kto)) {
			kto = "0119160000";			
		} else if("37080040".equals(blz) && "0000000111".equals(kto)) {
			kto = "0215022000";			
		} else if("51080060".equals(blz) && "0000000123".equals(kto)) {
			kto = "0012299300";			
		} else if("36040039".equals(blz) && "0000000150".equals(kto)) {
			kto = "0001616200";			
		} else if("68080030".equals(blz) && "0000000202".equals(kto)) {
			kto = "0416520200";			
		} else if("30040000".equals(blz) && "0000000222".equals(kto)) {
			kto = "0348010002";			
		} else if("38040007".equals(blz) && "0000000240".equals(kto)) {
			kto = "0001090240";			
		} else if("69240075".equals(blz) && "0000000444".equals(kto)) {
			kto = "0004455200";			
		} else if("60080000".equals(blz) && "0000000502".equals(kto)) {
			kto = "0901581400";			
		} else if("60040071".equals(blz) && "0000000502".equals(kto)) {
			kto = "0005259502";			
		} else if("55040022".equals(blz) && "0000000555".equals(kto)) {
			kto = "0211050000";			
		} else if("39080005".equals(blz) && "0000000556".equals(kto)) {
			kto = "0204655600";			
		} else if("39040013".equals(blz) && "0000000556".equals(kto)) {
			kto = "0001065556";			
		} else if("57080070".equals(blz) && "0000000661".equals(kto)) {
			kto = "0604101200";			
		} else if("26580070".equals(blz) && "0000000700".equals(kto)) {
			kto = "0710000000";			
		} else if("50640015".equals(blz) && "0000000777".equals(kto)) {
			kto = "0002222222";			
		} else if("30040000".equals(blz) && "0000000999".equals(kto)) {
			kto = "0001237999";			
		} else if("86080000".equals(blz) && "0000001212".equals(kto)) {
			kto = "0480375900";			
		} else if("37040044".equals(blz) && "0000001888".equals(kto)) {
			kto = "0212129101";			
		} else if("25040066".equals(blz) && "0000001919".equals(kto)) {
			kto = "0001419191";			
		} else if("10080000".equals(blz) && "0000001987".equals(kto)) {
			kto = "0928127700";			
		} else if("50040000".equals(blz) && "0000002000".equals(kto)) {
			kto = "0007284003";			
		} else if("20080000".equals(blz) && "0000002222".equals(kto)) {
			kto = "0903927200";			
		} else if("38040007".equals(blz) && "0000003366".equals(kto)) {
			kto = "0003853330";			
		} else if("37080040".equals(blz) && "0000004004".equals(kto)) {
			kto = "0233533500";			
		} else if("37080040".equals(blz) && "0000004444".equals(kto)) {
			kto = "0233000300";			
		} else if("43080083".equals(blz) && "0000004630".equals(kto)) {
			kto = "0825110100";			
		} else if("50080000".equals(blz) && "0000006060".equals(kto)) {
			kto = "0096736100";			
		} else if("10040000".equals(blz) && "0000007878".equals(kto)) {
			kto = "0002678787";			
		} else if("10080000".equals(blz) && "0000008888".equals(kto)) {
			kto = "0928126501";			
		} else if("50080000".equals(blz) && "0000009000".equals(kto)) {
			kto = "0026492100";			
		} else if("79080052".equals(blz) && "0000009696".equals(kto)) {
			kto = "0300021700";			
		} else if("79040047".equals(blz) && "0000009696".equals(kto)) {
			kto = "0006802102";			
		} else if("39080005".equals(blz) && "0000009800".equals(kto)) {
			kto = "0208457000";			
		} else if("50080000".equals(blz) && "0000042195".equals(kto)) {
			kto = "0900333200";			
		} else if("32040024".equals(blz) && "0000047800".equals(kto)) {
			kto = "0001555150";			
		} else if("37080040".equals(blz) && "0000055555".equals(kto)) {
			kto = "0263602501";			
		} else if("38040007".equals(blz) && "0000055555".equals(kto)) {
			kto = "0003055555";			
		} else if("50080000".equals(blz) && "0000101010".equals(kto)) {
			kto = "0090003500";			
		} else if("50040000".equals(blz) && "0000101010".equals(kto)) {
			kto = "0003110111";			
		} else if("37040044".equals(blz) && "0000102030".equals(kto)) {
			kto = "0002223444";			
		} else if("86080000".equals(blz) && "0000121200".equals(kto)) {
			// Same target as account 0000001212 under this bank code.
			kto = "0480375900";			
		} else if("66280053".equals(blz) && "0000121212".equals(kto)) {
			kto = "0625242400";			
		} else if("16080000".equals(blz) && "0000123456".equals(kto)) {
			kto = "0012345600";			
		} else if("29080010".equals(blz) && "0000124124".equals(kto)) {
			kto = "0107502000";			
		} else if("37080040".equals(blz) && "0000182002".equals(kto)) {
			kto = "0216603302";			
		} else if("12080000".equals(blz) && "0000212121".equals(kto)) {
			kto = "4050462200";			
		} else if("37080040".equals(blz) && "0000300000".equals(kto)) {
			kto = "0983307900";			
		} else if("37040044".equals(blz) && "0000300000".equals(kto)) {
			kto = "0003000007";			
		} else if("37080040".equals(blz) && "0000333333".equals(kto)) {
			kto = "0270330000";			
		} else if("38040007".equals(blz) && "0000336666".equals(kto)) {
			kto = "0001052323";			
		} else if("55040022".equals(blz) && "0000343434".equals(kto)) {
			kto = "0217900000";			
		} else if("85080000".equals(blz) && "0000400000".equals(kto)) {
			kto = "0459488501";			
		} else if("37080040".equals(blz) && "0000414141".equals(kto)) {
			kto = "0041414100";			
		} else if("38040007".equals(blz) && "0000414141".equals(kto)) {
			kto = "0001080001";			
		} else if("20080000".equals(blz) && "0000505050".equals(kto)) {
			kto = "0500100600";			
		} else if("37080040".equals(blz) && "0000555666".equals(kto)) {
			kto = "0055566600";			
		} else if("20080000".equals(blz) && "0000666666".equals(kto)) {
			kto = "0900732500";			
		} else if("30080000".equals(blz) && "0000700000".equals(kto)) {
			kto = "0800005000";			
		} else if("70080000".equals(blz) && "0000700000".equals(kto)) {
			kto = "0750055500";			
		} else if("70080000".equals(blz) && "0000900000".equals(kto)) {
			kto = "0319966601";			
		} else if("37080040".equals(blz) && "0000909090".equals(kto)) {
			kto = "0269100000";			
		} else if("38040007".equals(blz) && "0000909090".equals(kto)) {
			kto = "0119160000";			
		} else if("70080000".equals(blz) && "0000949494".equals(kto)) {
			kto = "0575757500";			
		} else if("70080000".equals(blz) && "0001111111".equals(kto)) {
			kto = "0448060000";			
		} else if("70040041".equals(blz) && "0001111111".equals(kto)) {
			kto = "0001521400";			
		} else if("10080000".equals(blz) && "0001234567".equals(kto)) {
			kto = "0920192001";			
		} else if("38040007".equals(blz) && "0001555555".equals(kto)) {
			kto = "0002582666";			
		} else if("76040061".equals(blz) && "0002500000".equals(kto)) {
			kto = "0004821468";			
		} else if("16080000".equals(blz) && "0003030400".equals(kto)) {
			kto = "4205227110";			
		} else if("37080040".equals(blz) && "0005555500".equals(kto)) {
			kto = "0263602501";			
		} else if("75040062".equals(blz) && "0006008833".equals(kto)) {
			kto = "0600883300";			
		} else if("12080000".equals(blz) && "0007654321".equals(kto)) {
			kto = "0144000700";			
		} else if("70080000".equals(blz) && "0007777777".equals(kto)) {
			kto = "0443540000";			
		} else if("70040041".equals(blz) && "0007777777".equals(kto)) {
			kto = "0002136000";			
		} else if("64140036".equals(blz) && "0008907339".equals(kto)) {
			kto = "0890733900";			
		} else if("70080000".equals(blz) && "0009000000".equals(kto)) {
			kto = "0319966601";			
		} else if("61080006".equals(blz) && "0009999999".equals(kto)) {
			kto = "0202427500";			
		} else if("12080000".equals(blz) && "0012121212".equals(kto)) {
			kto = "4101725100";			
		} else if("29080010".equals(blz) && "0012412400".equals(kto)) {
			kto = "0107502000";			
		} else if("34280032".equals(blz) && "0014111935".equals(kto)) {
			kto = "0645753800";			
		} else if("38040007".equals(blz) && "0043434343".equals(kto)) {
			kto = "0001181635";			
		} else if("30080000".equals(blz) && "0070000000".equals(kto)) {
			kto = "0800005000";			
		} else if("70080000".equals(blz) && "0070000000".equals(kto)) {
			kto = "0750055500";			
		} else if("44040037".equals(blz) && "0111111111".equals(kto)) {
			kto = "0003205655";			
		} else if("70040041".equals(blz) && "0400500500".equals(kto)) {
			kto = "0004005005";			
		} else if("60080000".equals(blz) && "0500500500".equals(kto)) {
			kto = "0901581400";			
		} else if("60040071".equals(blz) && "0500500500".equals(kto)) {
			kto = "0005127006";			
		}

		// Chosen from blz alone; only Check_13 and Check_76 change the flow, and with any other
		// algorithm kto stays as it is.
		AccountCheckAlgorithm alg = getCheckAlgorithm(blz);

		if(alg instanceof Check_13) {
			// A trimmed account of 6 or 7 characters is tried with "00" appended and replaced only
			// if that form is VALID, e.g. "1234567" is tested as "123456700"; the unpadded account
			// is never checked here and is kept when the padded form fails.
			String trim = trimAccount(kto);
			if((trim.length()==6||trim.length()==7)) {
				if(Result.VALID.equals(alg.check(trim+"00", blz))) {
					kto = trim + "00";
				}
			}
		} else if(alg instanceof Check_76) {
			// The account is checked unchanged first: VALID keeps it, INVALID leads to the "00"
			// retry, UNKNOWN aborts with null, and any other result falls through unchanged.
			Result r = alg.check(kto, blz);
			if(Result.INVALID.equals(r)) {
				String trim = trimAccount(kto);
				// Only trims of up to eight characters are retried, so the padded form has at most
				// ten; e.g. "12345678" is tested as "1234567800".
				if(trim.length()<=8) {
					if(Result.VALID.equals(alg.check(trim+"00", blz))) {
						kto = trim + "00";
					}
				}				
			} else if(Result.UNKNOWN.equals(r)) {
				return null;
			}
		}

		// The fourth character of the bank code picks the result: a '4' there, as in "30040000",
		// gives the fixed BIC string, except for the four codes listed next. blz must have at
		// least four characters here, or charAt throws StringIndexOutOfBoundsException.
		if(blz.charAt(3)=='4') {
			if("20041111".equals(blz) || "20041133".equals(blz) || 
					"20041144".equals(blz) || "20041155".equals(blz)) {
				// These four codes have '4' in fourth place but are still handled like codes
				// without it.
				return resultWithBLZ(mod0000_00(blz, kto), blz);
			}else {
				return result("COBADEFFXXX", mod0000_00(blz, kto));
			}
		} else {
			return resultWithBLZ(mod0000_00(blz, kto), blz);
		}
	}

}
