package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * One original payment information block being reversed, along with its transaction details.
 */
public class OriginalPaymentInformation2_GBIC extends EbicsElement{

	private static final long serialVersionUID = 1L;
	/**
	 * Point to point reference, as assigned by the instructing party, and sent to the next party in the chain to unambiguously identify the reversal request related to the original instruction.
	 */
	private Max35Text rvslPmtInfId;

	/**
	 * Point to point reference as assigned by the original instructing party for the original payment information group to be reversed. The original instructing party must send this reference to the debtor in the credit transfer transaction.
	 */
	private Max35Text orgnlPmtInfId;

	/**
	 * Number of individual transactions contained in the original payment information block to be reversed.
	 */
	private Max15NumericText orgnlNbOfTxs;

	/**
	 * Total of all individual amounts included in the group of the previous payment information block, irrespective of currencies.
	 */
	private DecimalNumber orgnlCtrlSum;

	/**
	 * Specifies whether the batch booking will be used for the transfer instruction.
	 */
	private BatchBookingIndicator btchBookg;

	/**
	 * Specifies if the original payment instruction must be reversed.
	 */
	private TrueFalseIndicator pmtInfRvsl;

	/**
	 * Reversal reason information associated with the original payment information.
	 */
	private ReversalReasonInformation6_GBIC_2 rvslRsnInf;

	public Max35Text getRvslPmtInfId() {
		return rvslPmtInfId;
	}

	public void setRvslPmtInfId(Max35Text rvslPmtInfId) {
		this.rvslPmtInfId = rvslPmtInfId;
	}

	public Max35Text getOrgnlPmtInfId() {
		return orgnlPmtInfId;
	}

	public Max15NumericText getOrgnlNbOfTxs() {
		return orgnlNbOfTxs;
	}

	public void setOrgnlNbOfTxs(Max15NumericText orgnlNbOfTxs) {
		this.orgnlNbOfTxs = orgnlNbOfTxs;
	}

	public DecimalNumber getOrgnlCtrlSum() {
		return orgnlCtrlSum;
	}

	public void setOrgnlCtrlSum(DecimalNumber orgnlCtrlSum) {
		this.orgnlCtrlSum = orgnlCtrlSum;
	}

	public BatchBookingIndicator getBtchBookg() {
		return btchBookg;
	}

	public void setBtchBookg(BatchBookingIndicator btchBookg) {
		this.btchBookg = btchBookg;
	}

	public TrueFalseIndicator getPmtInfRvsl() {
		return pmtInfRvsl;
	}

	public void setPmtInfRvsl(TrueFalseIndicator pmtInfRvsl) {
		this.pmtInfRvsl = pmtInfRvsl;
	}

	public ReversalReasonInformation6_GBIC_2 getRvslRsnInf() {
		return rvslRsnInf;
	}

	public void setRvslRsnInf(ReversalReasonInformation6_GBIC_2 rvslRsnInf) {
		this.rvslRsnInf = rvslRsnInf;
	}

	/**
	 * Provides further details of the original transaction to be reversed.
	 */
	private List<PaymentTransactionInformation28_GBIC> txInfs = new ArrayList<PaymentTransactionInformation28_GBIC>(0);

	/**
	 * Provides further details of the original transaction to be reversed.
	 */
	public List<PaymentTransactionInformation28_GBIC> getTxInfs() {
		return txInfs;
	}

	/**
	 * OrgnlPmtInfId is the only field set here, and it has no setter.
	 */
	public OriginalPaymentInformation2_GBIC(Max35Text orgnlPmtInfId) {
		super();
		this.orgnlPmtInfId = orgnlPmtInfId;
	}

	public OriginalPaymentInformation2_GBIC() {
		super();
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// RvslPmtInfId takes position 0.
			if ("RvslPmtInfId".equals(localName) && parser.allowChild(0)) {
				Max35Text toReturn = new Max35Text();
				rvslPmtInfId = toReturn;
				return toReturn;
			}
			// OrgnlPmtInfId uses the same allowChild(-1, n) form as Othr in
			// OrganisationIdentification4_GBIC. This differs from the single-argument form used
			// for position 0.
			if ("OrgnlPmtInfId".equals(localName) && parser.allowChild(-1, 1)) {
				Max35Text toReturn = new Max35Text();
				orgnlPmtInfId = toReturn;
				return toReturn;
			}
			if ("OrgnlNbOfTxs".equals(localName) && parser.allowChild(2)) {
				Max15NumericText toReturn = new Max15NumericText();
				orgnlNbOfTxs = toReturn;
				return toReturn;
			}
			// From OrgnlCtrlSum onward, the calls use allowChild(1, n) with n running from 3 to 7.
			// This continues the position numbering after OrgnlNbOfTxs at position 2.
			if ("OrgnlCtrlSum".equals(localName) && parser.allowChild(1, 3)) {
				DecimalNumber toReturn = new DecimalNumber();
				orgnlCtrlSum = toReturn;
				return toReturn;
			}
			if ("BtchBookg".equals(localName) && parser.allowChild(1, 4)) {
				BatchBookingIndicator toReturn = new BatchBookingIndicator();
				btchBookg = toReturn;
				return toReturn;
			}
			if ("PmtInfRvsl".equals(localName) && parser.allowChild(1, 5)) {
				TrueFalseIndicator toReturn = new TrueFalseIndicator();
				pmtInfRvsl = toReturn;
				return toReturn;
			}
			if ("RvslRsnInf".equals(localName) && parser.allowChild(1, 6)) {
				ReversalReasonInformation6_GBIC_2 toReturn = new ReversalReasonInformation6_GBIC_2();
				rvslRsnInf = toReturn;
				return toReturn;
			}
			// This is the only child that uses allowOrIsChild, because it is the only repeating
			// one. Each TxInf element appends a new entry to txInfs instead of replacing an
			// earlier one.
			if ("TxInf".equals(localName) && parser.allowOrIsChild(1, 7)) {
				PaymentTransactionInformation28_GBIC toReturn = new PaymentTransactionInformation28_GBIC();
				txInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException {
		// This checks that the mandatory children up to position 1 have been seen, so
		// OrgnlPmtInfId must be present. All the later fields may be left out.
		parser.checkLastMandatory(1);
	}

	/**
	 * The output order matches parse positions 0 to 7. The repeating TxInf list comes last, so it
	 * must stay after all the single fields.
	 */
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "RvslPmtInfId", rvslPmtInfId);
		ps.printElement(null, "OrgnlPmtInfId", orgnlPmtInfId);
		ps.printElement(null, "OrgnlNbOfTxs", orgnlNbOfTxs);
		ps.printElement(null, "OrgnlCtrlSum", orgnlCtrlSum);
		ps.printElement(null, "BtchBookg", btchBookg);
		ps.printElement(null, "PmtInfRvsl", pmtInfRvsl);
		ps.printElement(null, "RvslRsnInf", rvslRsnInf);
		ps.printElements(null, "TxInf", txInfs);
	}

}
