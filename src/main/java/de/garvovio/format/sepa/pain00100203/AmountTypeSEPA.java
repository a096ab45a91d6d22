/*
 * Wraps the InstdAmt child, an amount with a currency attribute. It is built from an amount for
 * output, or filled during parsing by createChild. endElement runs the mandatory check for slot 0,
 * and printValue writes the field back under the same tag.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ComplexType "AmountTypeSEPA"
 */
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
		// do nothing
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstdAmt".equals(localName) && parser.allowChild(0))
				return instdAmt = new ActiveOrHistoricCurrencyAndAmountSEPA();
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
