package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Provides the details related to the cards transactions
 */
public class CardAggregated2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Indicates the type of additional card transaction service
	 */
	private CardPaymentServiceType2Code addtlSvc;

	public CardPaymentServiceType2Code getAddtlSvc() {
		return this.addtlSvc;
	}

	public void setAddtlSvc(CardPaymentServiceType2Code addtlSvc) {
		this.addtlSvc = addtlSvc;
	}

	/**
	 * Indicates the transaction type of the card transaction
	 */
	private ExternalCardTransactionCategory1Code txCtgy;

	public ExternalCardTransactionCategory1Code getTxCtgy() {
		return this.txCtgy;
	}

	public void setTxCtgy(ExternalCardTransactionCategory1Code txCtgy) {
		this.txCtgy = txCtgy;
	}

	/**
	 * Reconciliation ID of the POS (for example, a batch number or shift number) to which the entry relates
	 */
	private Max35Text saleRcncltnId;

	public Max35Text getSaleRcncltnId() {
		return this.saleRcncltnId;
	}

	public void setSaleRcncltnId(Max35Text saleRcncltnId) {
		this.saleRcncltnId = saleRcncltnId;
	}

	/**
	 * Range of sequence numbers used by the card issuer to differentiate cards with the same Primary Account Number
	 */
	private CardSequenceNumberRange1 seqNbRg;

	public CardSequenceNumberRange1 getSeqNbRg() {
		return this.seqNbRg;
	}

	public void setSeqNbRg(CardSequenceNumberRange1 seqNbRg) {
		this.seqNbRg = seqNbRg;
	}

	/**
	 * Range of dates when the card transaction was performed at the POI
	 */
	private DateOrDateTimePeriod1Choice txDtRg;

	public DateOrDateTimePeriod1Choice getTxDtRg() {
		return this.txDtRg;
	}

	public void setTxDtRg(DateOrDateTimePeriod1Choice txDtRg) {
		this.txDtRg = txDtRg;
	}

	/** create empty for parsing */
	public CardAggregated2() {
	}

	/**
	 * AddtlSvc is position 0; TxCtgy, SaleRcncltnId, SeqNbRg and TxDtRg are positions 1 to 4 via
	 * allowChild(-1, n).
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("AddtlSvc".equals(localName) && parser.allowChild(0)) {
				return addtlSvc = new CardPaymentServiceType2Code();
			} else if ("TxCtgy".equals(localName) && parser.allowChild(-1, 1)) {
				return txCtgy = new ExternalCardTransactionCategory1Code();
			} else if ("SaleRcncltnId".equals(localName) && parser.allowChild(-1, 2)) {
				return saleRcncltnId = new Max35Text();
			} else if ("SeqNbRg".equals(localName) && parser.allowChild(-1, 3)) {
				return seqNbRg = new CardSequenceNumberRange1();
			} else if ("TxDtRg".equals(localName) && parser.allowChild(-1, 4)) {
				return txDtRg = new DateOrDateTimePeriod1Choice();
			}
		}
		return null;
	}

	/**
	 * Prints in the order createChild accepts; this class has no endElement check.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "AddtlSvc", this.addtlSvc);
		ps.printElement(null, "TxCtgy", this.txCtgy);
		ps.printElement(null, "SaleRcncltnId", this.saleRcncltnId);
		ps.printElement(null, "SeqNbRg", this.seqNbRg);
		ps.printElement(null, "TxDtRg", this.txDtRg);
	}
}
