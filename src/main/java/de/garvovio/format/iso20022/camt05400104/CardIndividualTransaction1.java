/*
 * Models an element with nine children held in typed fields, four of them Max35Text and one
 * ISODate, each with a getter and setter for building by hand. While parsing, createChild is
 * called for each child tag. It checks the namespace, maps the local name to an index 0 to 8, asks
 * allowChild about that index, and stores and returns a fresh object for the ElementParser to
 * fill. printValue writes the nine fields back in the same index order, and no endElement check
 * runs at the close.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardIndividualTransaction1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Field order follows the child indexes 0 to 8 used in createChild and printValue.
	 */
	private CardPaymentServiceType2Code addtlSvc;
	private ExternalCardTransactionCategory1Code txCtgy;
	private Max35Text saleRcncltnId;
	private Max35Text saleRefNb;
	private Max35Text seqNb;
	private TransactionIdentifier1 txId;
	private Product2 pdct;
	private ISODate vldtnDt;
	private Max35Text vldtnSeqNb;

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
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {

		// A tag outside the parent's namespace goes straight to the final null.
		if (parser.isParentUri(uri)) {

			if ("AddtlSvc".equals(localName)) {
				// Only AddtlSvc, index 0, uses the one-argument allowChild; the other eight pass
				// -1 before their index.
				if (parser.allowChild(0)) {
					this.addtlSvc = new CardPaymentServiceType2Code();
					return addtlSvc;
				}
			} else if ("TxCtgy".equals(localName)) {
				if (parser.allowChild(-1, 1)) {
					this.txCtgy = new ExternalCardTransactionCategory1Code();
					return txCtgy;
				}
			} else if ("SaleRcncltnId".equals(localName)) {
				if (parser.allowChild(-1, 2)) {
					this.saleRcncltnId = new Max35Text();
					return saleRcncltnId;
				}
			} else if ("SaleRefNb".equals(localName)) {
				// SaleRcncltnId, SaleRefNb, SeqNb and VldtnSeqNb are all Max35Text, so the tag
				// name, not the type, decides which field is filled.
				if (parser.allowChild(-1, 3)) {
					this.saleRefNb = new Max35Text();
					return saleRefNb;
				}
			} else if ("SeqNb".equals(localName)) {
				if (parser.allowChild(-1, 4)) {
					this.seqNb = new Max35Text();
					return seqNb;
				}
			} else if ("TxId".equals(localName)) {
				if (parser.allowChild(-1, 5)) {
					this.txId = new TransactionIdentifier1();
					return txId;
				}
			} else if ("Pdct".equals(localName)) {
				if (parser.allowChild(-1, 6)) {
					this.pdct = new Product2();
					return pdct;
				}
			} else if ("VldtnDt".equals(localName)) {
				// For example, a VldtnDt tag asks allowChild(-1, 7) and, when allowed, sets
				// vldtnDt to a new ISODate for the parser to fill.
				if (parser.allowChild(-1, 7)) {
					this.vldtnDt = new ISODate();
					return vldtnDt;
				}
			} else if ("VldtnSeqNb".equals(localName)) {
				if (parser.allowChild(-1, 8)) {
					this.vldtnSeqNb = new Max35Text();
					return vldtnSeqNb;
				}
			}
		}

		// Null means an unknown name, another namespace or a refused index; an allowed repeat of a
		// tag overwrites the earlier field.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Print order mirrors indexes 0 to 8; a new child must be placed consistently here, in
		// createChild and among the fields.
		ps.printElement(null, "AddtlSvc", this.addtlSvc);
		ps.printElement(null, "TxCtgy", this.txCtgy);
		ps.printElement(null, "SaleRcncltnId", this.saleRcncltnId);
		ps.printElement(null, "SaleRefNb", this.saleRefNb);
		ps.printElement(null, "SeqNb", this.seqNb);
		ps.printElement(null, "TxId", this.txId);
		ps.printElement(null, "Pdct", this.pdct);
		ps.printElement(null, "VldtnDt", this.vldtnDt);
		ps.printElement(null, "VldtnSeqNb", this.vldtnSeqNb);
	}

}
