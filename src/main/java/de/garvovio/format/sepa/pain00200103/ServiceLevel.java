/*
 * Wraps one Cd child holding a service-level code. Parsing creates an empty
 * ExternalServiceLevel1Code when a Cd element in the parent's namespace arrives and returns it to
 * the parser; other names or namespaces give null. Printing writes the child back under Cd, and
 * the one-argument constructor sets it directly.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel extends EbicsElement {

	private ExternalServiceLevel1Code cd;

	private static final long serialVersionUID = 1L;

	public ExternalServiceLevel1Code getCd() { return cd; }
	
	public ServiceLevel(final ExternalServiceLevel1Code cd) {
		this.cd = cd;
	}
	public ServiceLevel() { }

	/* Elements */

	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
	final String name) throws SAXException {
		if (!parser.isParentUri(uri)) return null;
		if ("Cd".equals(localName)) {
			if (!parser.allowChild(0)) return null;
			return (cd = new ExternalServiceLevel1Code());
		}
		return null;
	}

	protected void endElement(final ElementParser parser) throws SAXException {
		// Index 0 is the position of Cd, the only child.
		parser.checkLastMandatory(0);
	}

	protected void printValue(final EbicsPrintStream ps) {
		
		ps.printElement(null, "Cd", cd);
	}

}
