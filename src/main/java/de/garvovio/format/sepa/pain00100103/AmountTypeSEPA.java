/*
 * Wraps a transaction's instructed amount (InstdAmt). Parsing creates the amount object when an
 * InstdAmt tag in the parent namespace passes the slot 0 check. endElement then checks that
 * mandatory slot 0 was reached, and printValue writes the amount back under InstdAmt.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountTypeSEPA extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/*
	 * [0] InstdAmt: ActiveOrHistoricCurrencyAndAmountSEPA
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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Any other tag name, or a tag outside the parent namespace, returns null.
		if (parser.isParentUri(uri) && "InstdAmt".equals(localName) && parser.allowChild(0))
			return instdAmt = new ActiveOrHistoricCurrencyAndAmountSEPA();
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
