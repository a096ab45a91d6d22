/*
 * Pairs an optional tax period with an amount. The amount has no setter: it is set by the
 * one-argument constructor or by parsing, and the no-argument constructor leaves it null until an
 * Amt child arrives. When the element closes, endElement passes position 1, the position of Amt,
 * to the parser's checkLastMandatory.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Class that represents the &lt;TaxRecordDetails1&gt; element.
 */
public class TaxRecordDetails1 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private TaxPeriod1 prd;
	private ActiveOrHistoricCurrencyAndAmount amt;

	public TaxPeriod1 getPrd() {
		return prd;
	}
	public void setPrd(TaxPeriod1 prd) {
		this.prd = prd;
	}

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	public TaxRecordDetails1(ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	public TaxRecordDetails1() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Prd".equals(localName) && parser.allowChild(0)) return prd = new TaxPeriod1();
			else if ("Amt".equals(localName) && parser.allowChild(-1, 1)) return amt = new ActiveOrHistoricCurrencyAndAmount();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Called once the element closes, after every child has passed through createChild.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Prd", prd);
		ps.printElement(null, "Amt", amt);
	}

}
