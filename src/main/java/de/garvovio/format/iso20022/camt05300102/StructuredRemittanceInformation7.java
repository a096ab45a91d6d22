/*
 * Holds structured remittance details: a repeatable RfrdDocInf list, four single children, and a
 * repeatable AddtlRmtInf list. createChild maps each tag to a new child, passing the parser
 * positions 0 through 5 in schema order. printValue emits the children in the same sequence. Input
 * with RfrdDocInf, RfrdDocInf and Invcr, for example, leaves two list entries and invcr set, and
 * is written back as two RfrdDocInf elements followed by Invcr.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * 
 * This is the generated class that matches the ISO20022 element 'StructuredRemittanceInformation7'.
 */
public class StructuredRemittanceInformation7 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Returned as is by its getter, so callers edit the printed content directly; it starts empty
	 * and grows by one per parsed RfrdDocInf.
	 */
	private List<ReferredDocumentInformation3> rfrdDocInfs = new ArrayList<ReferredDocumentInformation3>(0);
	private RemittanceAmount1 rfrdDocAmt;
	private CreditorReferenceInformation2 cdtrRefInf;
	/**
	 * invcr and invcee share the type PartyIdentification32. They are kept in separate fields so
	 * each is written under its own tag.
	 */
	private PartyIdentification32 invcr;
	private PartyIdentification32 invcee;
	
	public List<ReferredDocumentInformation3> getRfrdDocInfs() {
		return rfrdDocInfs;
	}
	
	public RemittanceAmount1 getRfrdDocAmt() {
		return rfrdDocAmt;
	}
	
	public void setRfrdDocAmt(RemittanceAmount1 rfrdDocAmt) {
		this.rfrdDocAmt = rfrdDocAmt;
	}
	
	public CreditorReferenceInformation2 getCdtrRefInf() {
		return cdtrRefInf;
	}
	
	public void setCdtrRefInf(CreditorReferenceInformation2 cdtrRefInf) {
		this.cdtrRefInf = cdtrRefInf;
	}
	
	public PartyIdentification32 getInvcr() {
		return invcr;
	}
	
	public void setInvcr(PartyIdentification32 invcr) {
		this.invcr = invcr;
	}
	
	public PartyIdentification32 getInvcee() {
		return invcee;
	}
	
	public void setInvcee(PartyIdentification32 invcee) {
		this.invcee = invcee;
	}
	
	private List<Max140Text> addtlRmtInfs = new ArrayList<Max140Text>(0);
	
	public List<Max140Text> getAddtlRmtInfs() {
		return addtlRmtInfs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Unlike the other files' first children, this one is repeatable, so it uses
			// allowOrIsChild with position 0 and appends instead of assigning.
			if ("RfrdDocInf".equals(localName) && parser.allowOrIsChild(0)) { ReferredDocumentInformation3 toReturn = new ReferredDocumentInformation3(); rfrdDocInfs.add(toReturn); return toReturn; };
			if ("RfrdDocAmt".equals(localName) && parser.allowChild(-1, 1)) return rfrdDocAmt = new RemittanceAmount1();
			if ("CdtrRefInf".equals(localName) && parser.allowChild(-1, 2)) return cdtrRefInf = new CreditorReferenceInformation2();
			if ("Invcr".equals(localName) && parser.allowChild(-1, 3)) return invcr = new PartyIdentification32();
			if ("Invcee".equals(localName) && parser.allowChild(-1, 4)) return invcee = new PartyIdentification32();
			if ("AddtlRmtInf".equals(localName) && parser.allowOrIsChild(-1, 5)) { Max140Text toReturn = new Max140Text(); addtlRmtInfs.add(toReturn); return toReturn; };
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// printElements writes one element per list entry in list order.
		ps.printElements(null, "RfrdDocInf", rfrdDocInfs);
		ps.printElement(null, "RfrdDocAmt", rfrdDocAmt);
		ps.printElement(null, "CdtrRefInf", cdtrRefInf);
		ps.printElement(null, "Invcr", invcr);
		ps.printElement(null, "Invcee", invcee);
		ps.printElements(null, "AddtlRmtInf", addtlRmtInfs);
	}
}
