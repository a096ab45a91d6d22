package de.garvovio.format.swift.mt940;

import de.garvovio.format.sepa.SEPAReturnReasonCode;
import de.garvovio.util.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class CMUtil {
	
	/**
	 * Business transaction codes treated as reversals; membership is an exact string match, so
	 * codes must keep their three-digit form with leading zeros.
	 */
	private static final String[] REVERSAL_GVCs 	= { 
														"108",
														"109",
														"110",
														"111",
														"159",
														"160",
														"183"
													};
	private static final String[] COLLECTIVE_GVCs	= {
														"079",		// customer single debit
														"098",      // customer collective debit
														"185",      // dated collective debit
														"188",      // recalling collective debit
														"189",      // return of collective debit
														"190",      // direct debit debit
														"191",      // direct-debit-multiple debit
														"192",      // direct debit originator's return debit
														"194",      // collective debit check
														"195",      // direct debit return debit
														"196",      // direct debit dishonured debit
														"197",      // direct debit reversal credit
														"198"       // dated collective debit
													};
	
    /**
     * Codes 108 and 109 also appear in REVERSAL_GVCs, so a booking can count as both a reversal
     * and a direct debit.
     */
    private final static String[] DIRECT_DEBIT_GVCs =  {
                                                          "104",      // direct debit return
                                                          "105",      // direct debit reversal debit
                                                          "107",      // direct debit debit
                                                          "108",      // marginal
                                                          "109",      // marginal
                                                          "171",      // direct debit single debit
                                                          "174",      // direct debit single returns
                                                          "181",      // collective card debit
                                                          "184",      // collective card credit
                                                          "192",      // direct debit originator's return debit
                                                          "193",      // direct debit debit
                                                          "195",      // direct debit return debit
                                                          "196",      // direct debit dishonured debit
                                                          "197",      // direct debit reversal credit
                                                          "213"       // card-loading debit
                                                       };
	
	/**
	 * Subset of DIRECT_DEBIT_GVCs; both codes here must stay in that list as well.
	 */
	private static final String[] SINGLE_POSITIVE_DIRECT_DEBIT_GVCs	= {
																	 "171",        // direct debit single debit
																	 "174"         // direct debit single returns
																      };
	
	
	/**
	 * Maps a text key appendix to a four-character SEPA reason code; keys keep leading zeros, so
	 * "011" matches but "11" does not.
	 */
	private static final Map<String,String> TKA_SEPA_CODE_MAP = new HashMap<String,String>();
	
	static {
		 TKA_SEPA_CODE_MAP.put("901", "AC01") ;		// Incorrect Account Number
		 TKA_SEPA_CODE_MAP.put("902", "AC04") ;		// Account Closed
		 TKA_SEPA_CODE_MAP.put("903", "AC06") ;		// Account Blocked
		 TKA_SEPA_CODE_MAP.put("904", "AG01") ;		// Transaction Forbidden
		 TKA_SEPA_CODE_MAP.put("905", "AG02") ;		// Invalid Bank Operation Code
		 TKA_SEPA_CODE_MAP.put("906", "AM04") ;		// Insufficient Funds
		 TKA_SEPA_CODE_MAP.put("907", "AM05") ;		// Duplication
		 TKA_SEPA_CODE_MAP.put("908", "BE04") ;		// Missing Creditor Address
		 TKA_SEPA_CODE_MAP.put("909", "MD01") ;		// No Mandate
		 TKA_SEPA_CODE_MAP.put("910", "MD02") ;		// Missing Mandatory Information in Mandate
		 TKA_SEPA_CODE_MAP.put("911", "FF01") ;		// Invalid File Format
		 TKA_SEPA_CODE_MAP.put("912", "MD06") ;		// Refund Request by End Customer
		 TKA_SEPA_CODE_MAP.put("913", "MD07") ;		// End Customer Deceased
		 TKA_SEPA_CODE_MAP.put("914", "MS03") ;		// Not Specified Reason Agent Generated
		 TKA_SEPA_CODE_MAP.put("915", "RC01") ;		// Bank Identifier (BIC) Incorrect
		 TKA_SEPA_CODE_MAP.put("916", "TM01") ;		// Invalid Cut-Off Time
		 TKA_SEPA_CODE_MAP.put("917", "RR04") ;		// Regulatory Reason
		 TKA_SEPA_CODE_MAP.put("918", "SL01") ;		// Specific Service Offered by Debtor 
		 TKA_SEPA_CODE_MAP.put("919", "FOCR") ;		// Following Cancellation Request
		 TKA_SEPA_CODE_MAP.put("920", "DUPL") ;		// Duplicate Payment
		 TKA_SEPA_CODE_MAP.put("921", "TECH") ;		// Technical Problems
		 TKA_SEPA_CODE_MAP.put("922", "FRAD") ;		// Fraudulent Origin
		 TKA_SEPA_CODE_MAP.put("923", "AGNT") ;		// Incorrect Agent
		 TKA_SEPA_CODE_MAP.put("924", "CURR") ;		// Incorrect Currency
		 TKA_SEPA_CODE_MAP.put("925", "CUST") ;		// Requested by Customer
		 TKA_SEPA_CODE_MAP.put("926", "CUTA") ;		// Cancelled Upon Customers Request
		 TKA_SEPA_CODE_MAP.put("927", "UPAY") ;		// Payment not Justified
		 TKA_SEPA_CODE_MAP.put("928", "BE05") ;		// Unrecognised Initiating Party
		 TKA_SEPA_CODE_MAP.put("929", "BE06") ;		// Unknown End Customer
		 // No entry exists for "931", so that appendix is returned unchanged by
		 // getTextKeyAppendixWithDescription.
		 TKA_SEPA_CODE_MAP.put("930", "AC13") ;
		 TKA_SEPA_CODE_MAP.put("932", "DNOR") ;		// Cheque Not Received
		 TKA_SEPA_CODE_MAP.put("933", "CNOR") ;		// Invalid Cheque Number 
		 TKA_SEPA_CODE_MAP.put("934", "SVNR") ;		// Social Security Number (SVNR) or Employer Identification Number (ArbNR)
		 TKA_SEPA_CODE_MAP.put("935", "AM09") ;		// Wrong Amount
		 TKA_SEPA_CODE_MAP.put("936", "EMVL") ;		// Invalid Exemption from VAT
		 TKA_SEPA_CODE_MAP.put("937", "PINL") ;		// Invalid POS Information
		 TKA_SEPA_CODE_MAP.put("938", "ED05") ;		// Failure in the Settlement
		 TKA_SEPA_CODE_MAP.put("991", "FRST") ;		// First Collection according to direct debit mandate
		 TKA_SEPA_CODE_MAP.put("992", "RCUR") ;		// Succeeding Collection according to direct debit mandate
		 TKA_SEPA_CODE_MAP.put("993", "OOFF") ;		// One-off Collection according to direct debit mandate
		 TKA_SEPA_CODE_MAP.put("994", "FNAL") ;		// Final (Single or Last) Collection according to direct debit mandate
		 TKA_SEPA_CODE_MAP.put("011", "CDQC") ;
		 TKA_SEPA_CODE_MAP.put("030", "CDCB") ;		// SDD Return, status set by the order giver
		 TKA_SEPA_CODE_MAP.put("003", "CDCD") ;		// SDD Return, status set by the order giver
		 TKA_SEPA_CODE_MAP.put("023", "CDCS") ;		// SDD Return, status set by the order giver
		 TKA_SEPA_CODE_MAP.put("073", "MTUP") ;		// SDD Mandate change
		 TKA_SEPA_CODE_MAP.put("240", "ETUP") ;		// Addition of a mandate
		 TKA_SEPA_CODE_MAP.put("201", "CBLK") ;		// (SDD Creditor) Mandate blocked
		 TKA_SEPA_CODE_MAP.put("210", "FCOL") ;		// Collection block SDD mandate
	}
	
	public static final boolean isReversal(String gvc) {
		return StringUtils.isContainedInArray(gvc, REVERSAL_GVCs);
	}
	
	public static final boolean isCollectiveBooking(String gvc) {
		return StringUtils.isContainedInArray(gvc, COLLECTIVE_GVCs);
	}

	public static final boolean isDirectDebit(String gvc) {
		return StringUtils.isContainedInArray(gvc, DIRECT_DEBIT_GVCs);
	}
	
	public final static boolean isSinglePositiveDirectDebit(String gvc) {
		return StringUtils.isContainedInArray(gvc, SINGLE_POSITIVE_DIRECT_DEBIT_GVCs);
	}
	
	/**
	 * Unlike the array lookups, this parses the code as a number, so "0155" and "155" both match;
	 * null or non-numeric input yields false instead of throwing.
	 */
	public final static boolean isSinglePositiveCreditTransfer(String gvc) {
		try {
			int i = Integer.parseInt(gvc);
			// Inclusive ranges: 153 through 157 and 161 through 169 match, while 158 and 160 do
			// not.
			if (i>=153 && i<=157)
				return true;
			if (i>=161 && i<=169)
				return true;
			return false;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Treats a booking as a direct debit if its code is listed or if a non-blank creditor id or
	 * mandate reference is present; whitespace-only values do not count.
	 */
	public static final boolean isDirectDebit(String gvc, String creditorId, String mandateReference) {
		if (StringUtils.isContainedInArray(gvc, DIRECT_DEBIT_GVCs))
			return true;
		if (creditorId!=null && creditorId.trim().length()>0)
			return true;
		if (mandateReference!=null && mandateReference.trim().length()>0)
			return true;
		return false;
	}
	
	/**
	 * Returns "gvc - description" when a localized text exists, otherwise the bare code, and null
	 * stays null.
	 */
	public static final String getGvcWithDescription(String gvc, Locale l) {
		if (gvc!=null) {
			String desc = GVC.getText(gvc, l);
			if (desc!=null)
				return gvc + " - " + desc;
		}
		return gvc;
	}

	/**
	 * Builds "domain-family-subFamily", for example "PMNT-RDDT-ESDD"; a null family or sub-family
	 * is appended as the text "null". The gvc and locale arguments are not used.
	 */
	public static final String getIsoBTC(String domain, String family, String subFamily, String gvc, Locale l) {
        if (domain!=null)
                return new StringBuilder(domain)
                                      .append("-")
                                      .append(family)
                                      .append("-")
                                      .append(subFamily).toString();
        return null;
  }
	
	/**
	 * Same pattern as getGvcWithDescription, but reading the BookingKey bundle.
	 */
	public static final String getBookingKeyWithDescription(String bookingKey, Locale l) {
		if (bookingKey!=null) {
			String desc = BookingKey.getText(bookingKey, l);
			if (desc!=null)
				return bookingKey + " - " + desc;
		}
		return bookingKey;
	}
	
	/**
	 * Converts an appendix such as "906" to its SEPA code "AM04", fetches that code's description
	 * and puts the appendix in front of the remainder. Unmapped appendixes, or descriptions of
	 * four characters or fewer, come back as the plain appendix.
	 */
	public static final String getTextKeyAppendixWithDescription(String textKeyAppendix, Locale l) {
		if (textKeyAppendix!=null) {
			String sepaCode = TKA_SEPA_CODE_MAP.get(textKeyAppendix);
			if (sepaCode!=null) {
				String description = SEPAReturnReasonCode.getDescription(sepaCode, l);
				// the description starts with the 4-character SEPA code, which is replaced by the text key appendix
				if (description!=null && description.length()>4)
					return textKeyAppendix + description.substring(4);
				// Only reached when the description is null or at most four characters long, since
				// a longer description has already returned.
				System.out.println("no SEPACode for "+sepaCode);
			}
		}
		return textKeyAppendix;
	}
	
	/**
	 * The rejection code is passed to the description lookup unchanged, without going through
	 * TKA_SEPA_CODE_MAP; without a description the code itself is returned.
	 */
	public static final String getRejectionWithDescription(String rejectionCode, Locale l) {
		if (rejectionCode!=null) {
			String description = SEPAReturnReasonCode.getDescription(rejectionCode, l);
			if (description!=null)
				return description;
		}
		return rejectionCode;
	}
	
	/**
	 * Prints each mapped appendix with its resolved text in the default locale; the order follows
	 * HashMap iteration, not the key values.
	 */
	public static void main(String[] args) {
		for (String s: TKA_SEPA_CODE_MAP.keySet()) {
			System.out.println(s+" "+CMUtil.getTextKeyAppendixWithDescription(s, Locale.getDefault()));
		}
	}
}
