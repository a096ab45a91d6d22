/*
 * Holds the card details of an entry: the card, the point of interaction and an aggregated summary
 * held as a CardAggregated1. All three are optional and settable. createChild creates each child
 * by name within the parent's namespace, at index 0, 1 or 2, and returns it for the parser to
 * fill. printValue writes the three children in that order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardEntry1
extends EbicsElement {
	private static final long serialVersionUID = 1L;

private PaymentCard4 card;
public PaymentCard4 getCard() {
	return card;
}
public void setCard(PaymentCard4 card) {
	this.card = card;
}
private PointOfInteraction1 pOI;
public PointOfInteraction1 getPOI() {
	return pOI;
}
public void setPOI(PointOfInteraction1 pOI) {
	this.pOI = pOI;
}
/**
 * Parsing an AggtdNtry element builds a CardAggregated1, whose own createChild then fills its five
 * fields.
 */
private CardAggregated1 aggtdNtry;
public CardAggregated1 getAggtdNtry() {
	return aggtdNtry;
}
public void setAggtdNtry(CardAggregated1 aggtdNtry) {
	this.aggtdNtry = aggtdNtry;
}
protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) 
throws SAXException {
	if (parser.isParentUri(uri)) {
	if ("Card".equals(localName) && parser.allowChild(0)) {
		return card = new PaymentCard4();
	}
	if ("POI".equals(localName) && parser.allowChild(-1, 1)) {
		return pOI = new PointOfInteraction1();
	}
	if ("AggtdNtry".equals(localName) && parser.allowChild(-1, 2)) {
		return aggtdNtry = new CardAggregated1();
	}
	}
	return null;
}
/**
 * Nothing is checked at the element's end, so a CardEntry1 with no children is not rejected here.
 */
protected void printValue(EbicsPrintStream ps) {
	ps.printElement(null, "Card", card);
	ps.printElement(null, "POI", pOI);
	ps.printElement(null, "AggtdNtry", aggtdNtry);
}

}
