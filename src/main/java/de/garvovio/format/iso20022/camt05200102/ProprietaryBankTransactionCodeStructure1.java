/*
 * Holds a code Cd and an issuer Issr. Cd is set only by the one-argument constructor or by
 * parsing, while Issr also has a setter. createChild fills them at positions 0 and 1, and
 * printValue writes Cd then Issr.
 */
package de.garvovio.format.iso20022.camt05200102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryBankTransactionCodeStructure1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private Max35Text cd;
	private Max35Text issr;
	
	public Max35Text getCd() {
		return cd;
	}
	

	public Max35Text getIssr() {
		return issr;
	}
	public void setIssr(Max35Text issr) {
		this.issr = issr;
	}
	public ProprietaryBankTransactionCodeStructure1(Max35Text cd) {
		this.cd = cd;
	}

	public ProprietaryBankTransactionCodeStructure1() {
		// DEFAULT constructor
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if(parser.isParentUri(uri)){
			if("Cd".equals(localName)&&parser.allowChild(0)){
				return  cd = new Max35Text();
			}
			if("Issr".equals(localName)&&parser.allowChild(1)){
				return issr = new Max35Text();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the position of Cd, not 1. Issr sits at position 1, and both the constructor
		// and the default constructor leave it null.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
			ps.printElement(null,"Cd",cd);
			ps.printElement(null,"Issr",issr);
	}

}
