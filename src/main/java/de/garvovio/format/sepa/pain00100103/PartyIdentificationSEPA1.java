/*
 * Represents a party with an optional name of 1 to 70 characters and an optional PartySEPAChoice
 * id. Both are parsed child by child through createChild, and printValue writes them back as Nm,
 * then Id.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/*0:1*/private Max70Text nm;
	/*0:1*/private PartySEPAChoice id;
	
	public Max70Text getNm() {
		return nm;
	}
	public void setNm(Max70Text nm) {
		this.nm = nm;
	}

	public PartySEPAChoice getId() {
		return id;
	}
	public void setId(PartySEPAChoice id) {
		this.id = id;
	}

	/**
	 * This is the only constructor and both children are optional. With no endElement override,
	 * nothing is checked at the close tag, so an empty element is accepted.
	 */
	public PartyIdentificationSEPA1() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			if("Nm".equals(localName) && parser.allowChild(0)){
				return nm = new Max70Text();
			}else if("Id".equals(localName) && parser.allowChild(-1,1)){
				return id = new PartySEPAChoice();
			}
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "Id", id);
	}
}
