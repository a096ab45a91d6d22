/*
 * Describes the content of the message root, which holds a single CstmrDrctDbtInitn child.
 * createChild creates and stores it while parsing, endElement passes 0 as the last required
 * position, and printValue writes it back. Document extends this type and supplies the element
 * name and namespace.
 */
package de.garvovio.format.sepa.pain00800102;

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
		super();
		this.cstmrDrctDbtInitn = cstmrDrctDbtInitn;
	}
	
	public DocumentType() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Only a CstmrDrctDbtInitn in the parent's namespace at position 0 is accepted; anything
		// else returns null.
		if (parser.isParentUri(uri) && "CstmrDrctDbtInitn".equals(localName) && parser.allowChild(0)) return cstmrDrctDbtInitn = new CustomerDirectDebitInitiationV02();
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
