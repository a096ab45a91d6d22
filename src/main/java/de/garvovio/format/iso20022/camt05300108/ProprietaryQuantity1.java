/*
 * Pairs a type text Tp with a quantity Qty that is also held as Max35Text, not as a number. Both
 * values come from the two-argument constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryQuantity1 extends EbicsElement{
	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private Max35Text qty;

	public Max35Text getTp(){
		return tp;
	}
	
	public Max35Text getQty(){
		return qty;
	}
	
	public ProprietaryQuantity1(Max35Text tp,Max35Text qty){
		this.tp = tp;
		this.qty = qty;
	}
	public ProprietaryQuantity1(){
	}

	@SuppressWarnings("unused")
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				tp = new Max35Text();
				return tp;
			}
			if("Qty".equals(localName)&&parser.allowChild(1)){
				qty = new Max35Text();
				return qty;
			}
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException{
		// Index 1 is Qty's index, the later constructor argument.
		parser.checkLastMandatory(1);
	}
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Qty",qty);
	}

}
