/*
 * Groups a card, a point of interaction, an aggregated-entry block and an account into one entry.
 * The parse callback fills the four fields from child elements, and printValue writes them back in
 * the same order. The aggregated block reuses CardAggregated2, so its fields are parsed and
 * printed by that class.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardEntry4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private PaymentCard4 card;

    private PointOfInteraction1 pOI;

    private CardAggregated2 aggtdNtry;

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
    public CardAggregated2 getAggtdNtry() {
        return aggtdNtry;
    }
    public void setAggtdNtry(CardAggregated2 aggtdNtry) {
        this.aggtdNtry = aggtdNtry;
    }
    public CashAccount38 getPrePdAcct() {
        return prePdAcct;
    }
    public void setPrePdAcct(CashAccount38 prePdAcct) {
        this.prePdAcct = prePdAcct;
    }

    /**
     * Maps each child name in the parent's namespace to a new object, stores it in its field and
     * returns it for the parser to fill. The allowChild position goes 0 for Card through 3 for
     * PrePdAcct, matching printValue. If allowChild refuses a child or the name is unknown, the
     * method falls through to null.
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
            if ("AggtdNtry".equals(localName) && parser.allowChild(-1, 2)) {
                return aggtdNtry = new CardAggregated2();
            }
            if ("PrePdAcct".equals(localName) && parser.allowChild(-1, 3)) {
                return prePdAcct = new CashAccount38();
            }
        }
        return null;
    }

    /**
     * Prints all four fields in schema order. Moving a line here without changing the createChild
     * indexes would make printed output fail a later parse.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Card", card);
        ps.printElement(null, "POI", pOI);
        ps.printElement(null, "AggtdNtry", aggtdNtry);
        ps.printElement(null, "PrePdAcct", prePdAcct);
    }
}
