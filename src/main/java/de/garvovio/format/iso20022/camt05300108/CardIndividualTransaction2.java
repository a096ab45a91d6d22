package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Information on the transaction related to the acquirer domain.
 *
 */
public class CardIndividualTransaction2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * Related data received from the integrated circuit card during execution of the transaction.
	 */
	private Max1025Text iCCRltdData;
	
	/** Information related to transaction elements related to the payment context. */
	private PaymentContext3 pmtCntxt;
	
	/** Additional service related to the card payment. */
	private CardPaymentServiceType2Code addtlSvc;
	
	/** Type of the transaction asset. */
	private ExternalCardTransactionCategory1Code txCtgy;
	
	/** Unique identifier, as a reference, for the sales and reconciliation process. */
	private Max35Text saleRcncltnId;
	
	/**
	 * Reference assigned to a transaction by the point of interaction or the merchant.
	 */
	private Max35Text saleRefNb;
	
	/**
	 * Code used to specify representment reason.
	 */
	private ExternalRePresentmentReason1Code rePresntmntRsn;
	
	/**
	 * Number assigned to differentiate cards with the same Primary Account Number (PAN) and (possibly also) the same Expiry Date.
	 */
	private Max35Text seqNb;
	
	/** Identification referencing the transaction. */
	private TransactionIdentifier1 txId;
	
	/**
	 * Product designation and information.
	 */
	private Product2 pdct;
	
	/**
	 * Validation date (real or accounting), set by the card Issuer.
	 */
	private ISODate vldtnDt;
	
	/**
	 * Sequence number allowing the user of the card to successfully manage the validation of a transaction originally effected in batch mode (with or without Point of interaction manager).
	 */
	private Max35Text vldtnSeqNb;

	public Max1025Text getICCRltdData() {
		return iCCRltdData;
	}

	public void setICCRltdData(Max1025Text iCCRltdData) {
		this.iCCRltdData = iCCRltdData;
	}

	public PaymentContext3 getPmtCntxt() {
		return pmtCntxt;
	}

	public void setPmtCntxt(PaymentContext3 pmtCntxt) {
		this.pmtCntxt = pmtCntxt;
	}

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

	public Max35Text getSaleRefNb() {
		return saleRefNb;
	}

	public void setSaleRefNb(Max35Text saleRefNb) {
		this.saleRefNb = saleRefNb;
	}

	public ExternalRePresentmentReason1Code getRePresntmntRsn() {
		return rePresntmntRsn;
	}

	public void setRePresntmntRsn(ExternalRePresentmentReason1Code rePresntmntRsn) {
		this.rePresntmntRsn = rePresntmntRsn;
	}

	public Max35Text getSeqNb() {
		return seqNb;
	}

	public void setSeqNb(Max35Text seqNb) {
		this.seqNb = seqNb;
	}

	public TransactionIdentifier1 getTxId() {
		return txId;
	}

	public void setTxId(TransactionIdentifier1 txId) {
		this.txId = txId;
	}

	public Product2 getPdct() {
		return pdct;
	}

	public void setPdct(Product2 pdct) {
		this.pdct = pdct;
	}

	public ISODate getVldtnDt() {
		return vldtnDt;
	}

	public void setVldtnDt(ISODate vldtnDt) {
		this.vldtnDt = vldtnDt;
	}

	public Max35Text getVldtnSeqNb() {
		return vldtnSeqNb;
	}

	public void setVldtnSeqNb(Max35Text vldtnSeqNb) {
		this.vldtnSeqNb = vldtnSeqNb;
	}

	/**
	 * Twelve optional children are accepted strictly in this order, indexed 0 to 11; inserting a
	 * new child means renumbering every later index.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri,	String localName, String name) throws SAXException {
		// A child in another namespace, or one not listed here, yields null and is left to the
		// parser to handle.
		if (parser.isParentUri(uri)) {
			if ("ICCRltdData".equals(localName) && parser.allowChild(0))
				return (iCCRltdData = new Max1025Text());
			if ("PmtCntxt".equals(localName) && parser.allowChild(-1, 1))
				return (pmtCntxt = new PaymentContext3());
			if ("AddtlSvc".equals(localName) && parser.allowChild(-1, 2))
				return (addtlSvc = new CardPaymentServiceType2Code());
			if ("TxCtgy".equals(localName) && parser.allowChild(-1, 3))
				return (txCtgy = new ExternalCardTransactionCategory1Code());
			if ("SaleRcncltnId".equals(localName) && parser.allowChild(-1, 4))
				return (saleRcncltnId = new Max35Text());
			if ("SaleRefNb".equals(localName) && parser.allowChild(-1, 5))
				return (saleRefNb = new Max35Text());
			if ("RePresntmntRsn".equals(localName) && parser.allowChild(-1, 6))
				return (rePresntmntRsn = new ExternalRePresentmentReason1Code());
			if ("SeqNb".equals(localName) && parser.allowChild(-1, 7))
				return (seqNb = new Max35Text());
			if ("TxId".equals(localName) && parser.allowChild(-1, 8))
				return (txId = new TransactionIdentifier1());
			if ("Pdct".equals(localName) && parser.allowChild(-1, 9))
				return (pdct = new Product2());
			if ("VldtnDt".equals(localName) && parser.allowChild(-1, 10))
				return (vldtnDt = new ISODate());
			if ("VldtnSeqNb".equals(localName) && parser.allowChild(-1, 11))
				return (vldtnSeqNb = new Max35Text());
		}
		return null;
	}

	/**
	 * Output order mirrors the indices used in createChild, so a document written here parses back
	 * in the same order.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "ICCRltdData", iCCRltdData);
		ps.printElement(null, "PmtCntxt", pmtCntxt);
		ps.printElement(null, "AddtlSvc", addtlSvc);
		ps.printElement(null, "TxCtgy", txCtgy);
		ps.printElement(null, "SaleRcncltnId", saleRcncltnId);
		ps.printElement(null, "SaleRefNb", saleRefNb);
		ps.printElement(null, "RePresntmntRsn", rePresntmntRsn);
		ps.printElement(null, "SeqNb", seqNb);
		ps.printElement(null, "TxId", txId);
		ps.printElement(null, "Pdct", pdct);
		ps.printElement(null, "VldtnDt", vldtnDt);
		ps.printElement(null, "VldtnSeqNb", vldtnSeqNb);
	}

}
