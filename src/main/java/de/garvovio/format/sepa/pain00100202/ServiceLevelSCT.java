/*
 * Wraps a single Cd child holding a ServiceLevelSCTCode. It can be built directly from a code for
 * output, or filled by the parser through createChild. endElement runs the parser's mandatory
 * check with the same number 0 used for Cd in allowChild.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ComplexType "ServiceLevelSCT"
 */
public class ServiceLevelSCT extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private ServiceLevelSCTCode cd;
	
	public ServiceLevelSCT() {
		// do nothing
	}
	
	public ServiceLevelSCT(ServiceLevelSCTCode cd) {
		this.cd = cd;
	}

	public ServiceLevelSCTCode getCd() {
		return cd;
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0))
				return cd = new ServiceLevelSCTCode();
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
