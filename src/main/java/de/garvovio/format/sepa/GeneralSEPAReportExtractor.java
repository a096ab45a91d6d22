/*
 * Reads payment status reports in three schema variants and answers questions about them, so the
 * caller need not know which variant it holds. getDocuments splits a stream of concatenated XML
 * documents and parses each one. The other methods branch on the parsed document's concrete class
 * and either delegate to a version-specific extractor or read the group header directly.
 * getRejectedOrders builds on getDocuments, so it consumes the whole stream in one call.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.RootChoiceParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Extracts information in common from different SEPA versions.
 */
public class GeneralSEPAReportExtractor {
	
	/**
	 * Extracts rejected order information from one or more concatenated documents.
	 * Supported are pain.002.001.10, pain.002.001.03 and pain.002.003.03.
	 * @param in The InputStream
	 * @return List of rejected SEPA orders.
	 * @throws IOException
	 * @throws SAXException
	 */
	public static List<RejectedSEPAOrder> getRejectedOrders(InputStream in) throws IOException, SAXException {
		List<RejectedSEPAOrder> rejectedOrders = new ArrayList<RejectedSEPAOrder>(); 
		// Each parsed document yields exactly one rejected order. An unrecognised document type
		// aborts the whole call with an IOException and discards the orders already collected.
		for (EbicsElement d : getDocuments(in)) {
			if (d instanceof de.garvovio.format.iso20022.pain00200110.Document) {
				rejectedOrders.add(SEPAReportExtractor00200110.getRejectedOrder((de.garvovio.format.iso20022.pain00200110.Document) d));
			} else if (d instanceof de.garvovio.format.sepa.pain00200103.Document) {
				rejectedOrders.add(SEPAReportExtractorV5.getRejectedOrder((de.garvovio.format.sepa.pain00200103.Document) d));
			} else if (d instanceof de.garvovio.format.iso20022.pain00200103.Document) {
				rejectedOrders.add(SEPAReportExtractorV3Iso.getRejectedOrder((de.garvovio.format.iso20022.pain00200103.Document) d));
			} else {
				throw new IOException("Unsupported SEPA version");
			}
		}
		return rejectedOrders;
	}

	public static List<EbicsElement> getDocuments(InputStream in) throws IOException, SAXException {
		List<EbicsElement> documents = new ArrayList<EbicsElement>();
		MultipleInputStream mis = new MultipleInputStream(in);
		// The loop runs at least once, so even an empty stream reaches the parser. Each pass uses
		// a fresh root parser and handler to parse one document from the shared stream, and reopen
		// decides whether another document follows.
		do {
			RootChoiceParser p = new RootChoiceParser();
			p.addPossibleRoot(de.garvovio.format.iso20022.pain00200110.Document.class);
			p.addPossibleRoot(de.garvovio.format.iso20022.pain00200103.Document.class);
			p.addPossibleRoot(de.garvovio.format.sepa.pain00200103.Document.class);
			EbicsHandler h = new EbicsHandler(p);
			h.setValidate(false);
			documents.add(h.parse(mis));
		} while (mis.reopen());
		// Closing happens once, after the loop has read every document.
		mis.realClose();
		return documents;	
	}

	public static Date getCreationDate(EbicsElement d) {
		if (d instanceof de.garvovio.format.iso20022.pain00200110.Document) {
			return ((de.garvovio.format.iso20022.pain00200110.Document) d).getCstmrPmtStsRpt().getGrpHdr().getCreDtTm().getDate();
		} else if (d instanceof de.garvovio.format.iso20022.pain00200103.Document) {
			return ((de.garvovio.format.iso20022.pain00200103.Document) d).getCstmrPmtStsRpt().getGrpHdr().getCreDtTm().getDate();
		} else if (d instanceof de.garvovio.format.sepa.pain00200103.Document) {
			return ((de.garvovio.format.sepa.pain00200103.Document) d).getCstmrPmtStsRpt().getGrpHdr().getCreDtTm().getDate();
		}
		// Any other element type yields null rather than an exception.
		return null;
	}

	public static boolean isDebitReport(EbicsElement d) {
		String orglMsgType = null;
		if (d instanceof de.garvovio.format.iso20022.pain00200110.Document) {
			orglMsgType = ((de.garvovio.format.iso20022.pain00200110.Document) d).getCstmrPmtStsRpt().getOrgnlGrpInfAndSts().getOrgnlMsgNmId().getValue();
		} else if (d instanceof de.garvovio.format.iso20022.pain00200103.Document) {
			orglMsgType = ((de.garvovio.format.iso20022.pain00200103.Document) d).getCstmrPmtStsRpt().getOrgnlGrpInfAndSts().getOrgnlMsgNmId().getValue();
		} else if (d instanceof de.garvovio.format.sepa.pain00200103.Document) {
			orglMsgType = ((de.garvovio.format.sepa.pain00200103.Document) d).getCstmrPmtStsRpt().getOrgnlGrpInfAndSts().getOrgnlMsgNmId().getValue();
		}
		// A report counts as debit when the original message name begins with pain.008. For
		// example, pain.008.001.08 gives true and pain.001.001.09 gives false. Unknown types leave
		// the name null and give false.
		return orglMsgType != null && orglMsgType.startsWith("pain.008");
	}

	public static boolean isInstantPaymentReport(EbicsElement d) {
		if (d instanceof de.garvovio.format.iso20022.pain00200110.Document) {
			return SEPAReportExtractor00200110.isInstantPaymentReport((de.garvovio.format.iso20022.pain00200110.Document) d);
		} else if (d instanceof de.garvovio.format.iso20022.pain00200103.Document) {
			return SEPAReportExtractorV3Iso.isInstantPaymentReport((de.garvovio.format.iso20022.pain00200103.Document) d);
		}
		// The SEPA-namespace pain.002.001.03 variant, like any other type, is never treated as an
		// instant payment report.
		return false;
	}

	public static boolean isVopReport(EbicsElement d, boolean defaultValue) {
		if (d instanceof de.garvovio.format.iso20022.pain00200110.Document) {
			return SEPAReportExtractor00200110.isVopReport((de.garvovio.format.iso20022.pain00200110.Document) d, defaultValue);
		}
		// Only the pain.002.001.10 variant can be a verification report. For every other type,
		// defaultValue is ignored and the result is false.
		return false;
	}

	public static void addNameSpaceDecl(EbicsPrintStream eps, EbicsElement d) {
		// The document argument is not consulted; the same xsi declaration is added for every
		// variant.
		eps.addNamespaceDecl("xsi", "http://www.w3.org/2001/XMLSchema-instance");
	}


}
