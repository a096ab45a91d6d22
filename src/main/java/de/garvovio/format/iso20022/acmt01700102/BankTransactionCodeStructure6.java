/*
 * Family part of a bank transaction code: a Cd family code at slot 0 and a SubFmlyCd code at slot
 * 1. Parsing fills them through createChild, while output relies on the two-argument constructor
 * because there are no setters. printValue writes Cd before SubFmlyCd.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure6 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private de.garvovio.format.iso20022.acmt01700102.ExternalBankTransactionFamily1Code cd;

	public de.garvovio.format.iso20022.acmt01700102.ExternalBankTransactionFamily1Code getCd() {
		return cd;
	}

	private de.garvovio.format.iso20022.acmt01700102.ExternalBankTransactionSubFamily1Code subFmlyCd;

	public de.garvovio.format.iso20022.acmt01700102.ExternalBankTransactionSubFamily1Code getSubFmlyCd() {
		return subFmlyCd;
	}

	/**
	 * Both codes are stored as passed, without any check.
	 */
	public BankTransactionCodeStructure6(ExternalBankTransactionFamily1Code cd,
			ExternalBankTransactionSubFamily1Code subFmlyCd) {
		this.cd = cd;
		this.subFmlyCd = subFmlyCd;
	}

	public BankTransactionCodeStructure6() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Cd".equals(localName) && parser.allowChild(0)) {
				return this.cd = new ExternalBankTransactionFamily1Code();
			}
			// SubFmlyCd is only accepted when the parser allows slot 1 at this point.
			if ("SubFmlyCd".equals(localName) && parser.allowChild(1)) {
				return this.subFmlyCd = new ExternalBankTransactionSubFamily1Code();
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Slot 1 is SubFmlyCd, given to the parser as the last mandatory index when the element
		// closes.
		parser.checkLastMandatory(1);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Cd", this.cd);
		ps.printElement(null, "SubFmlyCd", this.subFmlyCd);
	}

}
