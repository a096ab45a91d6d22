/*
 * Element pairing a name of type Max140Text with a PostalAddress24. createChild fills nm and adr
 * from the Nm and Adr children, endElement runs the parser's mandatory check, and printValue
 * writes Nm and then Adr.
 */
package de.garvovio.format.iso20022.pain00100109;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class NameAndAddress16 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private Max140Text nm;
	public Max140Text getNm() {
		return nm;
	}
	
	
	private PostalAddress24 adr;
	public PostalAddress24 getAdr() {
		return adr;
	}

	public NameAndAddress16(Max140Text nm, PostalAddress24 adr) {
		super();
		this.nm = nm;
		this.adr = adr;
	}

	public NameAndAddress16() {
		super();
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)) {
			// The indices 0 and 1 passed to allowChild follow the order Nm, Adr, which is the same
			// order printValue uses.
			if("Nm".equals(localName) && parser.allowChild(0)) {
				return nm = new Max140Text();
			}
			if("Adr".equals(localName) && parser.allowChild(1)) {
				return adr = new PostalAddress24();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 1 is the index that createChild gives to Adr.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);	
		ps.printElement(null, "Adr", adr);	
	}
}
