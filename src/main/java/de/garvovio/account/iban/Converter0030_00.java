/*
 * Converts accounts to IBANs. When the BLZ is 13091054 a fixed set of account numbers goes to the
 * three-argument mod0000_00, and every other BLZ uses the plain two-argument call. The set is
 * built once in the constructor and only read afterwards, so convert depends on construction
 * having finished, and each instance holds its own set. The account number is handed on exactly as
 * received, without trimming or normalizing here.
 */
package de.garvovio.account.iban;

import java.util.HashSet;
import java.util.Set;

/**
 * Special handling of BLZ 13091054, some account numbers are not checked
 */
@Reverse
public class Converter0030_00 extends IBANConverter {

    /**
     * Filled by loadUncheckedAccountNumbers and never changed later. It is null until the
     * constructor has run the loader, so it can only be used on a fully constructed instance.
     */
    private Set<String> uncheckedAccountNumbers;
    
	/**
	 * Calls super() first, then builds the set, so the set is ready before any convert call on the
	 * new object.
	 */
	public Converter0030_00() {
		super();
        loadUncheckedAccountNumbers();
	}


	@Override
	public String convert(String blz, String kto) {
        // Only this BLZ receives the set. The literal passed as the first argument is the same
        // string as blz once equals has matched.
        if ("13091054".equals(blz)) {
            return mod0000_00("13091054", kto, uncheckedAccountNumbers);
        }

        // Any other BLZ is converted without the set, so the listed numbers have no special effect
        // there.
        return mod0000_00(blz, kto);
    }

