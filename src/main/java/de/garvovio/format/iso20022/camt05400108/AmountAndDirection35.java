/*
 * Holds a non-negative amount together with a credit/debit code. Neither has a setter, so both
 * come only from the constructor or from parsing. createChild stores Amt at position 0 and
 * CdtDbtInd at 1, endElement passes 1 to checkLastMandatory, and printValue writes Amt then
 * CdtDbtInd.
 */
package de.garvovio.format.iso20022.camt05400108;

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
		this.amt = amt;
		this.cdtDbtInd = cdtDbtInd;
	}
	
	public AmountAndDirection35() { }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Elements outside the parent's namespace or with other names produce null and leave both
		// fields untouched.
		if (parser.isParentUri(uri)) {
			if ("Amt".equals(localName) && parser.allowChild(0)) {
				return amt = new NonNegativeDecimalNumber();
			}
			if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) {
				return cdtDbtInd = new CreditDebitCode();
			}
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(1);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "CdtDbtInd", cdtDbtInd);
	}
	
}
