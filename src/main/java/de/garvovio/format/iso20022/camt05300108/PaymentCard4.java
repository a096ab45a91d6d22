/*
 * Models a card with four parts and converts it between XML and objects. During parsing,
 * createChild is called for each child element: a matching local name in the parent's namespace
 * creates the child object, stores it in its field and returns it to be filled. printValue writes
 * the four fields back in the same fixed order, and the setters let a card be built by hand
 * instead.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentCard4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	// PlainCardData

	private PlainCardData1 plainCardData;

	public PlainCardData1 getPlainCardData() {
		return plainCardData;
	}

	public void setPlainCardData(final PlainCardData1 plainCardData) {
		this.plainCardData = plainCardData;
	}

	// CardCtryCd

	private Exact3NumericText cardCtryCd;

	public Exact3NumericText getCardCtryCd() {
		return cardCtryCd;
	}

	public void setCardCtryCd(final Exact3NumericText cardCtryCd) {
		this.cardCtryCd = cardCtryCd;
	}

	// CardBrnd

	private GenericIdentification1 cardBrnd;

	public GenericIdentification1 getCardBrnd() {
		return cardBrnd;
	}

	public void setCardBrnd(final GenericIdentification1 cardBrnd) {
		this.cardBrnd = cardBrnd;
	}

	// AddtlCardData

	private Max70Text addtlCardData;

	public Max70Text getAddtlCardData() {
		return addtlCardData;
	}

	public void setAddtlCardData(final Max70Text addtlCardData) {
		this.addtlCardData = addtlCardData;
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
			final String name) throws SAXException {
		// Names from another namespace, unknown names, and names the parser rejects at their
		// position all fall through to the null return.
		if ( parser.isParentUri( uri ) ) {
			if ( "PlainCardData".equals( localName ) && parser.allowChild( 0 ) ) {
				return plainCardData = new PlainCardData1();
			}
			if ( "CardCtryCd".equals( localName ) && parser.allowChild( -1, 1 ) ) {
				return cardCtryCd = new Exact3NumericText();
			}
			if ( "CardBrnd".equals( localName ) && parser.allowChild( -1, 2 ) ) {
				return cardBrnd = new GenericIdentification1();
			}
			if ( "AddtlCardData".equals( localName ) && parser.allowChild( -1, 3 ) ) {
				return addtlCardData = new Max70Text();
			}
		}
		return null;
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// This order matches positions 0 to 3 as they are passed to allowChild in createChild.
		ps.printElement( null, "PlainCardData", plainCardData );
		ps.printElement( null, "CardCtryCd", cardCtryCd );
		ps.printElement( null, "CardBrnd", cardBrnd );
		ps.printElement( null, "AddtlCardData", addtlCardData );
	}
}
