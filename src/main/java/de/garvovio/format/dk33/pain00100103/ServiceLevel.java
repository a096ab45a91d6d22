/*
 * Wraps one service level code under the tag "Cd", either created while parsing or passed to the
 * constructor, and prints it under that tag.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private ExternalServiceLevel1Code cd;
	public ExternalServiceLevel1Code getCd() {return cd;}
	public ServiceLevel(ExternalServiceLevel1Code cd) {
		this.cd = cd;
	}
	public ServiceLevel() {}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if(parser.isParentUri(uri)) {
			// Only the parser's namespace and the tag "Cd" are accepted; anything else returns
			// null and is not attached here.
			if("Cd".equals(localName)&&parser.allowChild(0)) {
				return cd = new ExternalServiceLevel1Code();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Called when the element closes; slot 0, the Cd child, is passed to checkLastMandatory.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}
}
