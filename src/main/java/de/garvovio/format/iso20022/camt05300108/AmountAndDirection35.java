/*
 * Pairs a non-negative decimal amount with a credit/debit code. Both fields are filled either by
 * the constructor or by parsing, and neither has a setter. createChild creates Amt at index 0 and
 * CdtDbtInd at index 1, endElement asks the parser to check through index 1, and printValue writes
 * them in that same order.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountAndDirection35 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private NonNegativeDecimalNumber amt;
	public NonNegativeDecimalNumber getAmt() {
		return amt;
	}
	
	private CreditDebitCode cdtDbtInd;
	public CreditDebitCode getCdtDbtInd() {
		return cdtDbtInd;
	}
	
	public AmountAndDirection35(NonNegativeDecimalNumber amt, CreditDebitCode cdtDbtInd) {
		super();
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
	}

	public AmountAndDirection35(){
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName)
			throws SAXException {
		if( parser.isParentUri( namespaceURI) ){
			// Any other local name, or a name in a foreign namespace, yields null.
			if( "Amt".equals(localName) && parser.allowChild(0) )
				return amt = new NonNegativeDecimalNumber();
			else if( "CdtDbtInd".equals(localName) && parser.allowChild(1) )
				return cdtDbtInd = new CreditDebitCode();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is CdtDbtInd's index, the last of the two fields the constructor requires.
		parser.checkLastMandatory( 1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps){
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd );
	}
}
