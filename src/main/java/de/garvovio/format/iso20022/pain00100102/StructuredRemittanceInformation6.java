/*
 * Holds seven kinds of child values, where RfrdDocAmt may repeat and is collected into a list
 * while each other child fills a single field. During parsing createChild matches the tag in the
 * parent's namespace, checks it with the parser against its position 0 to 6, then creates the
 * value object, stores it and returns it to be filled. printValue writes the children in the same
 * order as those positions. endElement is not overridden, so no mandatory check runs when the
 * element closes.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class StructuredRemittanceInformation6 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	public de.garvovio.format.iso20022.pain00100102.ReferredDocumentInformation1 getRfrdDocInf() {
		return rfrdDocInf;
	}

	public void setRfrdDocInf(de.garvovio.format.iso20022.pain00100102.ReferredDocumentInformation1 rfrdDocInf) {
		this.rfrdDocInf = rfrdDocInf;
	}

	public de.garvovio.format.iso20022.pain00100102.ISODate getRfrdDocRltdDt() {
		return rfrdDocRltdDt;
	}

	public void setRfrdDocRltdDt(de.garvovio.format.iso20022.pain00100102.ISODate rfrdDocRltdDt) {
		this.rfrdDocRltdDt = rfrdDocRltdDt;
	}

	/**
	 * No setter exists for the list; the getter returns the field itself, so entries added through
	 * it are printed and amounts appended during parsing show up in it.
	 */
	public java.util.List<de.garvovio.format.iso20022.pain00100102.ReferredDocumentAmount1Choice> getRfrdDocAmts() {
		return rfrdDocAmts;
	}

	public de.garvovio.format.iso20022.pain00100102.CreditorReferenceInformation1 getCdtrRefInf() {
		return cdtrRefInf;
	}

	public void setCdtrRefInf(de.garvovio.format.iso20022.pain00100102.CreditorReferenceInformation1 cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}

	public de.garvovio.format.iso20022.pain00100102.PartyIdentification8 getInvcr() {
		return invcr;
	}

	public void setInvcr(de.garvovio.format.iso20022.pain00100102.PartyIdentification8 invcr) {
		this.invcr = invcr;
	}

	public de.garvovio.format.iso20022.pain00100102.PartyIdentification8 getInvcee() {
		return invcee;
	}

	public void setInvcee(de.garvovio.format.iso20022.pain00100102.PartyIdentification8 invcee) {
		this.invcee = invcee;
	}

	public de.garvovio.format.iso20022.pain00100102.Max140Text getAddtlRmtInf() {
		return addtlRmtInf;
	}

	public void setAddtlRmtInf(de.garvovio.format.iso20022.pain00100102.Max140Text addtlRmtInf) {
		this.addtlRmtInf = addtlRmtInf;
	}

	private de.garvovio.format.iso20022.pain00100102.ReferredDocumentInformation1 rfrdDocInf;
	private de.garvovio.format.iso20022.pain00100102.ISODate rfrdDocRltdDt;
	/**
	 * Starts as an empty list rather than null, so the getter never returns null and printing
	 * receives a list even when no RfrdDocAmt was parsed; capacity 0 allocates nothing until the
	 * first add.
	 */
	private java.util.List<de.garvovio.format.iso20022.pain00100102.ReferredDocumentAmount1Choice> rfrdDocAmts = new java.util.ArrayList<de.garvovio.format.iso20022.pain00100102.ReferredDocumentAmount1Choice>(0);
	private de.garvovio.format.iso20022.pain00100102.CreditorReferenceInformation1 cdtrRefInf;
	private de.garvovio.format.iso20022.pain00100102.PartyIdentification8 invcr;
	private de.garvovio.format.iso20022.pain00100102.PartyIdentification8 invcee;
	private de.garvovio.format.iso20022.pain00100102.Max140Text addtlRmtInf;

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("RfrdDocInf".equals(localName) && parser.allowChild(0)) {
				return rfrdDocInf = new de.garvovio.format.iso20022.pain00100102.ReferredDocumentInformation1();
			}
			if ("RfrdDocRltdDt".equals(localName) && parser.allowChild(-1, 1)) {
				return rfrdDocRltdDt = new de.garvovio.format.iso20022.pain00100102.ISODate();
			}
			// The repeatable child is checked with allowOrIsChild instead of allowChild, and each
			// match appends a new object instead of overwriting a field; two RfrdDocAmt tags give
			// a list of size 2 in document order.
			if ("RfrdDocAmt".equals(localName) && parser.allowOrIsChild(-1, 2)) {
				de.garvovio.format.iso20022.pain00100102.ReferredDocumentAmount1Choice toReturn = new de.garvovio.format.iso20022.pain00100102.ReferredDocumentAmount1Choice();
				rfrdDocAmts.add(toReturn);
				return toReturn;
			}
			if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 3)) {
				return cdtrRefInf = new de.garvovio.format.iso20022.pain00100102.CreditorReferenceInformation1();
			}
			// Invcr and Invcee share the PartyIdentification8 type, so only the tag name decides
			// which field receives the new object.
			if ("Invcr".equals(localName) && parser.allowChild(-1, 4)) {
				return invcr = new de.garvovio.format.iso20022.pain00100102.PartyIdentification8();
			}
			if ("Invcee".equals(localName) && parser.allowChild(-1, 5)) {
				return invcee = new de.garvovio.format.iso20022.pain00100102.PartyIdentification8();
			}
			if ("AddtlRmtInf".equals(localName) && parser.allowChild(-1, 6)) {
				return addtlRmtInf = new de.garvovio.format.iso20022.pain00100102.Max140Text();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Order mirrors positions 0 to 6 in createChild; the list goes through printElements under
		// the RfrdDocAmt name.
		ps.printElement(null, "RfrdDocInf", rfrdDocInf);
		ps.printElement(null, "RfrdDocRltdDt", rfrdDocRltdDt);
		ps.printElements(null, "RfrdDocAmt", rfrdDocAmts);
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
		ps.printElement(null, "Invcr", invcr);
		ps.printElement(null, "Invcee", invcee);
		ps.printElement(null, "AddtlRmtInf", addtlRmtInf);
	}

}
