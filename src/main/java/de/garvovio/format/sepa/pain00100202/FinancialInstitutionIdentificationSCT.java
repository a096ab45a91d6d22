/*
 * Identifies a bank by its BIC alone: one child parsed through createChild, checked in endElement
 * and printed back by printValue.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSCT extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private BICIdentifier bIC;

	public FinancialInstitutionIdentificationSCT() {

	}

	public BICIdentifier getBIC() {
		return bIC;
	}

	/**
	 * The only way to set the BIC outside parsing, since the class has no setter.
	 */
	public FinancialInstitutionIdentificationSCT(BICIdentifier bIC) {
		super();
		this.bIC = bIC;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Any other tag or namespace returns null, so BIC is the single child accepted.
			if ("BIC".equals(localName) && parser.allowChild(0 /* bIC */)) {
				return bIC = new BICIdentifier();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is bIC, the only child, so this check is reached only through it.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BIC", bIC);
	}
}
