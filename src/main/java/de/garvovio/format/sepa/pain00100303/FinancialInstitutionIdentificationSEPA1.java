/*
 * Wraps a single BIC child. createChild creates the identifier when a BIC tag arrives in the
 * parent's namespace, and printValue writes it back out under the same name.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA1
extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private BICIdentifier bIC;
	public BICIdentifier getBIC() { return bIC; }
	public FinancialInstitutionIdentificationSEPA1(BICIdentifier bIC) { this.bIC = bIC; }
	public FinancialInstitutionIdentificationSEPA1() { }
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (!parser.isParentUri(uri)) return null;
		// BIC is the only accepted child, at index 0. The object is stored and returned, so the
		// field holds exactly the instance that was parsed.
		if ("BIC".equals(localName) && parser.allowChild(0))
			return bIC = new BICIdentifier();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BIC", bIC);
	}
}
