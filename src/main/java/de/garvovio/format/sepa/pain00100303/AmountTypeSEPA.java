/*
 * Wraps one instructed amount. Parsing creates it when an InstdAmt child arrives, closing the
 * element requires it, and printing writes it under that name.
 */
package de.garvovio.format.sepa.pain00100303;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountTypeSEPA extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	/**
	 * The amount with its currency attribute, set by the constructor or by parsing.
	 */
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
		// Matches only InstdAmt in the parent's namespace at position 0. Returning the new object
		// hands it to the parser to fill.
		if (parser.isParentUri(uri) && "InstdAmt".equals(localName) && parser.allowChild(0))
			return instdAmt = new ActiveOrHistoricCurrencyAndAmountSEPA();
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 0 is the only child, so this requires InstdAmt to have appeared.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstdAmt", instdAmt);
	}

}
