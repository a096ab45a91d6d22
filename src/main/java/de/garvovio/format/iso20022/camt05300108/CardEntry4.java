package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Entry information related to the acquirer domain.
 *
 */
public class CardEntry4 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/** Card used to initiate the card payment transaction. */
	private PaymentCard4 card;
	
	/** Information related to where the transaction is initiated. */
	private PointOfInteraction1 pOI;
	
	/** Summary information on the transaction over the period. */
	private CardAggregated2 aggtdNtry;
	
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
	 * Children are matched in schema order by index: Card 0, POI 1, AggtdNtry 2, PrePdAcct 3; an
	 * element out of that order is not accepted.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,	String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Card".equals(localName) && parser.allowChild(0))
				return (card = new PaymentCard4());
			if ("POI".equals(localName) && parser.allowChild(-1, 1))
				return (pOI = new PointOfInteraction1());
			if ("AggtdNtry".equals(localName) && parser.allowChild(-1, 2))
				return (aggtdNtry = new CardAggregated2());
			if ("PrePdAcct".equals(localName) && parser.allowChild(-1, 3))
				return (prePdAcct = new CashAccount38());
		}
		return null;
	}

	/**
	 * Printing follows the parse order so written documents match the sequence the parser expects.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Card", card);
		ps.printElement(null, "POI", pOI);
		ps.printElement(null, "AggtdNtry", aggtdNtry);
		ps.printElement(null, "PrePdAcct", prePdAcct);
	}

}
