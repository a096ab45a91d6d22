/*
 * Represents a party with a mandatory name, an optional postal address and an optional
 * PartySEPAChoice id. The parser fills them through createChild in that order, and endElement
 * checks the mandatory name at the close tag. printValue writes Nm, PstlAdr and Id in the same
 * order.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentificationSEPA2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/*1:1*/private Max70Text nm;
	/*0:1*/private PostalAddressSEPA pstlAdr;
	/*0:1*/private PartySEPAChoice id;
	
	public Max70Text getNm() {
		return nm;
	}
		
	public PostalAddressSEPA getPstlAdr() {
		return pstlAdr;
	}
	public void setPstlAdr(PostalAddressSEPA pstlAdr) {
		this.pstlAdr = pstlAdr;
	}

	public PartySEPAChoice getId() {
		return id;
	}
	public void setId(PartySEPAChoice id) {
		this.id = id;
	}

	/**
	 * Nm has no setter, so it is filled only here or by parsing.
	 */
	public PartyIdentificationSEPA2(Max70Text nm){
		this.nm = nm;
	}

	public PartyIdentificationSEPA2(){
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			if("Nm".equals(localName) && parser.allowChild(0)){
				return nm = new Max70Text();
			}else if("PstlAdr".equals(localName) && parser.allowChild(1)){
				return pstlAdr = new PostalAddressSEPA();
			}else if("Id".equals(localName) && parser.allowChild(0,2)){
				return id = new PartySEPAChoice();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the position of Nm, the only 1:1 child.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Id", id);
	}
}
