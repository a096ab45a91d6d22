/*
 * Describes one transaction being reversed: optional reversal and instruction ids, the required
 * original end-to-end id, optional original and reversed amounts, charge bearer and reason, and
 * the required original transaction reference. createChild fills the fields as their tags arrive,
 * numbering them 0 to 7 in print order. endElement checks required children up to index 7, and
 * printValue writes all eight back in the same sequence.
 */
package de.garvovio.format.dk33.pain00700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PaymentTransactionInformation28_GBIC extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/** (0..1) */
	private Max35Text rvslId;

	public Max35Text getRvslId() {
		return rvslId;
	}

	public void setRvslId(Max35Text rvslId) {
		this.rvslId = rvslId;
	}

	/** (0..1) */
	private Max35Text orgnlInstrId;

	public Max35Text getOrgnlInstrId() {
		return orgnlInstrId;
	}

	public void setOrgnlInstrId(Max35Text orgnlInstrId) {
		this.orgnlInstrId = orgnlInstrId;
	}

	/** (1) */
	private Max35Text orgnlEndToEndId;

	public Max35Text getOrgnlEndToEndId() {
		return orgnlEndToEndId;
	}

	/** (0-1) */
	private ActiveOrHistoricCurrencyAndAmount_GBIC orgnlInstdAmt;

	public ActiveOrHistoricCurrencyAndAmount_GBIC getOrgnlInstdAmt() {
		return orgnlInstdAmt;
	}

	public void setOrgnlInstdAmt(ActiveOrHistoricCurrencyAndAmount_GBIC orgnlInstdAmt) {
		this.orgnlInstdAmt = orgnlInstdAmt;
	}

	/** (0..1) */
	private ActiveOrHistoricCurrencyAndAmount_GBIC rvsdInstdAmt;

	public ActiveOrHistoricCurrencyAndAmount_GBIC getRvsdInstdAmt() {
		return rvsdInstdAmt;
	}

	public void setRvsdInstdAmt(ActiveOrHistoricCurrencyAndAmount_GBIC rvsdInstdAmt) {
		this.rvsdInstdAmt = rvsdInstdAmt;
	}

	/** (0..1) */
	private ChargeBearerType1Code chrgBr;

	public ChargeBearerType1Code getChrgBr() {
		return chrgBr;
	}

	public void setChrgBr(ChargeBearerType1Code chrgBr) {
		this.chrgBr = chrgBr;
	}

	/** (0..1) */
	private ReversalReasonInformation6_GBIC_3 rvslRsnInf;

	public ReversalReasonInformation6_GBIC_3 getRvslRsnInf() {
		return rvslRsnInf;
	}

	public void setRvslRsnInf(ReversalReasonInformation6_GBIC_3 rvslRsnInf) {
		this.rvslRsnInf = rvslRsnInf;
	}

	/** (1) */
	private OriginalTransactionReference13_GBIC orgnlTxRef;

	public OriginalTransactionReference13_GBIC getOrgnlTxRef() {
		return orgnlTxRef;
	}

	/**
	 * @param orgnlEndToEndId             (1)
	 * @param orgnlTxRef                  (1)
	 */
	public PaymentTransactionInformation28_GBIC(Max35Text orgnlEndToEndId,
			OriginalTransactionReference13_GBIC orgnlTxRef) {
		// Takes exactly the two children marked (1). Neither has a setter, so every other child is
		// set through its setter after construction.
		this.orgnlEndToEndId = orgnlEndToEndId;
		this.orgnlTxRef = orgnlTxRef;
	}

	/** default constructor for parsing */
	public PaymentTransactionInformation28_GBIC() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("RvslId".equals(localName) && parser.allowChild(0))
				return rvslId = new Max35Text();
			// Index pairs give the nearest earlier required child first and then this child's own
			// index. The first number is -1 here because RvslId before it is optional and nothing
			// earlier is required.
			if ("OrgnlInstrId".equals(localName) && parser.allowChild(-1, 1))
				return orgnlInstrId = new Max35Text();
			if ("OrgnlEndToEndId".equals(localName) && parser.allowChild(-1, 2))
				return orgnlEndToEndId = new Max35Text();
			// OrgnlInstdAmt directly follows the required OrgnlEndToEndId at 2, so it takes just
			// its own index, 3.
			if ("OrgnlInstdAmt".equals(localName) && parser.allowChild(3))
				return orgnlInstdAmt = new ActiveOrHistoricCurrencyAndAmount_GBIC();
			// From here on the first index stays 2, which is OrgnlEndToEndId, because every child
			// between it and the current one is optional. For example, ChrgBr passes 2 and 5,
			// spanning the optional 3 and 4.
			if ("RvsdInstdAmt".equals(localName) && parser.allowChild(2, 4))
				return rvsdInstdAmt = new ActiveOrHistoricCurrencyAndAmount_GBIC();
			if ("ChrgBr".equals(localName) && parser.allowChild(2, 5))
				return chrgBr = new ChargeBearerType1Code();
			if ("RvslRsnInf".equals(localName) && parser.allowChild(2, 6))
				return rvslRsnInf = new ReversalReasonInformation6_GBIC_3();
			if ("OrgnlTxRef".equals(localName) && parser.allowChild(2, 7))
				return orgnlTxRef = new OriginalTransactionReference13_GBIC();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 7 is OrgnlTxRef, the last required child. Adding or reordering children means
		// renumbering here and in createChild together.
		parser.checkLastMandatory(7);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The print order matches indices 0 to 7 from createChild, so the output follows the same
		// child sequence that parsing numbers.
		ps.printElement(null, "RvslId", rvslId);
		ps.printElement(null, "OrgnlInstrId", orgnlInstrId);
		ps.printElement(null, "OrgnlEndToEndId", orgnlEndToEndId);
		ps.printElement(null, "OrgnlInstdAmt", orgnlInstdAmt);
		ps.printElement(null, "RvsdInstdAmt", rvsdInstdAmt);
		ps.printElement(null, "ChrgBr", chrgBr);
		ps.printElement(null, "RvslRsnInf", rvslRsnInf);
		ps.printElement(null, "OrgnlTxRef", orgnlTxRef);
	}

}
