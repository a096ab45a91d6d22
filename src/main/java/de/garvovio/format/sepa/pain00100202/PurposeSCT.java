/*
 * Maps an element with a single Cd child carrying an ExternalPurposeCode. During parsing,
 * createChild builds and stores the Cd object and endElement runs the parser's mandatory check. On
 * output, printValue writes that same field back as Cd.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ComplexType "PurposeSCT"
 */
public class PurposeSCT extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private ExternalPurposeCode cd;
	
	public ExternalPurposeCode getCd() {
		return cd;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0))
				return cd = new ExternalPurposeCode();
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
