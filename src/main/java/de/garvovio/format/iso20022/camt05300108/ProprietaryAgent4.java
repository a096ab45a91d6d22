/*
 * Pairs a type text Tp with an agent identification Agt. There are no setters, so both values come
 * only from the two-argument constructor or from parsing.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProprietaryAgent4 extends EbicsElement{
	private static final long serialVersionUID = 1L;
	private Max35Text tp;
	private BranchAndFinancialInstitutionIdentification6 agt;

	public Max35Text getTp(){
		return tp;
	}
	
	public BranchAndFinancialInstitutionIdentification6 getAgt(){
		return agt;
	}
	
	public ProprietaryAgent4(Max35Text tp,BranchAndFinancialInstitutionIdentification6 agt){
		this.tp = tp;
		this.agt = agt;
	}
	public ProprietaryAgent4(){
	}

	@SuppressWarnings("unused")
	protected EbicsElement createChild(ElementParser parser,String uri,String localName,String attributes) throws SAXException{
		if(parser.isParentUri(uri)){
			if("Tp".equals(localName)&&parser.allowChild(0)){
				tp = new Max35Text();
				return tp;
			}
			if("Agt".equals(localName)&&parser.allowChild(1)){
				agt = new BranchAndFinancialInstitutionIdentification6();
				return agt;
			}
		}
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException{
		// Index 1 is Agt's index, the later of the two children the full constructor takes.
		parser.checkLastMandatory(1);
	}
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null,"Tp",tp);
		ps.printElement(null,"Agt",agt);
	}

}
