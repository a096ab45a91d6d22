/*
 * Creditor reference type made of a code element CdOrPrtry at position 0 and an issuer text Issr
 * at position 1. The constructor takes only the code, and the issuer can be set later or read from
 * input. endElement passes index 0, so the mandatory check concerns the code child only.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeSEPA extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	private CreditorReferenceTypeCodeSEPA cdOrPrtry;
	public  CreditorReferenceTypeCodeSEPA getCdOrPrtry() { return cdOrPrtry; }
	
	private Max35Text issr;
	public  Max35Text getIssr() { return issr; }
	public void setIssr(Max35Text issr) { this.issr = issr; }
	
	public CreditorReferenceTypeSEPA(CreditorReferenceTypeCodeSEPA cdOrPrtry) {
		this.cdOrPrtry = cdOrPrtry;
	}
	public CreditorReferenceTypeSEPA() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("CdOrPrtry".equals(localName) && parser.allowChild(0)) {
				return (cdOrPrtry = new CreditorReferenceTypeCodeSEPA());
			}
			// Issr uses the Max35Text type that CreditorReferenceInformationSEPA1 also uses for
			// Ref.
			if ("Issr".equals(localName) && parser.allowChild(1)) {
				return (issr = new Max35Text());
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output keeps CdOrPrtry before Issr, the same order as their indexes in createChild.
		ps.printElement(null, "CdOrPrtry", cdOrPrtry);
		ps.printElement(null, "Issr", issr);
	}
}
