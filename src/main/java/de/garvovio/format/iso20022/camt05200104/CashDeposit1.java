/*
 * Holds one cash deposit as a note denomination, a number of notes and an amount. createChild
 * accepts them at positions 0, 1 and 2, endElement requires all three, and printValue writes them
 * in that same order.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashDeposit1 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private ActiveCurrencyAndAmount noteDnmtn;
	public ActiveCurrencyAndAmount getNoteDnmtn() {
		return noteDnmtn;
	}
	private Max15NumericText nbOfNotes;
	public Max15NumericText getNbOfNotes() {
		return nbOfNotes;
	}
	private ActiveCurrencyAndAmount amt;
	public ActiveCurrencyAndAmount getAmt() {
		return amt;
	}

	/**
	 * Sets all three fields for building a deposit in code.
	 */
	public CashDeposit1(ActiveCurrencyAndAmount noteDnmtn,
			Max15NumericText nbOfNotes, ActiveCurrencyAndAmount amt) {
		super();
		this.noteDnmtn = noteDnmtn;
		this.nbOfNotes = nbOfNotes;
		this.amt = amt;
	}

	public CashDeposit1() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Denomination and amount share the same amount type and differ only by element name
			// and position.
			if ("NoteDnmtn".equals(localName) && parser.allowChild(0))
				return noteDnmtn = new ActiveCurrencyAndAmount();
			else if ("NbOfNotes".equals(localName) && parser.allowChild(1))
				return nbOfNotes = new Max15NumericText();
			else if ("Amt".equals(localName) && parser.allowChild(2))
				return amt = new ActiveCurrencyAndAmount();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 2 is the position of Amt, so all three children are mandatory.
		parser.checkLastMandatory(2);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Order here must match positions 0 to 2 in createChild.
		ps.printElement(null, "NoteDnmtn", noteDnmtn);
		ps.printElement(null, "NbOfNotes", nbOfNotes);
		ps.printElement(null, "Amt", amt);
	}
}
