/*
 * Wraps a single Id text value for parsing and printing. createChild stores a fresh Max34Text when
 * an Id tag in the parent's namespace arrives, endElement runs checkLastMandatory with the same
 * index 0 that Id was admitted under, and printValue writes the field back as Id.
 */
package de.garvovio.format.iso20022.pain00100102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SimpleIdentificationInformation2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private de.garvovio.format.iso20022.pain00100102.Max34Text id;

	public de.garvovio.format.iso20022.pain00100102.Max34Text getId() {
		return id;
	}

	public SimpleIdentificationInformation2(de.garvovio.format.iso20022.pain00100102.Max34Text id) {
		this.id = id;
	}

	public SimpleIdentificationInformation2() { }

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Any other tag or namespace falls through to null.
		if (parser.isParentUri(uri) && "Id".equals(localName) && parser.allowChild(0)) {
			return id = new de.garvovio.format.iso20022.pain00100102.Max34Text();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}

}
