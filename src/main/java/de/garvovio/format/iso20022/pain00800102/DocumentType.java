/*
 * Wraps the single CstmrDrctDbtInitn child. createChild creates and stores it while parsing,
 * endElement runs the parser's final check for position 0, and printValue writes it back under the
 * same tag. Document extends this type with the name and namespace.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Zielnachricht auf Lastschriftebene.
 */
public class DocumentType extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn;
	public CustomerDirectDebitInitiationV02 getCstmrDrctDbtInitn() { return cstmrDrctDbtInitn; }

	public DocumentType(CustomerDirectDebitInitiationV02 cstmrDrctDbtInitn) {
		this.cstmrDrctDbtInitn = cstmrDrctDbtInitn;
	}

	public DocumentType() {
	}

	/**
	 * A tag is accepted only if it is CstmrDrctDbtInitn in the parent's namespace and allowed at
	 * position 0; anything else returns null.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser
			, String uri
			, String localName
			, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("CstmrDrctDbtInitn".equals(localName) && parser.allowChild(0))
			return cstmrDrctDbtInitn = new CustomerDirectDebitInitiationV02();
		}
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
