/*
 * Groups optional card, point-of-interaction and transaction parts and maps them to and from XML.
 * createChild builds each child as its name arrives, and printValue writes the parts back in the
 * order Card, POI, Tx. The Tx part is itself a choice between an aggregated and an individual
 * transaction.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Specifies generic payment card specific information.
 */
public class CardTransaction1 extends EbicsElement {


	private static final long serialVersionUID = 1L;
	
	private PaymentCard4 card; // 0..1
	private PointOfInteraction1 pOI; // 0..1
	private CardTransaction1Choice tx; // 0..1
	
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
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The places passed to allowChild, 0 for Card, 1 for POI and 2 for Tx, match the order
			// printValue writes.
			if ("Card".equals(localName) && parser.allowChild(0)) {
				return card = new PaymentCard4();
			} else if ("POI".equals(localName) && parser.allowChild(-1, 1)) {
				return pOI = new PointOfInteraction1();
			} else if ("Tx".equals(localName) && parser.allowChild(-1, 2)) {
				return tx = new CardTransaction1Choice();
			}
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The three fields are written in the same order createChild accepts them.
		ps.printElement(null, "Card", card);
		ps.printElement(null, "POI", pOI);
		ps.printElement(null, "Tx", tx);
	}

}
