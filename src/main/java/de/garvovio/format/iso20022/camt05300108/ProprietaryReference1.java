/*
 * Pairs a type text Tp with a reference text Ref, both of type Max35Text. There are no setters, so
 * the values come from the two-argument constructor or from parsing, and printValue writes Tp and
 * then Ref.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryReference1 extends EbicsElement{
	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private Max35Text ref;

	public Max35Text getTp(){
		return tp;
	}
	
	public Max35Text getRef(){
		return ref;
	}
	
	public ProprietaryReference1(Max35Text tp,Max35Text ref){
		this.tp = tp;
		this.ref = ref;
	}
	public ProprietaryReference1(){
	}

	@SuppressWarnings("unused")
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				tp = new Max35Text();
				return tp;
			}
			if("Ref".equals(localName)&&parser.allowChild(1)){
				ref = new Max35Text();
				return ref;
			}
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException{
		// Index 1 is Ref's index, the later constructor argument.
		parser.checkLastMandatory(1);
	}
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Ref",ref);
	}

}