    /**
     * Creates a fresh HashSet and adds 113 literal strings, from seven to ten digits long, none
     * with leading zeros. HashSet lookups compare whole strings, so a zero-padded form such as
     * 0001718190 would not match 1718190, and any lookup must use the same unpadded form. A
     * duplicate add would be ignored by the set.
     */
    private void loadUncheckedAccountNumbers() {
        uncheckedAccountNumbers = new HashSet<String>();
        // Entries are kept in ascending numeric order, which makes a new entry's place and any
        // duplicate easy to find, though order has no effect on a HashSet.
        uncheckedAccountNumbers.add("1718190");
        uncheckedAccountNumbers.add("22000225");
        uncheckedAccountNumbers.add("49902271");
        uncheckedAccountNumbers.add("49902280");
        uncheckedAccountNumbers.add("101680029");
        uncheckedAccountNumbers.add("104200028");
        uncheckedAccountNumbers.add("106200025");
        uncheckedAccountNumbers.add("108000171");
        uncheckedAccountNumbers.add("108000279");
        uncheckedAccountNumbers.add("108001364");
        uncheckedAccountNumbers.add("108001801");
        uncheckedAccountNumbers.add("108002514");
        uncheckedAccountNumbers.add("300008542");
        // From here on every entry is ten digits long, the full width of a German account number.
        uncheckedAccountNumbers.add("9130099995");
        uncheckedAccountNumbers.add("9130500002");
        uncheckedAccountNumbers.add("9131100008");
        uncheckedAccountNumbers.add("9131600000");
        uncheckedAccountNumbers.add("9131610006");
        uncheckedAccountNumbers.add("9132200006");
        uncheckedAccountNumbers.add("9132400005");
        uncheckedAccountNumbers.add("9132600004");
        uncheckedAccountNumbers.add("9132700017");
        uncheckedAccountNumbers.add("9132700025");
        uncheckedAccountNumbers.add("9132700033");
        uncheckedAccountNumbers.add("9132700041");
        uncheckedAccountNumbers.add("9133200700");
        uncheckedAccountNumbers.add("9133200735");
        uncheckedAccountNumbers.add("9133200743");
        uncheckedAccountNumbers.add("9133200751");
        uncheckedAccountNumbers.add("9133200786");
        uncheckedAccountNumbers.add("9133200808");
        uncheckedAccountNumbers.add("9133200816");
        uncheckedAccountNumbers.add("9133200824");
        uncheckedAccountNumbers.add("9133200832");
        uncheckedAccountNumbers.add("9136700003");
        uncheckedAccountNumbers.add("9177300010");
        uncheckedAccountNumbers.add("9177300060");
        uncheckedAccountNumbers.add("9198100002");
        uncheckedAccountNumbers.add("9198200007");
        uncheckedAccountNumbers.add("9198200104");
        uncheckedAccountNumbers.add("9198300001");
        uncheckedAccountNumbers.add("9331300141");
        uncheckedAccountNumbers.add("9331300150");
        uncheckedAccountNumbers.add("9331401010");
        uncheckedAccountNumbers.add("9331401061");
        uncheckedAccountNumbers.add("9349010000");
        uncheckedAccountNumbers.add("9349100000");
        uncheckedAccountNumbers.add("9360500001");
        uncheckedAccountNumbers.add("9364902007");
        uncheckedAccountNumbers.add("9366101001");
        uncheckedAccountNumbers.add("9366104000");
        uncheckedAccountNumbers.add("9370620030");
        uncheckedAccountNumbers.add("9370620080");
        uncheckedAccountNumbers.add("9371900010");
        uncheckedAccountNumbers.add("9373600005");
        uncheckedAccountNumbers.add("9402900021");
        uncheckedAccountNumbers.add("9605110000");
        uncheckedAccountNumbers.add("9614001000");
        uncheckedAccountNumbers.add("9615000016");
        uncheckedAccountNumbers.add("9615010003");
        uncheckedAccountNumbers.add("9618500036");
        uncheckedAccountNumbers.add("9631020000");
        uncheckedAccountNumbers.add("9632600051");
        uncheckedAccountNumbers.add("9632600060");
        uncheckedAccountNumbers.add("9635000012");
        uncheckedAccountNumbers.add("9635000020");
        uncheckedAccountNumbers.add("9635701002");
        uncheckedAccountNumbers.add("9636010003");
        uncheckedAccountNumbers.add("9636013002");
        uncheckedAccountNumbers.add("9636016001");
        uncheckedAccountNumbers.add("9636018004");
        uncheckedAccountNumbers.add("9636019000");
        uncheckedAccountNumbers.add("9636022001");
        uncheckedAccountNumbers.add("9636024004");
        uncheckedAccountNumbers.add("9636025000");
        uncheckedAccountNumbers.add("9636027003");
        uncheckedAccountNumbers.add("9636028000");
        uncheckedAccountNumbers.add("9636045001");
        uncheckedAccountNumbers.add("9636048000");
        uncheckedAccountNumbers.add("9636051001");
        uncheckedAccountNumbers.add("9636053004");
        uncheckedAccountNumbers.add("9636120003");
        uncheckedAccountNumbers.add("9636140004");
        uncheckedAccountNumbers.add("9636150000");
        uncheckedAccountNumbers.add("9636320002");
        uncheckedAccountNumbers.add("9636700000");
        uncheckedAccountNumbers.add("9638120000");
        uncheckedAccountNumbers.add("9639401100");
        uncheckedAccountNumbers.add("9639801001");
        uncheckedAccountNumbers.add("9670010004");
        uncheckedAccountNumbers.add("9680610000");
        uncheckedAccountNumbers.add("9705010002");
        uncheckedAccountNumbers.add("9705403004");
        uncheckedAccountNumbers.add("9705404000");
        uncheckedAccountNumbers.add("9705509996");
        uncheckedAccountNumbers.add("9707901001");
        uncheckedAccountNumbers.add("9736010000");
        uncheckedAccountNumbers.add("9780100050");
        uncheckedAccountNumbers.add("9791000030");
        uncheckedAccountNumbers.add("9990001003");
        uncheckedAccountNumbers.add("9990001100");
        uncheckedAccountNumbers.add("9990002000");
        uncheckedAccountNumbers.add("9990004002");
        uncheckedAccountNumbers.add("9991020001");
        uncheckedAccountNumbers.add("9991040002");
        uncheckedAccountNumbers.add("9991060003");
        // The seven consecutive values 9999999993 to 9999999999 are each listed separately. The
        // set holds exact strings, not ranges, so a neighbour such as 9999999992 is not included.
        uncheckedAccountNumbers.add("9999999993");
        uncheckedAccountNumbers.add("9999999994");
        uncheckedAccountNumbers.add("9999999995");
        uncheckedAccountNumbers.add("9999999996");
        uncheckedAccountNumbers.add("9999999997");
        uncheckedAccountNumbers.add("9999999998");
        uncheckedAccountNumbers.add("9999999999");
    }
	
}
