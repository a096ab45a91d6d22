/*
 * Financial institution identification holding one required BIC child. The constructor or
 * createChild sets it while parsing, and printValue writes it back.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BICIdentifier BIC;

	public BICIdentifier getBIC() {
		return this.BIC;
	}

	public FinancialInstitutionIdentificationSEPA1(BICIdentifier BIC) {
		super();
		this.BIC = BIC;
	}

	public FinancialInstitutionIdentificationSEPA1() {} // NOSONAR

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		// Other names or namespaces get null.
		if (parser.isParentUri(uri)) {
			if ("BIC".equals(localName) && parser.allowChild(0))
				return this.BIC = new BICIdentifier();
		}
		return null;
	}

	/**
	 * BIC at index 0 is the only and last required child, so 0 is the value checked when the
	 * element closes.
	 */
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream out) {
		out.printElement(null, "BIC", this.BIC);
	}

}
