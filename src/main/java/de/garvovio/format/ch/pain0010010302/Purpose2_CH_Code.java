/*
 * Wraps a single Cd purpose code. Parsing creates it through createChild, the one-argument
 * constructor sets it when building a message, and printValue writes it out as a Cd element.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Purpose2_CH_Code extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
	public ExternalPurpose1Code getCd() {
		return cd;
	}
	
	public Purpose2_CH_Code(ExternalPurpose1Code cd) {
		this.cd = cd;
	}

	public Purpose2_CH_Code() {

	}
	
	private ExternalPurpose1Code cd;

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {

		if (parser.isParentUri(uri)) {
			
			// Only tags in the parent's namespace named Cd are accepted, at position 0; anything
			// else returns null.
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				
				// Assigning and returning together keeps the object the parser fills reachable
				// through getCd.
				return cd = new ExternalPurpose1Code();
				
			}
		}
		
		return null;
	}
	 
    @Override
    protected void endElement (ElementParser parser) throws SAXException {
    
        // Runs the mandatory check on position 0, the Cd slot that createChild fills.
        parser.checkLastMandatory (0);
        
    }

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Cd is the only child written.
		ps.printElement (null, "Cd", cd);
	}
}
