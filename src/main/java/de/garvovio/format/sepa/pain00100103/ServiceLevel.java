/*
 * Wraps a service-level code in a single Cd child, which is set through the constructor or created
 * while parsing a Cd tag in the parent namespace, and prints it back as Cd.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ExternalServiceLevel1Code cd;

	public ExternalServiceLevel1Code getCd() {
		return cd;
	}

	public ServiceLevel(ExternalServiceLevel1Code cd) {
		this.cd = cd;
	}

	public ServiceLevel() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return cd = new ExternalServiceLevel1Code();
			}
		}
		// Tags with another name or namespace fall through to null and leave cd unchanged.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Gives the parser index 0, the position of Cd, for its end-of-element mandatory check.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}
}
