/*
 * Pairs a required code-or-proprietary part with an optional issuer text. createChild fills the
 * fields while parsing, printValue writes CdOrPrtry then Issr, and setIssr lets callers add the
 * issuer after construction.
 */
package de.garvovio.format.sepa.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private CreditorReferenceTypeCodeSEPA cdOrPrtry;
	public CreditorReferenceTypeCodeSEPA getCdOrPrtry() { return cdOrPrtry; }
	
	private Max35Text issr;
	public Max35Text getIssr() { return issr; }
	public void setIssr(Max35Text issr) { this.issr = issr; }
	
	public CreditorReferenceTypeSEPA(CreditorReferenceTypeCodeSEPA cdOrPrtry) {
		super();
		this.cdOrPrtry = cdOrPrtry;
	}
	
	public CreditorReferenceTypeSEPA() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// CdOrPrtry sits at position 0 and Issr at 1; each branch stores the new object in its
			// field and returns that same object, so what is read into it is what printValue later
			// writes.
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) return cdOrPrtry = new CreditorReferenceTypeCodeSEPA(); 
			else if ("Issr".equals(localName) && parser.allowChild(1)) return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 0, CdOrPrtry, is the last required child; Issr after it has a setter and is
		// left out of the constructor.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}

}
