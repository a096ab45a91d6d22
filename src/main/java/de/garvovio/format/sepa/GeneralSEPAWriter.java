/*
 * Turns payment data into a credit transfer or direct debit XML document for a chosen schema
 * version and prints it to a stream. Each write overload first picks a version-specific extractor
 * in a private getDocument, branching on credit or debit first and then on version. It then prints
 * the resulting root through an EbicsPrintStream. The pretty-print flag is static, so every write
 * in the process shares it. The helper predicates tell callers which features a version allows.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;

import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Writes SEPA documents of different versions.
 */
public class GeneralSEPAWriter {
	
	/**
	 * Schema versions that can be selected for writing. Each constant records whether that version
	 * needs structured addresses, which is true only for Iso00100109 and Iso00800108.
	 */
	public enum Version {
		V24(false),
		V25(false),
		V27(false),
		V24Iso(false),
		V25Iso(false),
		V30(false),
		V30Ch(false),
		Iso00100108(false),
		Iso00100109(true),
		Iso00800108(true),
		V25IsoATX(false);
		
		private final boolean requiresStructuredAddress;
		
		private Version(boolean requiresStructuredAddress) {
			this.requiresStructuredAddress = requiresStructuredAddress;
		}
		
		public boolean requiresStructuredAddress() {
			return requiresStructuredAddress;
		}
	}
	
	public static final Version DEFAULT_VERSION = Version.V30;
	public static final Version DEFAULT_CREDIT_VERSION = Version.Iso00100109;
	public static final Version DEFAULT_FOREIGN_VERSION = Version.Iso00100109;
	public static final Version DEFAULT_DEBIT_VERSION = Version.Iso00800108;
	
	/**
	 * Process-wide setting read by both write methods; changing it affects all later writes, not
	 * just the caller's.
	 */
	private static boolean prettyXML = false;
	
	public static boolean isPrettyXML() {
		return prettyXML;
	}

	public static void setPrettyXML(boolean prettyXML) {
		GeneralSEPAWriter.prettyXML = prettyXML;
	}

	public enum ServiceLevel { SEPA, URGP, INST };
	public enum DebitType { CORE, B2B, COR1 }
	
	public static boolean isVersion30orNewer(Version version) {
		// Only V24, V25, V27 and V24Iso count as older; every other constant, including V25Iso and
		// V25IsoATX, returns true.
		return !Version.V24.equals(version) && !Version.V25.equals(version) && !Version.V27.equals(version) && !Version.V24Iso.equals(version);
	}
	
	public static boolean allowDTAUSChars(Version version) {
		// False for V24, V24Iso, V25 and V25Iso; true for the rest, V25IsoATX and V27 included.
		return !Version.V24.equals(version) && !Version.V24Iso.equals(version) 
				&& !Version.V25.equals(version) && !Version.V25Iso.equals(version);
	}

	public static boolean isCOR1Supported(Version version) {
		return Version.V27.equals(version);
	}
	
	public static void write(Version version, SEPAPaymentData paymentData, OutputStream out) throws IOException {
		// The whole document is built before the print stream is opened, so an extractor failure
		// leaves out untouched.
		EbicsElement d = getDocument(version, paymentData);
		EbicsPrintStream eps = new EbicsPrintStream(out);
		eps.setPretty(prettyXML);
		eps.printOutPossibleRoot(d);
	}

	private static EbicsElement getDocument(Version version,
			SEPAPaymentData paymentData) throws IOException {
		// Credit and debit use separate version lists. A version without its own branch, such as
		// V27, V24Iso or Iso00800108 for credit, falls through to the V4 extractor. A null version
		// does too, because equals is called on the constants.
		if (paymentData.isCredit()) {
			if (Version.V30.equals(version)) {
				return SEPAExtractorV5.getCreditDocument(paymentData);
			} else if (Version.Iso00100108.equals(version)) {
				return SEPAExtractorV8Iso.getCreditDocument(paymentData);
			} else if (Version.Iso00100109.equals(version)) {
				return SEPAExtractorV9Iso.getCreditDocument(paymentData);
			} else if (Version.V25Iso.equals(version)) {
				return SEPAExtractorV3Iso.getCreditDocument(paymentData);
			} else if (Version.V25IsoATX.equals(version)) {
				return SEPAExtractorV3Iso.getATXCreditDocument(paymentData);
			} else if (Version.V30Ch.equals(version)) {
				return SEPAExtractorV3Ch.getCreditDocument(paymentData);
			} else if (Version.V25.equals(version)) {
				return SEPAExtractorV3.getCreditDocument(paymentData);
			} else if (Version.V24.equals(version)) {
				return SEPAExtractorV2.getCreditDocument(paymentData);
			} else {
				return SEPAExtractorV4.getCreditDocument(paymentData);
			}
		} else {
			// Here only Iso00800108, V30, V25Iso, V25 and V24 have their own extractor. The credit
			// ISO versions, V30Ch, V25IsoATX, V27 and V24Iso fall back to V4.
			if (Version.Iso00800108.equals(version)) {
				return SEPADebitExtractorV8Iso.getDebitDocument(paymentData);
			} else if (Version.V30.equals(version)) {
				return SEPADebitExtractorV5.getDebitDocument(paymentData);
			} else if (Version.V25Iso.equals(version)) {
				return SEPADebitExtractorV3Iso.getDebitDocument(paymentData);
			} else if (Version.V25.equals(version)) {
				return SEPADebitExtractorV3.getDebitDocument(paymentData);
			} else if (Version.V24.equals(version)) {
				return SEPADebitExtractorV2.getDebitDocument(paymentData);
			} else {
				return SEPADebitExtractorV4.getDebitDocument(paymentData);
			}
		}
	}
	
