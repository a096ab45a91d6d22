/*
 * Wraps a purpose code in a single Cd child, which is either given to the constructor or created
 * when the parser meets a Cd tag in the parent namespace, and prints it back as Cd.
 */
package de.garvovio.format.sepa.pain00100103;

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

	public PurposeSEPA(ExternalPurpose1Code cd) {
		this.cd = cd;
	}

	public PurposeSEPA() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return cd = new ExternalPurpose1Code();
			}
		}
		// Any other tag name or namespace returns null, so nothing is stored for it.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes index 0, the position of Cd, to the parser's end-of-element mandatory check.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}
}
