/*
 * Content of the document root: a single required CstmrDrctDbtInitn child that either comes from
 * the constructor or is created by createChild during parsing, and is then written by printValue.
 * Document extends this class to add the root's name and namespace.
 */
package de.garvovio.format.dk33.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentType extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn;

	public CustomerDirectDebitInitiationV02 getCstmrDrctDbtInitn() {
		return cstmrDrctDbtInitn;
	}

	public DocumentType(CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn) {
		this.cstmrDrctDbtInitn = cstmrDrctDbtInitn;
	}

	public DocumentType() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Both the namespace check and position 0 must pass; any other tag yields null.
		if (parser.isParentUri(uri) && "CstmrDrctDbtInitn".equals(localName)
				&& parser.allowChild(0))
			return cstmrDrctDbtInitn = new CustomerDirectDebitInitiationV02();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "CstmrDrctDbtInitn", cstmrDrctDbtInitn);
	}

}