	/**
	 * Writes the given SEPA payment data to an OutputStream.
	 * @param version Which version of the schema to use.
	 * @param isCredit Credit or Debit
	 * @throws IOException
	 * @throws SAXException
	 */
	public static void write(Version version, boolean isCredit, String messageId, String initiatingParty,
			List<List<SEPAPaymentData>> paymentLists, OutputStream out) throws IOException, SAXException {
		EbicsElement d = getDocument(version, isCredit, messageId, initiatingParty, paymentLists);
		EbicsPrintStream eps = new EbicsPrintStream(out);
		eps.setPretty(prettyXML);
		eps.printOutPossibleRoot(d);
	}
	
	public static String buildPmtInfId(String baseId, int pos, int numberOfTransactions) {
		// The length check reserves room for both position and count, but only the position is
		// appended. Example: a 33-character baseId with pos 2 and 10 transactions gives the
		// appendix -2-10 (5 chars). Since 38 exceeds 35, the first 30 characters plus -2 are
		// returned (32 chars). A baseId of MSG1 with pos 1 gives MSG1-1.
		String appendix = "-" + pos + "-" + numberOfTransactions;
		if (baseId.length() + appendix.length() > 35) {
			//Max length exceeded. Shorten original base id
			return baseId.substring(0, 35 - appendix.length()) + "-" + pos;
		}
		return baseId + "-" + pos;
	}

	/**
	 * Unlike the single-payment variant, this one has a V24Iso branch for both credit and debit.
	 * For credit, V27 and Iso00800108 fall back to V4. For debit, V27, V30Ch, V25IsoATX,
	 * Iso00100108 and Iso00100109 fall back to V4.
	 */
	private static EbicsElement getDocument(Version version, boolean isCredit,
			String messageId, String initiatingParty, List<List<SEPAPaymentData>> paymentLists) throws IOException, SAXException {
		if (isCredit) {
			if (Version.V30.equals(version)) {
				return SEPAExtractorV5.getCreditDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.V25.equals(version)) {
				return SEPAExtractorV3.getCreditDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.V30Ch.equals(version)) {
				return SEPAExtractorV3Ch.getCreditDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.V24.equals(version)) {
				return SEPAExtractorV2.getCreditDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.V24Iso.equals(version)) {
				return SEPAExtractorV2Iso.getCreditDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.V25Iso.equals(version)) {
				return SEPAExtractorV3Iso.getCreditDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.V25IsoATX.equals(version)) {
				return SEPAExtractorV3Iso.getATXCreditDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.Iso00100108.equals(version)) {
				return SEPAExtractorV8Iso.getCreditDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.Iso00100109.equals(version)) {
				return SEPAExtractorV9Iso.getCreditDocument(messageId, initiatingParty, paymentLists);
			} else {
				return SEPAExtractorV4.getCreditDocument(messageId, initiatingParty, paymentLists);
			}
		} else {
			if (Version.Iso00800108.equals(version)) {
				return SEPADebitExtractorV8Iso.getDebitDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.V30.equals(version)) {
				return SEPADebitExtractorV5.getDebitDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.V25.equals(version)) {
				return SEPADebitExtractorV3.getDebitDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.V24.equals(version)) {
				return SEPADebitExtractorV2.getDebitDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.V24Iso.equals(version)) {
				return SEPADebitExtractorV2Iso.getDebitDocument(messageId, initiatingParty, paymentLists);
			} else if (Version.V25Iso.equals(version)) {
				return SEPADebitExtractorV3Iso.getDebitDocument(messageId, initiatingParty, paymentLists);
			} else {
				return SEPADebitExtractorV4.getDebitDocument(messageId, initiatingParty, paymentLists);
			}
		}
	}
	
}
