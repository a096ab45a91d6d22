/*
 * Holds a purpose given as a single mandatory code, Cd. createChild fills it while parsing,
 * endElement requires it at position 0, and printValue writes it back.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PurposeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ExternalPurpose1Code cd;

	public ExternalPurpose1Code getCd() {
		return cd;
	}

	/**
	 * Builds the element in code from its one code.
	 */
	public PurposeSEPA(ExternalPurpose1Code _cd) {
		cd = _cd;
	}

	public PurposeSEPA() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only Cd in the parent's namespace is accepted; any other child returns null.
		if (parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0)) {
			return cd = new ExternalPurpose1Code();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}
}
