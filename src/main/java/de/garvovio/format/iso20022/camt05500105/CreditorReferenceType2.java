/*
 * Holds a creditor reference type: a required CdOrPrtry choice and an optional Issr text. Parsing
 * fills them by local name, and printing writes them in that order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	
	/**
	 * Required; there is no setter, so it comes from the constructor or from parsing.
	 */
	private CreditorReferenceType1Choice cdOrPrtry;
	
	public CreditorReferenceType1Choice getCdOrPrtry() {
		return cdOrPrtry;
	}


	private Max35Text issr;
	
	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	public CreditorReferenceType2(CreditorReferenceType1Choice cdOrPrtry) {
		this.cdOrPrtry = cdOrPrtry;
	}
	
	public CreditorReferenceType2() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) return (cdOrPrtry = new CreditorReferenceType1Choice());
			// Issr is checked at position 1, following CdOrPrtry at 0.
			if ("Issr".equals(localName) && parser.allowChild(1)) return (issr = new Max35Text());
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 0 is CdOrPrtry, the child the non-default constructor requires.
		parser.checkLastMandatory(0);	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
ps.printElement(null, "Issr", issr);

	}

}
