/*
 * Wraps a single Cd child of type ExternalServiceLevel1Code. It is provided either by the
 * constructor or by SAX parsing, and written back under the Cd tag.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevelSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;


	private ExternalServiceLevel1Code cd;

	/**
	 *
	 * of the element Cd
	 *
	 * @return value of the element Cd
	 */
	public ExternalServiceLevel1Code getCd() {
		return cd;
	}

	public ServiceLevelSEPA(ExternalServiceLevel1Code cd) {
		super();
		this.cd = cd;
	}

	public ServiceLevelSEPA() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only Cd in the parent's namespace URI at position 0 is accepted. The new code object is
		// kept in cd and returned for the parser to fill, and any other tag yields null.
		if(parser.isParentUri(uri) && "Cd".equals(localName) && parser.allowChild(0)) {
			return cd = new ExternalServiceLevel1Code();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Cd is the sole slot, so position 0 is checked as the last mandatory one.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}

}
