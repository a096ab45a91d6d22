/*
 * Holds a code Cd, set by the constructor or by parsing, and an issuer Issr that also has a
 * setter. Parsing fills both by tag name, and printValue writes Cd and then Issr.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryBankTransactionCodeStructure1 extends EbicsElement{
	private static final long serialVersionUID = 1L;
	private Max35Text cd;
	private Max35Text issr;

	public Max35Text getCd(){
		return cd;
	}
	
	public Max35Text getIssr(){
		return issr;
	}
	public void setIssr(Max35Text element){
		this.issr = element;
	}
	
	public ProprietaryBankTransactionCodeStructure1(Max35Text cd){
		this.cd = cd;
	}
	public ProprietaryBankTransactionCodeStructure1(){
	}

	@SuppressWarnings("unused")
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
		if(parser.isParentUri(uri)){
			if("Cd".equals(localName)&&parser.allowChild(0)){
				cd = new Max35Text();
				return cd;
			}
			if("Issr".equals(localName)&&parser.allowChild(1)){
				issr = new Max35Text();
				return issr;
			}
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException{
		// Index 0 is Cd's index, and Cd is the only value the one-argument constructor takes.
		parser.checkLastMandatory(0);
	}
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"Cd",cd);
		ps.printElement(null,"Issr",issr);
	}

}
