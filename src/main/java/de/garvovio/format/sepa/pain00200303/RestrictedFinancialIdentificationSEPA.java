/*
 * Wraps a single Id child whose type accepts only the SMNDA code. It is filled either by the
 * constructor or by SAX parsing, and written back under the Id tag.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RestrictedFinancialIdentificationSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;


	private RestrictedSMNDACode id;

	/**
	 *
	 * of the element Id
	 *
	 * @return value of the element Id
	 */
	public RestrictedSMNDACode getId() {
		return id;
	}

	public RestrictedFinancialIdentificationSEPA(RestrictedSMNDACode id) {
		super();
		this.id = id;
	}

	public RestrictedFinancialIdentificationSEPA() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only Id in the parent's namespace URI at position 0 creates a child. The new
		// RestrictedSMNDACode is stored in id and returned for the parser to fill, and any other
		// tag gives null.
		if(parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) {
			return id = new RestrictedSMNDACode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Id is the only and last slot, so position 0 is checked when the element closes.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}

}
