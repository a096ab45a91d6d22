/*
 * Describes a creditor reference type through a mandatory CdOrPrtry child, a
 * CreditorReferenceTypeCodeSEPA, and an optional Max35Text Issr. CdOrPrtry comes only from the
 * constructor or from parsing, while Issr also has a setter. Printing writes CdOrPrtry first and
 * Issr second.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private CreditorReferenceTypeCodeSEPA cdOrPrtry; // field 0
	private Max35Text issr; // field 1, optional

	public CreditorReferenceTypeCodeSEPA getCdOrPrtry() {
		return cdOrPrtry;
	}

	public Max35Text getIssr() {
		return issr;
	}

	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}

	public CreditorReferenceTypeSEPA(CreditorReferenceTypeCodeSEPA cdOrPrtry) {
		this.cdOrPrtry = cdOrPrtry;
	}

	public CreditorReferenceTypeSEPA() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		// Both children go through the one-argument allowChild form with their own index, 0 for
		// CdOrPrtry and 1 for Issr. Other names or namespaces yield null.
		if (parser.isParentUri(namespaceURI)) {
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
				return cdOrPrtry = new CreditorReferenceTypeCodeSEPA();
			if ("Issr".equals(localName) && parser.allowChild(1))
				return issr = new Max35Text();
		}
		return null;
	}

	/**
	 * Index 0 is passed since Issr, field 1, is optional.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "CdOrPrtry", cdOrPrtry);
		out.printElement(null, "Issr", issr);
	}
}
