/*
 * Wraps a single Max34Text Id, which is either given to the constructor or created when an "Id"
 * child is parsed. When the element closes, endElement runs the parser's checkLastMandatory with
 * index 0, and printValue writes the Id back under the same tag.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GenericAccountIdentification1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max34Text id;

	public Max34Text getId() {
		return id;
	}

	public GenericAccountIdentification1(Max34Text id) {
		this.id = id;
	}
	

	/**
	 * No-argument form for parsing; id stays null until createChild sets it.
	 */
	public GenericAccountIdentification1() {
		
	}


	@Override
	protected EbicsElement createChild (ElementParser parser,	String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName) && parser.allowChild (0)) {
				return id = new Max34Text ();
			}
		}
		return null;
	}


	/**
	 * Unlike the plain text types, this does not call super.endElement; it only runs the
	 * mandatory-child check.
	 */
	@Override
	protected void endElement (ElementParser parser) throws SAXException {
		parser.checkLastMandatory (0);
	}

	
	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "Id", id);
	}
}
