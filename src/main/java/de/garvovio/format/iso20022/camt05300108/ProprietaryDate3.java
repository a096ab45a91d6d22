/*
 * Pairs a type text Tp with a date given as a DateAndDateTime2Choice. Both are fixed by the
 * two-argument constructor or by parsing, and printValue writes Tp before Dt.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryDate3 extends EbicsElement{
	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private DateAndDateTime2Choice dt;

	public Max35Text getTp(){
		return tp;
	}
	
	public DateAndDateTime2Choice getDt(){
		return dt;
	}
	
	public ProprietaryDate3(Max35Text tp,DateAndDateTime2Choice dt){
		this.tp = tp;
		this.dt = dt;
	}
	public ProprietaryDate3(){
	}

	@SuppressWarnings("unused")
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				tp = new Max35Text();
				return tp;
			}
			if("Dt".equals(localName)&&parser.allowChild(1)){
				dt = new DateAndDateTime2Choice();
				return dt;
			}
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException{
		// Index 1 is Dt's index, the later of the two constructor arguments.
		parser.checkLastMandatory(1);
	}
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Dt",dt);
	}

}
