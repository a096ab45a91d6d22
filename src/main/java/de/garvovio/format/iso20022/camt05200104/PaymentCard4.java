/*
 * Holds payment card details: plain card data, a numeric card country code, a card brand
 * identification and additional card text. createChild creates the value object for a recognised
 * child name in the parent namespace, stores it in its field and returns it to the parser.
 * printValue writes the four fields back in the same order. Every field has a setter and there is
 * no value constructor, so objects built in code start empty and are filled field by field. The
 * class does not override endElement, so it adds no mandatory-child check of its own.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Complex type "PaymentCard4"
 */
public class PaymentCard4 extends EbicsElement {

    // -------------------------------------------------------------------------
    private static final long serialVersionUID = 1;

    /**
     * Element PlainCardData
     */
    private PlainCardData1 plainCardData;

    public PlainCardData1 getPlainCardData() {
        return plainCardData;
    }

    public void setPlainCardData(final PlainCardData1 plainCardData) {
        this.plainCardData = plainCardData;
    }

    // -------------------------------------------------------------------------
    /**
     * Element CardCtryCd
     */
    private Exact3NumericText cardCtryCd;

    public Exact3NumericText getCardCtryCd() {
        return cardCtryCd;
    }

    public void setCardCtryCd(final Exact3NumericText cardCtryCd) {
        this.cardCtryCd = cardCtryCd;
    }

    // -------------------------------------------------------------------------
    /**
     * Element CardBrnd
     */
    private GenericIdentification1 cardBrnd;

    public GenericIdentification1 getCardBrnd() {
        return cardBrnd;
    }

    public void setCardBrnd(final GenericIdentification1 cardBrnd) {
        this.cardBrnd = cardBrnd;
    }

    // -------------------------------------------------------------------------
    /**
     * Element AddtlCardData
     */
    private Max70Text addtlCardData;

    public Max70Text getAddtlCardData() {
        return addtlCardData;
    }

    public void setAddtlCardData(final Max70Text addtlCardData) {
        this.addtlCardData = addtlCardData;
    }

    // -------------------------------------------------------------------------
    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
            final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // PlainCardData is gated with position 0 alone; the three later children pass -1 with
            // their positions 1 to 3.
            if ("PlainCardData".equals(localName) && parser.allowChild(0)) {
                return plainCardData = new PlainCardData1();
            }
            if ("CardCtryCd".equals(localName) && parser.allowChild(-1, 1)) {
                return cardCtryCd = new Exact3NumericText();
            }
            if ("CardBrnd".equals(localName) && parser.allowChild(-1, 2)) {
                return cardBrnd = new GenericIdentification1();
            }
            if ("AddtlCardData".equals(localName) && parser.allowChild(-1, 3)) {
                return addtlCardData = new Max70Text();
            }
        }
        // Names not listed, or from another namespace, yield null.
        return null;
    }

    // -------------------------------------------------------------------------
    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // Writes the fields in the same order as positions 0 to 3 in createChild.
        ps.printElement(null, "PlainCardData", plainCardData);
        ps.printElement(null, "CardCtryCd", cardCtryCd);
        ps.printElement(null, "CardBrnd", cardBrnd);
        ps.printElement(null, "AddtlCardData", addtlCardData);
    }

}
