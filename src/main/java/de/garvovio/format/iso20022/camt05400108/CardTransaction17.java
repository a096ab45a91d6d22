package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * {@link Camt05400108.Ntry} Details of all card payment transactions.
 */
public class CardTransaction17 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * {@link #getCard()} Data regarding the card used in the transaction.
     */
    private PaymentCard4 card;
    /**
     * {@link #getPOI()} Data regarding the device at which the payment transaction is initiated.
     */
    private PointOfInteraction1 pOI;
    /**
     * {@link #getTx()} Further set of data describing the card transaction.
     */
    private CardTransaction3Choice tx;
    /**
     * {@link #getPrePdAcct()} Information related to a pre-paid account.
     */
    private CashAccount38 prePdAcct;


    public CardTransaction17() {
    }

    public PaymentCard4 getCard() {
        return card;
    }

    public void setCard(PaymentCard4 value) {
        this.card = value;
    }

    public PointOfInteraction1 getPOI() {
        return pOI;
    }

    public void setPOI(PointOfInteraction1 value) {
        this.pOI = value;
    }

    public CardTransaction3Choice getTx() {
        return tx;
    }

    public void setTx(CardTransaction3Choice value) {
        this.tx = value;
    }

    public CashAccount38 getPrePdAcct() {
        return prePdAcct;
    }

    public void setPrePdAcct(CashAccount38 value) {
        this.prePdAcct = value;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String parentUri, String name,
            String qName) throws SAXException {
        // Child order is Card, POI, Tx, PrePdAcct. Each child after the first uses the (-1, n)
        // form, and the class has no endElement check, so every child is optional here.
        if (parser.isParentUri(parentUri)) {
            if ("Card".equals(name) && parser.allowChild(0)) {
                return card = new PaymentCard4();
            } else if ("POI".equals(name) && parser.allowChild(-1, 1)) {
                return pOI = new PointOfInteraction1();
            } else if ("Tx".equals(name) && parser.allowChild(-1, 2)) {
                // The Tx child is itself a choice wrapper. The element it receives decides whether
                // Aggtd or Indv is read.
                return tx = new CardTransaction3Choice();
            } else if ("PrePdAcct".equals(name) && parser.allowChild(-1, 3)) {
                return prePdAcct = new CashAccount38();
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream printer) {
        printer.printElement(null, "Card", card);
        printer.printElement(null, "POI", pOI);
        printer.printElement(null, "Tx", tx);
        printer.printElement(null, "PrePdAcct", prePdAcct);
    }
}
