/*
 * Wraps a single Max35Text Id for an institution's other identification. It is set either through
 * the constructor or by createChild when an "Id" child in the parent's namespace passes
 * allowChild(0). endElement runs checkLastMandatory(0) when the element closes, and printValue
 * writes the Id back out.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericFinancialIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text id;

	public Max35Text getId() {
		return id;
	}

	public GenericFinancialIdentification1(Max35Text id) {
		this.id = id;
	}


	/**
	 * Leaves id null so that parsing can fill it through createChild.
	 */
	public GenericFinancialIdentification1() {
		
	}

	@Override
	protected EbicsElement createChild (ElementParser parser,	String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild (0)) {
				return id = new Max35Text ();
			}
		}
		return null;
	}


	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		parser.checkLastMandatory (0);
	}

	
	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "Id", id);
	}
}
