/*
 * Describes the type of a creditor reference: a CdOrPrtry code wrapper supplied by the
 * constructor, and an issuer text supplied by setIssr. Parsing fills both through createChild at
 * positions 0 and then 1, and printValue writes them in that same order.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private CreditorReferenceTypeCodeSEPA cdOrPrtry;
	private Max35Text issr;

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
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0))
				return cdOrPrtry = new CreditorReferenceTypeCodeSEPA();
			if ("Issr".equals(localName) && parser.allowChild(1))
				return issr = new Max35Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 0 is passed, so CdOrPrtry is the last mandatory child and Issr at 1 comes after
		// it; Issr is also the field that has a setter rather than a constructor parameter.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}

}
