/*
 * Maps card details between XML and Java objects: plain card data, a card country code, a brand
 * identification and additional card text. createChild builds a field object for each recognised
 * child under the parent namespace. printValue writes the four children in the order of their
 * indices 0 to 3. No constructor takes arguments, so every child is set through a setter or by
 * parsing.
 */
package de.garvovio.format.iso20022.camt05200108;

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
			// PlainCardData passes the single index 0; the other three children pass -1 ahead of
			// their own index.
			if ("PlainCardData".equals(localName) && parser.allowChild(0)) {
				// The new object is kept in the field and returned, so the parser fills the object
				// this element later prints.
				return (plainCardData = new PlainCardData1());
			} else if ("CardCtryCd".equals(localName) && parser.allowChild(-1, 1)) {
				return (cardCtryCd = new Exact3NumericText());
			} else if ("CardBrnd".equals(localName) && parser.allowChild(-1, 2)) {
				return (cardBrnd = new GenericIdentification1());
			} else if ("AddtlCardData".equals(localName) && parser.allowChild(-1, 3)) {
				return (addtlCardData = new Max70Text());
			}
		}
		// Returning null means the name or namespace is not a child of this element.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order matches the parse indices, so a change here must be mirrored in
		// createChild.
		ps.printElement(null, "PlainCardData", plainCardData);
		ps.printElement(null, "CardCtryCd", cardCtryCd);
		ps.printElement(null, "CardBrnd", cardBrnd);
		ps.printElement(null, "AddtlCardData", addtlCardData);
	}

}
