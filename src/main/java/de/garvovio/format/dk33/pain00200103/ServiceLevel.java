/*
 * Wraps one Cd child of type ExternalServiceLevel1Code. createChild builds and stores it when a Cd
 * tag arrives in the parent's namespace and allowChild(0) agrees. endElement passes index 0 to
 * checkLastMandatory, and printValue writes the code back under Cd.
 */
package de.garvovio.format.dk33.pain00200103;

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
	/**
	 * Sets cd directly, for building the element without parsing.
	 */
	public ServiceLevel(ExternalServiceLevel1Code cd) {
		super();
		this.cd = cd;
	}
	public ServiceLevel() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser,
			String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			if("Cd".equals(localName) && parser.allowChild(0)) 
				return cd = new ExternalServiceLevel1Code();
		}
		// Tags other than Cd, or Cd from another namespace, yield null.
		return null;
	}

	@Override
	protected void endElement(ElementParser parser)
			throws SAXException {
		parser.checkLastMandatory(0);
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", cd);
	}

	

}
