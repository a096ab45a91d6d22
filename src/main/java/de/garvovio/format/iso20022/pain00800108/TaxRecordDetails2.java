/*
 * Maps an element with a Prd period and an Amt amount. The parser calls createChild for each child
 * start tag to get an empty object to fill, then calls endElement once the element closes, which
 * passes Amt's slot to checkLastMandatory. printValue writes Prd, then Amt.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class TaxRecordDetails2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private TaxPeriod2 prd;
	private ActiveOrHistoricCurrencyAndAmount amt;

	public TaxPeriod2 getPrd () {
		return this.prd;
	}
	public void setPrd (TaxPeriod2 prd) {
		this.prd = prd;
	}

	/**
	 * Amt has no setter. It is set either by the one-argument constructor or by createChild during
	 * parsing.
	 */
	public ActiveOrHistoricCurrencyAndAmount getAmt () {
		return this.amt;
	}

	public TaxRecordDetails2 (ActiveOrHistoricCurrencyAndAmount amt) {
		this.amt = amt;
	}

	/**
	 * Used when parsing. Both fields start null until createChild fills them.
	 */
	public TaxRecordDetails2 () {
	}

	@Override
	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri (uri)) {
			if ("Prd".equals (localName) && parser.allowChild (0)) {
				return this.prd = new TaxPeriod2 ();
			}
			if ("Amt".equals (localName) && parser.allowChild (-1, 1)) {
				return this.amt = new ActiveOrHistoricCurrencyAndAmount ();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes slot 1, Amt's position in createChild, to checkLastMandatory when the element
		// ends. Changing Amt's slot means changing this number too.
		parser.checkLastMandatory (1);
	}

	@Override
	protected void printValue (EbicsPrintStream ps) {
		ps.printElement (null, "Prd", this.prd);
		ps.printElement (null, "Amt", this.amt);
	}

}
