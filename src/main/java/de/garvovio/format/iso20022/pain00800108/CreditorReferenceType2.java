/*
 * Holds a reference type, given as a Cd-or-Prtry choice, plus an optional issuer text. The choice
 * has no setter, so it can be set only through the constructor or by parsing; issr also has a
 * setter.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceType2 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private CreditorReferenceType1Choice   cdOrPrtry;
	public CreditorReferenceType1Choice getCdOrPrtry() { return cdOrPrtry; }
	
	private Max35Text                      issr;
	public Max35Text getIssr() { return issr; }
	public void setIssr(Max35Text issr) { this.issr = issr; }

	public CreditorReferenceType2(CreditorReferenceType1Choice cdOrPrtry) { super(); this.cdOrPrtry = cdOrPrtry; }
	public CreditorReferenceType2() { super(); }

	/**
	 * CdOrPrtry is admitted at position 0 and Issr at position 1; other names or namespaces give
	 * null.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) return cdOrPrtry = new CreditorReferenceType1Choice();
			if ("Issr".equals(localName) && parser.allowChild(1)) return issr = new Max35Text();
		}
		return null;
	}

	/**
	 * Passes position 0, the CdOrPrtry slot, to checkLastMandatory when the element closes.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);ps.printElement(null, "Issr", issr);
	}
}
