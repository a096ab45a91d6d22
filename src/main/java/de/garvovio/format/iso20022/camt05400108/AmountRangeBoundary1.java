/*
 * Describes one end of an amount range: a boundary amount and a yes/no inclusion flag, set through
 * the constructor or by parsing. createChild assigns BdryAmt at position 0 and Incl at 1, and
 * printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.camt05400108;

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
		this.bdryAmt = bdryAmt;
		this.incl = incl;
	}
	
	public AmountRangeBoundary1() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("BdryAmt".equals(localName) && parser.allowChild(0)) {
				return bdryAmt = new ImpliedCurrencyAndAmount();
			}
			if ("Incl".equals(localName) && parser.allowChild(1)) {
				return incl = new YesNoIndicator();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is the position of Incl, the second and last child.
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "BdryAmt", bdryAmt);
		ps.printElement(null, "Incl", incl);
	}
	
}
