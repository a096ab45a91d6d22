/*
 * Cash account that holds only an Id of type RB32_AccountIdentification3Choice. The parser fills
 * it through createChild, endElement checks the child at index 0 as mandatory, and printValue
 * writes it under Id.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class RB32_CashAccount7 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private RB32_AccountIdentification3Choice id;

	public RB32_AccountIdentification3Choice getId() {
		return id;
	}

	/**
	 * Constructor for building by hand; there is no setter, so id stays fixed after construction.
	 */
	public RB32_CashAccount7(RB32_AccountIdentification3Choice id) {
		this.id = id;
	}

	public RB32_CashAccount7() {
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild(0)) {
				return id = new RB32_AccountIdentification3Choice();
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}

}
