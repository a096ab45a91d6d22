/*
 * Models a payment card element with children PlainCardData, CardCtryCd, CardBrnd and
 * AddtlCardData. During parsing, createChild creates the object for each recognised tag, keeps it
 * in the matching field and returns it for the parser to fill. printValue emits the fields in that
 * same order. All four fields have setters, and with no endElement override the class adds no
 * check when the element closes.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentCard4 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private PlainCardData1 plainCardData;
	public PlainCardData1 getPlainCardData() { return plainCardData; }
	public void setPlainCardData(PlainCardData1 plainCardData) { this.plainCardData = plainCardData; }
	
	private Exact3NumericText cardCtryCd;
	public Exact3NumericText getCardCtryCd() { return cardCtryCd; }
	public void setCardCtryCd(Exact3NumericText cardCtryCd) { this.cardCtryCd = cardCtryCd; }
	
	private GenericIdentification1 cardBrnd;
	public GenericIdentification1 getCardBrnd() { return cardBrnd; }
	public void setCardBrnd(GenericIdentification1 cardBrnd) { this.cardBrnd = cardBrnd; }
	
	private Max70Text addtlCardData;
	public Max70Text getAddtlCardData() { return addtlCardData; }
	public void setAddtlCardData(Max70Text addtlCardData) { this.addtlCardData = addtlCardData; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri))
			if ("PlainCardData".equals(localName) && parser.allowChild(0)) return plainCardData = new PlainCardData1();
			else if ("CardCtryCd".equals(localName) && parser.allowChild(-1, 1)) return cardCtryCd = new Exact3NumericText();
			else if ("CardBrnd".equals(localName) && parser.allowChild(-1, 2)) return cardBrnd = new GenericIdentification1();
			else if ("AddtlCardData".equals(localName) && parser.allowChild(-1, 3)) return addtlCardData = new Max70Text();
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "PlainCardData", plainCardData);
		ps.printElement(null, "CardCtryCd", cardCtryCd);
		ps.printElement(null, "CardBrnd", cardBrnd);
		ps.printElement(null, "AddtlCardData", addtlCardData);
	}
}
