/*
 * Holds a creditor reference type: a required code-or-proprietary choice (CdOrPrtry) and an
 * optional issuer text (Issr). createChild fills both from XML children and printValue writes them
 * back in the same order. The required field arrives through the constructor and has no setter;
 * only the optional Issr has one.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private CreditorReferenceType1Choice cdOrPrtry;
	private Max35Text issr;

	public CreditorReferenceType1Choice getCdOrPrtry() {
		return cdOrPrtry;
	}

	public Max35Text getIssr() {
		return issr;
	}
	public void setIssr(Max35Text value) {
		this.issr = value;
	}
	
	public CreditorReferenceType2(CreditorReferenceType1Choice cdOrPrtry) {
		this.cdOrPrtry = cdOrPrtry;
	}

	public CreditorReferenceType2() {
	}

	@Override    
	protected EbicsElement createChild(ElementParser parser, String uri,
			String name, String tostring) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Each child passes its schema position: CdOrPrtry is at 0, Issr at 1. A child with
			// another name, or outside the parent namespace, yields null.
			if ("CdOrPrtry".equals(name) && parser.allowChild(0)) return cdOrPrtry = new CreditorReferenceType1Choice();
			if ("Issr".equals(name) && parser.allowChild(1)) return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the index of CdOrPrtry, the last element the constructor requires.
		parser.checkLastMandatory(0);
	}
	

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}
}
