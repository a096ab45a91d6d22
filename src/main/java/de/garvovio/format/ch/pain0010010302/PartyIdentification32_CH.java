/*
 * Holds a party identification with only a name, a postal address and an identification choice,
 * using the _CH address and choice types. createChild creates the object for a recognised name,
 * stores it in the matching field and returns it for the parser to fill. printValue writes the
 * three fields back in the same order.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification32_CH extends EbicsElement  {
	private static final long serialVersionUID = 1L;
	
	private Max70Text nm;
	private PostalAddress6_CH pstlAdr;
	private Party6Choice_CH id;
	
	public Max70Text getNm() {
		return nm;
	}
	public void setNm(Max70Text nm) {
		this.nm = nm;
	}
	public PostalAddress6_CH getPstlAdr() {
		return pstlAdr;
	}
	public void setPstlAdr(PostalAddress6_CH pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	public Party6Choice_CH getId() {
		return id;
	}
	public void setId(Party6Choice_CH id) {
		this.id = id;
	}
	
	
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Unlike PartyIdentification32, this class does not recognise CtryOfRes or CtctDtls, so
		// those elements return null here.
		if (parser.isParentUri(uri)) {
			if ("Nm".equals(localName) && parser.allowChild(0)) return nm = new Max70Text();
			if ("PstlAdr".equals(localName) && parser.allowChild(-1, 1)) return pstlAdr = new PostalAddress6_CH();
			if ("Id".equals(localName) && parser.allowChild(-1, 2)) return id = new Party6Choice_CH();
		}
		return null;
	}
	
	
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The output order Nm, PstlAdr, Id mirrors the order of the tests in createChild.
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
	}
}
