/*
 * Wraps a single service-level code under "Cd". The code is created in createChild during parsing
 * or passed to the constructor, and printValue writes it back as the element's only child.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevelSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private ExternalServiceLevel1Code cd;
	
	public ExternalServiceLevel1Code getCd() {
		return cd;
	}

	public ServiceLevelSEPA(
			ExternalServiceLevel1Code cd
			) {
		this.cd = cd;
	}
	
	public ServiceLevelSEPA() {
	}

	@Override
	protected   EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		
		if (parser.isParentUri(uri)) {
			// Only Cd in the parent namespace is accepted, at position 0; everything else returns
			// null.
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return cd = new ExternalServiceLevel1Code();
			}		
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
