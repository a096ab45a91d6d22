/*
 * Wraps a single Cd code element. Parsing creates the code through createChild, and printing
 * writes it back as a Cd child.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrumentSEPA extends EbicsElement{
	
	private static final long serialVersionUID = 1L;
	private ExternalLocalInstrument1Code cd;
	
	public ExternalLocalInstrument1Code getCd() {
		return cd;
	}
	
	public LocalInstrumentSEPA(ExternalLocalInstrument1Code cd) {
		super();
		this.cd = cd;
	}
	
	public LocalInstrumentSEPA() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespace, String localName, String qName) throws SAXException{
		if (parser.isParentUri(namespace)){
			// Only a Cd tag in the parent namespace that allowChild accepts at index 0 creates the
			// code; anything else returns null.
			if("Cd".equals(localName) && parser.allowChild(0))
				return cd = new ExternalLocalInstrument1Code();
		}
		return null;
	}
    @Override
    protected void endElement(ElementParser parser) throws SAXException{
    	// Index 0, the Cd position, is passed to checkLastMandatory when the element closes.
    	parser.checkLastMandatory(0);
    }

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "Cd", cd);
	}
}
