package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Name and address details.
 */
public class NameAndAddress16 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Name by which a party is known and which is usually used to identify that party.
	 */
	private Max140Text nm;
	public Max140Text getNm() { return nm; }
	
	/**
	 *  Information that locates and identifies a specific address, as defined by postal services.
	 */
	private PostalAddress24 adr;
	public PostalAddress24 getAdr() { return adr; }
	
	public NameAndAddress16(Max140Text nm, PostalAddress24 adr) {
		super();
		this.nm = nm;
		this.adr = adr;
	}
	public NameAndAddress16() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Children from another namespace are not mapped and yield null.
		if (parser.isParentUri(uri))
		{
			// Nm must be at position 0, so it cannot follow Adr.
			if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max140Text();
			// Adr must directly follow Nm at position 1, since no -1 lets Nm be skipped.
			if ("Adr".equals(localName) && parser.allowChild(1)) return adr = new PostalAddress24();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Rejects the element unless the child at position 1, Adr, was seen, so both Nm and Adr
		// are required.
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order Nm then Adr matches the parse order.
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Adr", adr);
	}
	
}
