/*
 * Carries an instructed amount as a single InstdAmt child of type CurrencyAndAmountSCT, set
 * through the constructor or created while parsing, and writes it back as InstdAmt.
 */
package de.garvovio.format.sepa.pain00100202;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountTypeSCT extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public AmountTypeSCT() {
	}

	private CurrencyAndAmountSCT instdAmt;

	public CurrencyAndAmountSCT getInstdAmt() {
		return instdAmt;
	}

	public AmountTypeSCT(CurrencyAndAmountSCT instdAmt) {
		this.instdAmt = instdAmt;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("InstdAmt".equals(localName) && parser.allowChild(0)) {
				// Assigning and returning in one step makes the returned child the same object
				// that instdAmt keeps.
				return instdAmt = new CurrencyAndAmountSCT();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 0 is the position of InstdAmt, which is checked as mandatory when the element
		// ends.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "InstdAmt", instdAmt);
	}
}
