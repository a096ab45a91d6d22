/*
 * Holds one individual card transaction as nine optional parts, each a typed child object, and
 * converts them to and from XML. Parsing goes through createChild, which builds the object for
 * each recognised child name and stores it in the matching field. printValue writes the same
 * fields back out in a fixed order, from AddtlSvc to VldtnSeqNb. The getters and setters work on
 * those same fields, so an instance can also be filled by hand before it is printed.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardIndividualTransaction1 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	
	private CardPaymentServiceType2Code addtlSvc; // 0..1
	private ExternalCardTransactionCategory1Code txCtgy; // 0..1
	private Max35Text saleRcncltnId; // 0..1
	private Max35Text saleRefNb; // 0..1
	private Max35Text seqNb; // 0..1
	private TransactionIdentifier1 txId; // 0..1
	private Product2 pdct; // 0..1
	private ISODate vldtnDt; // 0..1
	private Max35Text vldtnSeqNb; // 0..1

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

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Only children in the parent's namespace are considered; any other namespace, or an
		// unknown name such as Foo, falls through to null, meaning no child was matched.
		if (parser.isParentUri(uri)) {
			// Each branch passes allowChild the child's place in the sequence, 0 for AddtlSvc up
			// to 8 for VldtnSeqNb. Assigning the new object and returning it in one step records
			// the field and also hands that same instance to the parser.
			if ("AddtlSvc".equals(localName) && parser.allowChild(0)) {
				return addtlSvc = new CardPaymentServiceType2Code();
			} else if ("TxCtgy".equals(localName) && parser.allowChild(-1, 1)) {
				return txCtgy = new ExternalCardTransactionCategory1Code();
			} else if ("SaleRcncltnId".equals(localName) && parser.allowChild(-1, 2)) {
				return saleRcncltnId = new Max35Text();
			} else if ("SaleRefNb".equals(localName) && parser.allowChild(-1, 3)) {
				return saleRefNb = new Max35Text();
			} else if ("SeqNb".equals(localName) && parser.allowChild(-1, 4)) {
				return seqNb = new Max35Text();
			} else if ("TxId".equals(localName) && parser.allowChild(-1, 5)) {
				return txId = new TransactionIdentifier1();
			} else if ("Pdct".equals(localName) && parser.allowChild(-1, 6)) {
				return pdct = new Product2();
			} else if ("VldtnDt".equals(localName) && parser.allowChild(-1, 7)) {
				return vldtnDt = new ISODate();
			} else if ("VldtnSeqNb".equals(localName) && parser.allowChild(-1, 8)) {
				return vldtnSeqNb = new Max35Text();
			}
		}
		return null;
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Keep this order aligned with the places used in createChild, so that printed output
		// follows the sequence that parsing accepts.
		ps.printElement(null, "AddtlSvc", addtlSvc);
		ps.printElement(null, "TxCtgy", txCtgy);
		ps.printElement(null, "SaleRcncltnId", saleRcncltnId);
		ps.printElement(null, "SaleRefNb", saleRefNb);
		ps.printElement(null, "SeqNb", seqNb);
		ps.printElement(null, "TxId", txId);
		ps.printElement(null, "Pdct", pdct);
		ps.printElement(null, "VldtnDt", vldtnDt);
		ps.printElement(null, "VldtnSeqNb", vldtnSeqNb);
	}

}
