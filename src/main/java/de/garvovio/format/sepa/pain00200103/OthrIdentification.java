/*
 * Wraps a single Id child holding an OthrIdentificationCode. The child is set either by the
 * one-argument constructor or by createChild when an Id tag under the parent namespace is parsed,
 * and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OthrIdentification extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private OthrIdentificationCode id;

	public OthrIdentificationCode getId() {
		return id;
	}

	public OthrIdentification(OthrIdentificationCode id) {
		super();
		this.id = id;
	}

	public OthrIdentification() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Id".equals(localName)) {
				if (parser.allowChild(0)) {
					return id = new OthrIdentificationCode();
				}
			}
		}
		return null;
	}

	/**
	 * On close, passes index 0, the Id child's position, to the parser's mandatory-child check.
	 */
	protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
			throws SAXException {
		parser.checkLastMandatory(0);
	};

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Id", id);
	}
}
