/*
 * Represents an element with five children, AddtlSvc, TxCtgy, SaleRcncltnId, SeqNbRg and TxDtRg,
 * each with a getter and setter. While parsing, the ElementParser calls createChild for every
 * child start tag. The method checks the namespace, asks allowChild whether the child's index (0
 * to 4) may appear, then stores and returns a fresh object for the parser to fill. printValue
 * writes the fields back in index order, so reading and writing share one child sequence. No
 * endElement check runs at the close tag.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CardAggregated1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private CardPaymentServiceType2Code addtlSvc;
	private ExternalCardTransactionCategory1Code txCtgy;
	private Max35Text saleRcncltnId;
	private CardSequenceNumberRange1 seqNbRg;
	private DateOrDateTimePeriodChoice txDtRg;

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

	public DateOrDateTimePeriodChoice getTxDtRg() {
		return txDtRg;
	}

	public void setTxDtRg(DateOrDateTimePeriodChoice txDtRg) {
		this.txDtRg = txDtRg;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Tags from another namespace skip the name tests entirely and end in null.
		if (parser.isParentUri(uri)) {

			if ("AddtlSvc".equals(localName)) {
				// AddtlSvc at index 0 uses the one-argument allowChild; every later child passes
				// -1 before its index.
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
			} else if ("SeqNbRg".equals(localName)) {
				if (parser.allowChild(-1, 3)) {
					this.seqNbRg = new CardSequenceNumberRange1();
					return seqNbRg;
				}
			} else if ("TxDtRg".equals(localName)) {
				// For example, a TxDtRg tag calls allowChild(-1, 4) and, if allowed, returns a new
				// DateOrDateTimePeriodChoice that becomes txDtRg.
				if (parser.allowChild(-1, 4)) {
					this.txDtRg = new DateOrDateTimePeriodChoice();
					return txDtRg;
				}
			}
		}

		// Null signals an unknown name or a refused index; a repeated, allowed tag instead
		// overwrites the stored field with a new object.
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Order here matches indexes 0 to 4 used in createChild; keep both in step when adding a
		// child.
		ps.printElement(null, "AddtlSvc", this.addtlSvc);
		ps.printElement(null, "TxCtgy", this.txCtgy);
		ps.printElement(null, "SaleRcncltnId", this.saleRcncltnId);
		ps.printElement(null, "SeqNbRg", this.seqNbRg);
		ps.printElement(null, "TxDtRg", this.txDtRg);
	}

}
