/*
 * Holds a reference type as a code and an issuer, parsed in that order through createChild and
 * printed back in the same order by printValue.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeSCT extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private DocumentType3CodeSCT cd;
	private Max35Text issr;
	public DocumentType3CodeSCT getCd() {
		return cd;
	}
	public Max35Text getIssr() {
		return issr;
	}
	/**
	 * Only the issuer can be set from outside; the code is filled only when parsing creates a Cd
	 * child.
	 */
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0 /* cd */)) {
				return cd = new DocumentType3CodeSCT();
			} else if ("Issr".equals(localName) && parser.allowChild(1  /* issr */)) {
				return issr = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the index of cd; issr at index 1 comes after the index named here and has its
		// own setter.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
		ps.printElement(null, "Issr", issr);
	}

	
	
	
}
