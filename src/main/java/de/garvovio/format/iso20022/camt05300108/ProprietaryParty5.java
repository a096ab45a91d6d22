/*
 * Pairs a type text Tp with a party given as a Party40Choice. There are no setters, so the values
 * come from the two-argument constructor or from parsing, and printValue writes Tp and then Pty.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryParty5 extends EbicsElement{
	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private Party40Choice pty;

	public Max35Text getTp(){
		return tp;
	}
	
	public Party40Choice getPty(){
		return pty;
	}
	
	public ProprietaryParty5(Max35Text tp,Party40Choice pty){
		this.tp = tp;
		this.pty = pty;
	}
	public ProprietaryParty5(){
	}

	@SuppressWarnings("unused")
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				tp = new Max35Text();
				return tp;
			}
			if("Pty".equals(localName)&&parser.allowChild(1)){
				pty = new Party40Choice();
				return pty;
			}
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException{
		// Index 1 is Pty's index, the later of the two constructor arguments.
		parser.checkLastMandatory(1);
	}
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Pty",pty);
	}

}
