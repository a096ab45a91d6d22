/*
 * Holds a single Id child whose text is limited to the codes OthrIdentificationCode accepts.
 * createChild builds and stores it while parsing, and endElement passes index 0, the Id, to the
 * parser's completeness check. printValue writes the child back.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OthrIdentification extends EbicsElement {
	private static final long														serialVersionUID	= 1L;

	private OthrIdentificationCode													id;

	public OthrIdentificationCode getId() {
		return this.id;
	}

	public OthrIdentification(OthrIdentificationCode id) {
		this.id = id;
	}

	public OthrIdentification() {

	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		EbicsElement element = null;
		if (parser.isParentUri(uri)) {
			// Id is the only child, so it takes position 0; any other name yields null.
			if ("Id".equals(localName) && parser.allowChild(0)) {
				element = this.id = new OthrIdentificationCode();
			}
		}
		return element;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", this.id);
	}
}
