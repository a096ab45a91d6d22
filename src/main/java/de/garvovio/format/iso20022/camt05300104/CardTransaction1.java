package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for CardTransaction1 complex type.
 */
public class CardTransaction1
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;

    private PaymentCard4 card;
    private PointOfInteraction1 pOI;
    private CardTransaction1Choice tx;

    /**
     * @return
     *     possible object is
     *     {@link PaymentCard4 }
     *     
     */
    public PaymentCard4 getCard() {
        return card;
    }

    /**
     * @param card
     *     allowed object is
     *     {@link PaymentCard4 }
     *     
     */
    public void setCard(PaymentCard4 card) {
        this.card = card;
    }

    /**
     * @return
     *     possible object is
     *     {@link PointOfInteraction1 }
     *     
     */
    public PointOfInteraction1 getPOI() {
        return pOI;
    }

    /**
     * @param pOI
     *     allowed object is
     *     {@link PointOfInteraction1 }
     *     
     */
    public void setPOI(PointOfInteraction1 pOI) {
        this.pOI = pOI;
    }

    /**
     * @return
     *     possible object is
     *     {@link CardTransaction1Choice }
     *     
     */
    public CardTransaction1Choice getTx() {
        return tx;
    }

    /**
     * @param tx
     *     allowed object is
     *     {@link CardTransaction1Choice }
     *     
     */
    public void setTx(CardTransaction1Choice tx) {
        this.tx = tx;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException
    {
        // Card, POI and Tx take positions 0, 1 and 2. POI and Tx also pass -1, following the same
        // pattern as the other optional sequences.
        if (parser.isParentUri(uri)) {
            if ("Card".equals(localName)&&parser.allowChild(0)) {
                return this.card = new PaymentCard4();
            }
            if ("POI".equals(localName)&&parser.allowChild(-1, 1)) {
                return this.pOI = new PointOfInteraction1();
            }
            if ("Tx".equals(localName)&&parser.allowChild(-1, 2)) {
                // The Tx wrapper is created empty, and its own createChild decides whether Aggtd
                // or Indv follows.
                return this.tx = new CardTransaction1Choice();
            }
        }
        return null;
    }

    /**
     * All three children are optional. A null field is handed to printElement like any other.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Card", this.card);
        ps.printElement(null, "POI", this.pOI);
        ps.printElement(null, "Tx", this.tx);
    }

}
