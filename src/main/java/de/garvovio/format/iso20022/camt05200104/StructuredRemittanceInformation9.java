/*
 * Holds remittance details for a payment: two repeatable groups (referred documents and additional
 * text lines) around four single optional parts. The parser's createChild calls create each child,
 * storing single ones in fields and appending repeated ones to their lists, and printValue writes
 * them back in the same order with one tag per list item. No field is required, so there is no
 * constructor that takes fields and no endElement check.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 *	Information that allows the reconciliation of a payment with the items that the payment is intended to settle, such as commercial invoices in an accounts' receivable system.
 */

public class StructuredRemittanceInformation9 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Both lists start empty, have no setters and are returned live by their getters, so absent
	 * tags leave them empty rather than null.
	 */
	private List<ReferredDocumentInformation3> rfrdDocInfs = new ArrayList<ReferredDocumentInformation3>(0);
	private RemittanceAmount2 rfrdDocAmt;
	private CreditorReferenceInformation2 cdtrRefInf;
	private PartyIdentification43 invcr;
	private PartyIdentification43 invcee;
	private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);

	public List<ReferredDocumentInformation3> getRfrdDocInfs() { 
		return rfrdDocInfs; 
	}

	public RemittanceAmount2 getRfrdDocAmt() { 
		return rfrdDocAmt; 
	}

	public void setRfrdDocAmt(RemittanceAmount2 rfrdDocAmt) { 
		this.rfrdDocAmt = rfrdDocAmt; 
	}

	public CreditorReferenceInformation2 getCdtrRefInf() { 
		return cdtrRefInf; 
	}

	public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) { 
		this.cdtrRefInf = cdtrRefInf; 
	}

	public PartyIdentification43 getInvcr() { 
		return invcr; 
	}

	public void setInvcr(PartyIdentification43 invcr) { 
		this.invcr = invcr; 
	}

	public PartyIdentification43 getInvcee() { 
		return invcee; 
	}

	public void setInvcee(PartyIdentification43 invcee) { 
		this.invcee = invcee; 
	}

	public List<Max140Text> getAddtlRmtInfs() { 
		return addtlRmtInfs; 
	}

	public StructuredRemittanceInformation9() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// RfrdDocInf comes first at position 0 and uses allowOrIsChild, as AddtlRmtInf does,
			// because both repeat; each accepted tag adds one item in document order.
			if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) {
				ReferredDocumentInformation3 toReturn = new ReferredDocumentInformation3();
				this.rfrdDocInfs.add(toReturn);
				return toReturn;
			} else
			if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) {
				return this.rfrdDocAmt = new RemittanceAmount2();
			} else
			if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) {
				return this.cdtrRefInf = new CreditorReferenceInformation2();
			} else
			if ("Invcr".equals(localName) && parser.allowChild(-1, 3)) {
				// Invcr and Invcee share the type PartyIdentification43 and are told apart only by
				// tag name, which routes each to its own field.
				return this.invcr = new PartyIdentification43();
			} else
			if ("Invcee".equals(localName) && parser.allowChild(-1, 4)) {
				return this.invcee = new PartyIdentification43();
			} else
			if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 5)) {
				Max140Text toReturn = new Max140Text();
				this.addtlRmtInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The positions 0 to 5 used in createChild follow this print order.
		ps.printElements(null, "RfrdDocInf", this.rfrdDocInfs);
		ps.printElement(null, "RfrdDocAmt", this.rfrdDocAmt);
		ps.printElement(null, "CdtrRefInf", this.cdtrRefInf);
		ps.printElement(null, "Invcr", this.invcr);
		ps.printElement(null, "Invcee", this.invcee);
		ps.printElements(null, "AddtlRmtInf", this.addtlRmtInfs);
	}

}
