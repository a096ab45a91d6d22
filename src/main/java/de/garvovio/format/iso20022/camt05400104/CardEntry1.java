/*
 * Models an element with three children, Card, POI and AggtdNtry. createChild turns each
 * recognised child tag into a new PaymentCard4, PointOfInteraction1 or CardAggregated1, stores it
 * and returns it so the ElementParser fills it. printValue emits the three back in the same order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardEntry1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private PaymentCard4 card;
	private PointOfInteraction1 pOI;
	private CardAggregated1 aggtdNtry;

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

	public CardAggregated1 getAggtdNtry() {
		return aggtdNtry;
	}

	public void setAggtdNtry(CardAggregated1 aggtdNtry) {
		this.aggtdNtry = aggtdNtry;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {

		// Other namespaces, unknown names and refusals from allowChild all return null; an allowed
		// repeat replaces the earlier child.
		if (parser.isParentUri(uri)) {

			if ("Card".equals(localName)) {
				if (parser.allowChild(0)) {
					this.card = new PaymentCard4();
					return card;
				}
			} else if ("POI".equals(localName)) {
				// POI and AggtdNtry pass -1 ahead of their indexes 1 and 2, while Card at 0 uses
				// the one-argument form.
				if (parser.allowChild(-1, 1)) {
					this.pOI = new PointOfInteraction1();
					return pOI;
				}
			} else if ("AggtdNtry".equals(localName)) {
				if (parser.allowChild(-1, 2)) {
					this.aggtdNtry = new CardAggregated1();
					return aggtdNtry;
				}
			}
		}

		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order Card, POI, AggtdNtry follows the indexes 0 to 2 used when parsing.
		ps.printElement(null, "Card", card);
		ps.printElement(null, "POI", pOI);
		ps.printElement(null, "AggtdNtry", aggtdNtry);
	}

}
