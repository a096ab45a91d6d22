/*
 * Holds card details as four fields, PlainCardData, CardCtryCd, CardBrnd and AddtlCardData, each
 * with a getter and setter and no value constructor, so instances start empty. createChild accepts
 * only these four names in the parent's namespace, creates the matching object, stores it and
 * returns it. No endElement override exists, so no mandatory check runs here. printValue emits the
 * fields in the order of the position numbers 0 to 3.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentCard4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private PlainCardData1 plainCardData;

	public PlainCardData1 getPlainCardData() {
		return plainCardData;
	}

	public void setPlainCardData(PlainCardData1 plainCardData) {
		this.plainCardData = plainCardData;
	}

	private Exact3NumericText cardCtryCd;

	public Exact3NumericText getCardCtryCd() {
		return cardCtryCd;
	}

	public void setCardCtryCd(Exact3NumericText cardCtryCd) {
		this.cardCtryCd = cardCtryCd;
	}

	private GenericIdentification1 cardBrnd;

	public GenericIdentification1 getCardBrnd() {
		return cardBrnd;
	}

	public void setCardBrnd(GenericIdentification1 cardBrnd) {
		this.cardBrnd = cardBrnd;
	}

	private Max70Text addtlCardData;

	public Max70Text getAddtlCardData() {
		return addtlCardData;
	}

	public void setAddtlCardData(Max70Text addtlCardData) {
		this.addtlCardData = addtlCardData;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// PlainCardData is the only child checked with allowChild(0) alone; the other three
			// pass -1 together with their position.
			if ("PlainCardData".equals(localName) && parser.allowChild(0)) {
				return this.plainCardData = new PlainCardData1();
			}
			if ("CardCtryCd".equals(localName) && parser.allowChild(-1, 1)) {
				return this.cardCtryCd = new Exact3NumericText();
			}
			if ("CardBrnd".equals(localName) && parser.allowChild(-1, 2)) {
				return this.cardBrnd = new GenericIdentification1();
			}
			if ("AddtlCardData".equals(localName) && parser.allowChild(-1, 3)) {
				return this.addtlCardData = new Max70Text();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order mirrors createChild; null fields are handed to printElement unchanged.
		ps.printElement(null, "PlainCardData", this.plainCardData);
		ps.printElement(null, "CardCtryCd", this.cardCtryCd);
		ps.printElement(null, "CardBrnd", this.cardBrnd);
		ps.printElement(null, "AddtlCardData", this.addtlCardData);
	}

}
