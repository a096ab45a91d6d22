package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides the details related to the card components of a transaction (including POS transactions, card transaction fees, etc.)
 */
public class CardEntry4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Information about the card used at the POS
	 */
	private PaymentCard4 card;

	public PaymentCard4 getCard() {
		return this.card;
	}

	public void setCard(PaymentCard4 card) {
		this.card = card;
	}

	/**
	 * Information about the POI (or ATM) where the card transaction was initiated
	 */
	private PointOfInteraction1 pOI;

	public PointOfInteraction1 getPOI() {
		return this.pOI;
	}

	public void setPOI(PointOfInteraction1 pOI) {
		this.pOI = pOI;
	}

	/**
	 * Aggregated card transactions
	 */
	private CardAggregated2 aggtdNtry;

	public CardAggregated2 getAggtdNtry() {
		return this.aggtdNtry;
	}

	public void setAggtdNtry(CardAggregated2 aggtdNtry) {
		this.aggtdNtry = aggtdNtry;
	}

	/**
	 * Information about the clearing/adjustment to the prefunded account
	 */
	private CashAccount38 prePdAcct;

	public CashAccount38 getPrePdAcct() {
		return this.prePdAcct;
	}

	public void setPrePdAcct(CashAccount38 prePdAcct) {
		this.prePdAcct = prePdAcct;
	}

	/** create empty for parsing */
	public CardEntry4() {
	}

	/**
	 * Card is position 0, then POI, AggtdNtry and PrePdAcct at positions 1 to 3.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Card".equals(localName) && parser.allowChild(0)) {
				return card = new PaymentCard4();
			} else if ("POI".equals(localName) && parser.allowChild(-1, 1)) {
				return pOI = new PointOfInteraction1();
			} else if ("AggtdNtry".equals(localName) && parser.allowChild(-1, 2)) {
				return aggtdNtry = new CardAggregated2();
			} else if ("PrePdAcct".equals(localName) && parser.allowChild(-1, 3)) {
				return prePdAcct = new CashAccount38();
			}
		}
		return null;
	}

	/**
	 * Prints in the order createChild accepts; this class has no endElement check.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Card", this.card);
		ps.printElement(null, "POI", this.pOI);
		ps.printElement(null, "AggtdNtry", this.aggtdNtry);
		ps.printElement(null, "PrePdAcct", this.prePdAcct);
	}
}
