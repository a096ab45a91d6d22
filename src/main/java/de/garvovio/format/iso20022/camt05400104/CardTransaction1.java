/*
 * Models an element with three children, Card, POI and Tx, with getters and setters for each.
 * createChild maps each recognised tag in the parent's namespace to a new field object at index 0
 * to 2 and returns it for the ElementParser to fill. printValue emits the three in that order, and
 * no endElement check is made.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardTransaction1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private PaymentCard4 card;
	private PointOfInteraction1 pOI;
	private CardTransaction1Choice tx;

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

	public CardTransaction1Choice getTx() {
		return tx;
	}

	public void setTx(CardTransaction1Choice tx) {
		this.tx = tx;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {

		// Other namespaces, unknown names and refused indexes return null; an allowed repeat
		// overwrites the stored child.
		if (parser.isParentUri(uri)) {

			if ("Card".equals(localName)) {
				if (parser.allowChild(0)) {
					this.card = new PaymentCard4();
					return card;
				}
			} else if ("POI".equals(localName)) {
				if (parser.allowChild(-1, 1)) {
					this.pOI = new PointOfInteraction1();
					return pOI;
				}
			} else if ("Tx".equals(localName)) {
				// Tx holds a CardTransaction1Choice created empty here and returned for the parser
				// to fill.
				if (parser.allowChild(-1, 2)) {
					this.tx = new CardTransaction1Choice();
					return tx;
				}
			}
		}

		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Order Card, POI, Tx mirrors the parse indexes 0, 1 and 2.
		ps.printElement(null, "Card", card);
		ps.printElement(null, "POI", pOI);
		ps.printElement(null, "Tx", tx);
	}

}
