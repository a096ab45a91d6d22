/*
 * Describes one boundary of an amount range: a boundary amount and a yes/no flag named Incl. Both
 * fields are set through the constructor or by parsing, and neither has a setter. createChild
 * creates BdryAmt and Incl at indexes 0 and 1. endElement has the parser check through index 1,
 * and printValue writes BdryAmt before Incl.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountRangeBoundary1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private ImpliedCurrencyAndAmount bdryAmt;
	public ImpliedCurrencyAndAmount getBdryAmt() {
		return bdryAmt;
	}
	
	private YesNoIndicator incl;
	public YesNoIndicator getIncl() {
		return incl;
	}
	

	public AmountRangeBoundary1(ImpliedCurrencyAndAmount bdryAmt, YesNoIndicator incl) {
		super();
		this.bdryAmt = bdryAmt;
		this.incl = incl;
	}

	public AmountRangeBoundary1(){
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		if( parser.isParentUri( namespaceURI) ){
			// The returned object is the one the parser fills, so the field sees its parsed
			// content.
			if( "BdryAmt".equals(localName) && parser.allowChild(0) )
				return bdryAmt = new ImpliedCurrencyAndAmount();
			else if( "Incl".equals(localName) && parser.allowChild(1) )
				return incl = new YesNoIndicator();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is Incl's index, the last of the two fields the constructor requires.
		parser.checkLastMandatory( 1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "BdryAmt", bdryAmt);
		ps.printElement(null, "Incl", incl);
	}
}
