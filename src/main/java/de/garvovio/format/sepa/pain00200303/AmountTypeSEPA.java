/*
 * Wraps the single instructed amount of a SEPA payment: createChild builds the amount when the
 * parser meets InstdAmt, endElement asks for the mandatory check on slot 0, and printValue writes
 * the amount back out.
 */
package de.garvovio.format.sepa.pain00200303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountTypeSEPA extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmountSEPA instdAmt;

	
	public ActiveOrHistoricCurrencyAndAmountSEPA getInstdAmt() {
		return instdAmt;
	}

	public AmountTypeSEPA(ActiveOrHistoricCurrencyAndAmountSEPA instdAmt) {
		this.instdAmt = instdAmt;
	}


	public AmountTypeSEPA() {
	}


	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if( parser.isParentUri(uri) ) {
			// The child is accepted only in this element's own namespace; the same object is
			// stored and returned, so parsing fills the field directly.
			if( "InstdAmt".equals(localName) && parser.allowChild(0) ) {
				return instdAmt = new ActiveOrHistoricCurrencyAndAmountSEPA();
			}
		}
		return null;
	}


	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);		
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstdAmt", instdAmt);
	}

}
