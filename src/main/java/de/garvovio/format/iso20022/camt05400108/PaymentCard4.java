/*
 * Holds four optional card details, each with a getter and setter, parsed through createChild and
 * written back by printValue in a fixed order. Parsing stores each new child object in its field
 * before returning it, so the parser fills the instance the getter later returns.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides card details.
 */
public class PaymentCard4 extends EbicsElement {


	private static final long serialVersionUID = 1L;

	/** PlainCardData */
	private PlainCardData1 plainCardData;

	/** Optional */
	public PlainCardData1 getPlainCardData() { return plainCardData; }

	public void setPlainCardData(PlainCardData1 plainCardData) { this.plainCardData = plainCardData; }

	/** CardCtryCd */
	private Exact3NumericText cardCtryCd;

	/** Optional */
	public Exact3NumericText getCardCtryCd() { return cardCtryCd; }

	public void setCardCtryCd(Exact3NumericText cardCtryCd) { this.cardCtryCd = cardCtryCd; }

	/** CardBrnd */
	private GenericIdentification1 cardBrnd;

	/** Optional */
	public GenericIdentification1 getCardBrnd() { return cardBrnd; }

	public void setCardBrnd(GenericIdentification1 cardBrnd) { this.cardBrnd = cardBrnd; }

	/** AddtlCardData */
	private Max70Text addtlCardData;

	/** Optional */
	public Max70Text getAddtlCardData() { return addtlCardData; }

	public void setAddtlCardData(Max70Text addtlCardData) { this.addtlCardData = addtlCardData; }


	public PaymentCard4() {
		super();
	}

	/**
	 * Creates the child element
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// PlainCardData passes position 0 alone; CardCtryCd, CardBrnd and AddtlCardData pass
			// -1 with positions 1 to 3, the same order printValue uses.
			if ("PlainCardData".equals(localName) && parser.allowChild(0)) {
				return plainCardData = new PlainCardData1();
			}
			if ("CardCtryCd".equals(localName) && parser.allowChild(-1,1)) {
				return cardCtryCd = new Exact3NumericText();
			}
			if ("CardBrnd".equals(localName) && parser.allowChild(-1,2)) {
				return cardBrnd = new GenericIdentification1();
			}
			if ("AddtlCardData".equals(localName) && parser.allowChild(-1,3)) {
				return addtlCardData = new Max70Text();
			}
		}
		// Reached for a foreign namespace or any tag name other than the four above.
		return null;
	}

	/**
	 * Prints the elements contained in this element
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Changing this order changes the output order; keep it matched with the positions in
		// createChild.
		ps.printElement(null, "PlainCardData", plainCardData);
		ps.printElement(null, "CardCtryCd", cardCtryCd);
		ps.printElement(null, "CardBrnd", cardBrnd);
		ps.printElement(null, "AddtlCardData", addtlCardData);
	}
}
