/*
 * Models structured remittance data: referred documents, their amounts, the creditor reference,
 * the invoicer and invoicee parties, and extra free-text lines. createChild builds the child
 * object for each recognised tag, storing single ones in fields and repeating ones in two lists.
 * printValue emits them in the same sequence, so what is read can be written back with its element
 * order intact. The amounts part is a RemittanceAmount1, whose own createChild parses its
 * contents.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information supplied to enable the matching of an entry with the items that
 * the transfer is intended to settle, such as commercial invoices in an
 * 'accounts receivable' system.
 */
public class StructuredRemittanceInformation7 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * The list is private, has no setter and is initialised here, so getRfrdDocInfs never returns
	 * null. Callers add entries to the returned list directly.
	 */
	private java.util.List<ReferredDocumentInformation3> rfrdDocInfs = new java.util.ArrayList<ReferredDocumentInformation3>(0);

	public java.util.List<ReferredDocumentInformation3> getRfrdDocInfs() {
		return rfrdDocInfs;
	}

	private RemittanceAmount1 rfrdDocAmt;

	public RemittanceAmount1 getRfrdDocAmt() {
		return rfrdDocAmt;
	}

	public void setRfrdDocAmt(RemittanceAmount1 rfrdDocAmt) {
		this.rfrdDocAmt = rfrdDocAmt;
	}

	private CreditorReferenceInformation2 cdtrRefInf;

	public CreditorReferenceInformation2 getCdtrRefInf() {
		return cdtrRefInf;
	}

	public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}

	private PartyIdentification32 invcr;

	public PartyIdentification32 getInvcr() {
		return invcr;
	}

	public void setInvcr(PartyIdentification32 invcr) {
		this.invcr = invcr;
	}

	/**
	 * Invoicer and invoicee share the PartyIdentification32 type and are told apart only by their
	 * tag names.
	 */
	private PartyIdentification32 invcee;

	public PartyIdentification32 getInvcee() {
		return invcee;
	}

	public void setInvcee(PartyIdentification32 invcee) {
		this.invcee = invcee;
	}

	private java.util.List<Max140Text> addtlRmtInfs = new java.util.ArrayList<Max140Text>(0);

	public java.util.List<Max140Text> getAddtlRmtInfs() {
		return addtlRmtInfs;
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
		throws SAXException {
		if (parser.isParentUri(uri)) {
			// Both list-valued tags use allowOrIsChild and are appended, so two RfrdDocInf tags
			// give two entries. The single-valued tags use allowChild and set their field, with
			// positions 0 to 5 following printValue's order.
			if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
				ReferredDocumentInformation3 toReturn = new ReferredDocumentInformation3();
				rfrdDocInfs.add(toReturn);
				return toReturn;
			}
			if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1))
				return rfrdDocAmt = new RemittanceAmount1();
			if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2))
				return cdtrRefInf = new CreditorReferenceInformation2();
			if ("Invcr".equals(localName) && parser.allowChild(-1, 3))
				return invcr = new PartyIdentification32();
			if ("Invcee".equals(localName) && parser.allowChild(-1, 4))
				return invcee = new PartyIdentification32();
			if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 5)) {
				Max140Text toReturn = new Max140Text();
				addtlRmtInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
		ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
		ps.printElement(null, "Invcr", invcr);
		ps.printElement(null, "Invcee", invcee);
		ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);
	}
}
