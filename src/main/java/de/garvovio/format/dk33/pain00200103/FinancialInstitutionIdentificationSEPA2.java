/*
 * Financial institution identification with one required BIC child, set by the constructor or by
 * createChild during parsing and written back by printValue.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BICIdentifier BIC;

	public BICIdentifier getBIC() {
		return this.BIC;
	}

	public FinancialInstitutionIdentificationSEPA2(BICIdentifier BIC) {
		super();
		this.BIC = BIC;
	}

	public FinancialInstitutionIdentificationSEPA2() {} // NOSONAR

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		// Any other name or namespace returns null.
		if (parser.isParentUri(uri)) {
			if ("BIC".equals(localName) && parser.allowChild(0))
				return this.BIC = new BICIdentifier();
		}
		return null;
	}

	/**
	 * BIC at index 0 is the only and last required child, so 0 is what the closing check receives.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "BIC", this.BIC);
	}

}
