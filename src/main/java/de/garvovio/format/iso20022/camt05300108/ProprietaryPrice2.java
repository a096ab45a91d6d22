/*
 * Pairs a type text Tp with a price amount Pric of type ActiveOrHistoricCurrencyAndAmount. Both
 * come from the two-argument constructor or from parsing, and printValue writes them in the order
 * Tp, Pric.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryPrice2 extends EbicsElement{
	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private ActiveOrHistoricCurrencyAndAmount pric;

	public Max35Text getTp(){
		return tp;
	}
	
	public ActiveOrHistoricCurrencyAndAmount getPric(){
		return pric;
	}
	
	public ProprietaryPrice2(Max35Text tp,ActiveOrHistoricCurrencyAndAmount pric){
		this.tp = tp;
		this.pric = pric;
	}
	public ProprietaryPrice2(){
	}

	@SuppressWarnings("unused")
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				tp = new Max35Text();
				return tp;
			}
			if("Pric".equals(localName)&&parser.allowChild(1)){
				pric = new ActiveOrHistoricCurrencyAndAmount();
				return pric;
			}
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException{
		// Index 1 is Pric's index, the later of the two constructor arguments.
		parser.checkLastMandatory(1);
	}
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Pric",pric);
	}

}
