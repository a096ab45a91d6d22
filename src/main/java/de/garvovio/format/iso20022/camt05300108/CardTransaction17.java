package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Transaction related to the acquirer domain.
 *
 */
public class CardTransaction17 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/** Card used to initiate the card payment transaction. */
	private PaymentCard4 card;
	
	/** Information related to where the transaction is initiated. */
	private PointOfInteraction1 pOI;
	
	/** Details of the individual transaction. */
	private CardTransaction3Choice tx;
	
	/** Parameter to determine to which account an amount is booked in case of an amount on a pre-paid card. */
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
	 * Same child order as CardEntry4 except Tx at index 2, which holds either an aggregated or an
	 * individual transaction.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,	String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Card".equals(localName) && parser.allowChild(0))
				return (card = new PaymentCard4());
			if ("POI".equals(localName) && parser.allowChild(-1, 1))
				return (pOI = new PointOfInteraction1());
			if ("Tx".equals(localName) && parser.allowChild(-1, 2))
				return (tx = new CardTransaction3Choice());
			if ("PrePdAcct".equals(localName) && parser.allowChild(-1, 3))
				return (prePdAcct = new CashAccount38());
		}
		return null;
	}

	/**
	 * Printed in parse order so the written element stays in schema sequence.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Card", card);
		ps.printElement(null, "POI", pOI);
		ps.printElement(null, "Tx", tx);
		ps.printElement(null, "PrePdAcct", prePdAcct);
	}

}
