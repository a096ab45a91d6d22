/*
 * Holds one payment-information entry: its cancellation id, a case, the original
 * payment-information id, a nested OriginalGroupInformation3, a transaction count, a control sum,
 * a cancellation indicator, and two repeating lists of reasons and transactions. createChild turns
 * each child in the parent namespace into a new value object, stores it or appends it to its list,
 * and returns it for the parser to fill; OrgnlGrpInf and each TxInf become objects that take their
 * own children. endElement checks the mandatory positions up to index 2, and printValue writes
 * everything back in position order.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class OriginalPaymentInstruction15 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max35Text pmtCxlId;
	public Max35Text getPmtCxlId() {
		return pmtCxlId;
	}

	public void setPmtCxlId(Max35Text pmtCxlId) {
		this.pmtCxlId = pmtCxlId;
	}

	private Case3 _case;
	public Case3 get_case() {
		return _case;
	}

	public void set_case(Case3 _case) {
		this._case = _case;
	}

	private Max35Text orgnlPmtInfId;
	public Max35Text getOrgnlPmtInfId() {
		return orgnlPmtInfId;
	}

	private OriginalGroupInformation3 orgnlGrpInf;
	public OriginalGroupInformation3 getOrgnlGrpInf() {
		return orgnlGrpInf;
	}

	public void setOrgnlGrpInf(OriginalGroupInformation3 orgnlGrpInf) {
		this.orgnlGrpInf = orgnlGrpInf;
	}

	private Max15NumericText nbOfTxs;
	public Max15NumericText getNbOfTxs() {
		return nbOfTxs;
	}

	public void setNbOfTxs(Max15NumericText nbOfTxs) {
		this.nbOfTxs = nbOfTxs;
	}

	private DecimalNumber ctrlSum;
	public DecimalNumber getCtrlSum() {
		return ctrlSum;
	}

	public void setCtrlSum(DecimalNumber ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	private GroupCancellationIndicator pmtInfCxl;
	public GroupCancellationIndicator getPmtInfCxl() {
		return pmtInfCxl;
	}

	public void setPmtInfCxl(GroupCancellationIndicator pmtInfCxl) {
		this.pmtInfCxl = pmtInfCxl;
	}

	/**
	 * Both lists start empty and the getters return the lists themselves, so code building an
	 * entry adds reasons and transactions through them.
	 */
	private List<de.garvovio.format.iso20022.camt05500105.PaymentCancellationReason2> cxlRsnInfs = new ArrayList<de.garvovio.format.iso20022.camt05500105.PaymentCancellationReason2>(0);
	public List<de.garvovio.format.iso20022.camt05500105.PaymentCancellationReason2> getCxlRsnInfs() {
		return cxlRsnInfs;
	}

	private List<de.garvovio.format.iso20022.camt05500105.PaymentTransaction61> txInfs = new ArrayList<de.garvovio.format.iso20022.camt05500105.PaymentTransaction61>(0);
	public List<de.garvovio.format.iso20022.camt05500105.PaymentTransaction61> getTxInfs() {
		return txInfs;
	}

	/**
	 * Sets only OrgnlPmtInfId, position 2, which is the index endElement passes to
	 * checkLastMandatory.
	 */
	public OriginalPaymentInstruction15(Max35Text orgnlPmtInfId) {
		this.orgnlPmtInfId = orgnlPmtInfId;
	}

	public OriginalPaymentInstruction15() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("PmtCxlId".equals(localName) && parser.allowChild(0)) {
				return pmtCxlId = new Max35Text();
			}
			// Case and OrgnlPmtInfId pass -1 as first argument, like the matching fields in
			// OriginalGroupHeader4.
			if ("Case".equals(localName) && parser.allowChild(-1, 1)) {
				return _case = new Case3();
			}
			if ("OrgnlPmtInfId".equals(localName) && parser.allowChild(-1, 2)) {
				return orgnlPmtInfId = new Max35Text();
			}
			// OrgnlGrpInf takes position 3 alone, while the fields after it pass 2 as first
			// argument and 4 to 8 as second.
			if ("OrgnlGrpInf".equals(localName) && parser.allowChild(3)) {
				return orgnlGrpInf = new OriginalGroupInformation3();
			}
			if ("NbOfTxs".equals(localName) && parser.allowChild(2, 4)) {
				return nbOfTxs = new Max15NumericText();
			}
			if ("CtrlSum".equals(localName) && parser.allowChild(2, 5)) {
				return ctrlSum = new DecimalNumber();
			}
			if ("PmtInfCxl".equals(localName) && parser.allowChild(2, 6)) {
				return pmtInfCxl = new GroupCancellationIndicator();
			}
			// Each CxlRsnInf or TxInf child appends a new object to its list, so repeats keep
			// document order; with none, the lists stay empty and printElements gets an empty
			// list.
			if ("CxlRsnInf".equals(localName) && parser.allowOrIsChild(2, 7)) {
				de.garvovio.format.iso20022.camt05500105.PaymentCancellationReason2 toReturn = new PaymentCancellationReason2();
				cxlRsnInfs.add(toReturn);
				return toReturn;
			}
			if ("TxInf".equals(localName) && parser.allowOrIsChild(2, 8)) {
				de.garvovio.format.iso20022.camt05500105.PaymentTransaction61 toReturn = new PaymentTransaction61();
				txInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 2 is OrgnlPmtInfId in createChild.
		parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Printing order mirrors positions 0 to 8 from createChild, with the two lists last.
		ps.printElement(null, "PmtCxlId", pmtCxlId);
		ps.printElement(null, "Case", _case);
		ps.printElement(null, "OrgnlPmtInfId", orgnlPmtInfId);
		ps.printElement(null, "OrgnlGrpInf", orgnlGrpInf);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "PmtInfCxl", pmtInfCxl);
		ps.printElements(null, "CxlRsnInf", cxlRsnInfs);
		ps.printElements(null, "TxInf", txInfs);
	}
}
