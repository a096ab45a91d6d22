/*
 * Holds the charges of one payment as the sequence amount (Amt), agent (Agt) and optional charge
 * type (Tp). Parsing fills each field as createChild meets its element, and printValue writes them
 * back in the same order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

//R: Provides information on the charges related to the payment transaction.
public class Charges3 extends EbicsElement {
	/**
	 * Amt and Agt are mandatory; the charge type Tp is optional.
	 */
	private static final long serialVersionUID = 1L;

	private ActiveOrHistoricCurrencyAndAmount amt;

	public ActiveOrHistoricCurrencyAndAmount getAmt() {
		return amt;
	}

	private BranchAndFinancialInstitutionIdentification5 agt;

	public BranchAndFinancialInstitutionIdentification5 getAgt() {
		return agt;
	}

	private ChargeType3Choice tp;

	public ChargeType3Choice getTp() {
		return tp;
	}

	public void setTp(ChargeType3Choice tp) {
		this.tp = tp;
	}

	/**
	 * Takes only the two required members; a charge type is added afterwards with setTp.
	 */
	public Charges3(ActiveOrHistoricCurrencyAndAmount amt, BranchAndFinancialInstitutionIdentification5 agt) {
		this.amt = amt;
		this.agt = agt;
	}

	public Charges3() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Sequence is Amt, Agt, Tp, at indexes 0 to 2.
			if ("Amt".equals(localName) && parser.allowChild(0)) {
				return amt = new ActiveOrHistoricCurrencyAndAmount();
			}
			if ("Agt".equals(localName) && parser.allowChild(1)) {
				return agt = new BranchAndFinancialInstitutionIdentification5();
			}
			if ("Tp".equals(localName) && parser.allowChild(2)) {
				return tp = new ChargeType3Choice();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Index 1 is Agt, the last required member, so a document without Tp still passes this
		// check.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// This order must follow the sequence indexes used in createChild.
		ps.printElement(null, "Amt", amt);
		ps.printElement(null, "Agt", agt);
		ps.printElement(null, "Tp", tp);
	}
}
