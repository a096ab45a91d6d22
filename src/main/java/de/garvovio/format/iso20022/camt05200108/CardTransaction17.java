/*
 * Describes one card transaction by card, point of interaction, a transaction choice and an
 * account. The parse callback stores each recognised child in its field, and printValue writes
 * them back in the same order. The Tx child is a CardTransaction3Choice, which in turn holds
 * either an aggregated or an individual transaction.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardTransaction17 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private PaymentCard4 card;

    private PointOfInteraction1 pOI;

    /**
     * Holds the Tx element, whose content is an aggregated or an individual transaction through
     * CardTransaction3Choice.
     */
    private CardTransaction3Choice tx;

    private CashAccount38 prePdAcct;

    public PaymentCard4 getCard() {
        return card;
    }
    public void setCard(PaymentCard4 card) {
        this.card = card;
    }
    public PointOfInteraction1 getPOI() {
        return pOI;
    }
    public void setPOI(PointOfInteraction1 pOI) {
        this.pOI = pOI;
    }
    public CardTransaction3Choice getTx() {
        return tx;
    }
    public void setTx(CardTransaction3Choice tx) {
        this.tx = tx;
    }
    public CashAccount38 getPrePdAcct() {
        return prePdAcct;
    }
    public void setPrePdAcct(CashAccount38 prePdAcct) {
        this.prePdAcct = prePdAcct;
    }

    /**
     * Card is checked at position 0, POI at 1, Tx at 2 and PrePdAcct at 3. The same order is used
     * in printValue. A recognised child is stored and returned, and anything else yields null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Card".equals(localName) && parser.allowChild(0)) {
                return card = new PaymentCard4();
            }
            if ("POI".equals(localName) && parser.allowChild(-1, 1)) {
                return pOI = new PointOfInteraction1();
            }
            if ("Tx".equals(localName) && parser.allowChild(-1, 2)) {
                return tx = new CardTransaction3Choice();
            }
            if ("PrePdAcct".equals(localName) && parser.allowChild(-1, 3)) {
                return prePdAcct = new CashAccount38();
            }
        }
        return null;
    }

    /**
     * Prints the four children in the createChild order.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Card", card);
        ps.printElement(null, "POI", pOI);
        ps.printElement(null, "Tx", tx);
        ps.printElement(null, "PrePdAcct", prePdAcct);
    }
}
