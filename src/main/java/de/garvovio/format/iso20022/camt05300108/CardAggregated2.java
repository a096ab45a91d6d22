package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Payment summary information related to the acquirer domain.
 *
 */
public class CardAggregated2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/** Additional service related to the card payment. */
	private CardPaymentServiceType2Code addtlSvc;
	
	/** Type of the transaction asset. */
	private ExternalCardTransactionCategory1Code txCtgy;
	
	/** Unique identifier, as a reference, for the sales and reconciliation process. */
	private Max35Text saleRcncltnId;
	
	/** Information related to the sequence number of the transactions. */
	private CardSequenceNumberRange1 seqNbRg;
	
	/** Period related to the transaction date or day time, set by the acquirer. */
	private DateOrDateTimePeriod1Choice txDtRg;

	public CardPaymentServiceType2Code getAddtlSvc() {
		return addtlSvc;
	}

	public void setAddtlSvc(CardPaymentServiceType2Code addtlSvc) {
		this.addtlSvc = addtlSvc;
	}

	public ExternalCardTransactionCategory1Code getTxCtgy() {
		return txCtgy;
	}

	public void setTxCtgy(ExternalCardTransactionCategory1Code txCtgy) {
		this.txCtgy = txCtgy;
	}

	public Max35Text getSaleRcncltnId() {
		return saleRcncltnId;
	}

	public void setSaleRcncltnId(Max35Text saleRcncltnId) {
		this.saleRcncltnId = saleRcncltnId;
	}

	public CardSequenceNumberRange1 getSeqNbRg() {
		return seqNbRg;
	}

	public void setSeqNbRg(CardSequenceNumberRange1 seqNbRg) {
		this.seqNbRg = seqNbRg;
	}

	public DateOrDateTimePeriod1Choice getTxDtRg() {
		return txDtRg;
	}

	public void setTxDtRg(DateOrDateTimePeriod1Choice txDtRg) {
		this.txDtRg = txDtRg;
	}

	/**
	 * Each child is accepted only in schema order; the index passed to allowChild is the element's
	 * position in the sequence, so reordering these checks or indices changes which documents
	 * parse.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,	String localName, String name) throws SAXException {
		// Children outside the parent's namespace or with unknown names fall through and return
		// null.
		if (parser.isParentUri(uri)) {
			if ("AddtlSvc".equals(localName) && parser.allowChild(0))
				return (addtlSvc = new CardPaymentServiceType2Code());
			if ("TxCtgy".equals(localName) && parser.allowChild(-1, 1))
				return (txCtgy = new ExternalCardTransactionCategory1Code());
			if ("SaleRcncltnId".equals(localName) && parser.allowChild(-1, 2))
				return (saleRcncltnId = new Max35Text());
			if ("SeqNbRg".equals(localName) && parser.allowChild(-1, 3))
				return (seqNbRg = new CardSequenceNumberRange1());
			if ("TxDtRg".equals(localName) && parser.allowChild(-1, 4))
				return (txDtRg = new DateOrDateTimePeriod1Choice());
		}
		return null;
	}

	protected void printValue(EbicsPrintStream ps) {
		// Elements are written in the same order the parser accepts them; output must keep this
		// sequence to stay schema-valid.
		ps.printElement(null, "AddtlSvc", addtlSvc);
		ps.printElement(null, "TxCtgy", txCtgy);
		ps.printElement(null, "SaleRcncltnId", saleRcncltnId);
		ps.printElement(null, "SeqNbRg", seqNbRg);
		ps.printElement(null, "TxDtRg", txDtRg);
	}

}
