/*
 * Content of the root element: a single CstmrCdtTrfInitn child. createChild stores a new child
 * when that tag arrives in the parent's namespace. printValue writes the child back under the same
 * name.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType
extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn;
	public CustomerCreditTransferInitiationV03 getCstmrCdtTrfInitn() { return cstmrCdtTrfInitn; }
	/**
	 * Document's one-argument constructor passes its argument straight to this constructor.
	 */
	public DocumentType(CustomerCreditTransferInitiationV03 cstmrCdtTrfInitn) { this.cstmrCdtTrfInitn = cstmrCdtTrfInitn; }
	public DocumentType() { }
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (!parser.isParentUri(uri)) return null;
		if ("CstmrCdtTrfInitn".equals(localName) && parser.allowChild(0))
			return cstmrCdtTrfInitn = new CustomerCreditTransferInitiationV03();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the only child index this element uses.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CstmrCdtTrfInitn", cstmrCdtTrfInitn);
	}
}
