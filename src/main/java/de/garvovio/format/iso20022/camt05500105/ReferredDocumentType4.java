/*
 * Models a referred document type as a code-or-proprietary choice plus an issuer text, creating
 * either child by name and slot during parsing and printing both in that order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class ReferredDocumentType4 extends EbicsElement {

	private static final long serialVersionUID =1L;

	/**
	 * Has no setter; only the one-argument constructor or parsing assigns it.
	 */
	private ReferredDocumentType3Choice cdOrPrtry;

	public ReferredDocumentType3Choice getCdOrPrtry () {return cdOrPrtry;}

	private Max35Text issr;

	public Max35Text getIssr () {return issr;}

	public void setIssr (Max35Text issr) {
		this.issr = issr;
	}

	public ReferredDocumentType4 (ReferredDocumentType3Choice cdOrPrtry) {
		this.cdOrPrtry = cdOrPrtry;
	}

	public ReferredDocumentType4 () {
	}

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
		if (parser.isParentUri(uri)) {
			// Slot indices 0 and 1 follow the order in which printValue writes the two children.
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) return cdOrPrtry = new ReferredDocumentType3Choice();
			if ("Issr".equals(localName) && parser.allowChild(1)) return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement (ElementParser parser) throws org.xml.sax.SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}
}
