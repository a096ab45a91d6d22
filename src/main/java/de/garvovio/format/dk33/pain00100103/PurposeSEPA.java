/*
 * Wraps one purpose code under the tag "Cd", created on parse or supplied to the constructor, and
 * writes it back under the same tag.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PurposeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private ExternalPurpose1Code cd;
	public ExternalPurpose1Code getCd() {return cd;}
	public PurposeSEPA(ExternalPurpose1Code cd) {
		this.cd = cd;
	}
	public PurposeSEPA() {}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if(parser.isParentUri(uri)) {
			// The only accepted child; any other tag or namespace yields null.
			if("Cd".equals(localName)&&parser.allowChild(0)) {
				return cd = new ExternalPurpose1Code();
			}
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Run when the element closes; slot 0, the Cd child, is passed to checkLastMandatory.
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}
}
