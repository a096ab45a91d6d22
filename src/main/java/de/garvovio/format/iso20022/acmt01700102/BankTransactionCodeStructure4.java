/*
 * Bank transaction code holder with two children, Domn at slot 0 and Prtry at slot 1. Each is
 * stored in its field as the parser creates it and printed back in that order, and setters let
 * callers fill either one for output.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class BankTransactionCodeStructure4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private de.garvovio.format.iso20022.acmt01700102.BankTransactionCodeStructure5 domn;

	public BankTransactionCodeStructure5 getDomn() {
		return domn;
	}

	public void setDomn(BankTransactionCodeStructure5 domn) {
		this.domn = domn;
	}

	private de.garvovio.format.iso20022.acmt01700102.ProprietaryBankTransactionCodeStructure1 prtry;

	public de.garvovio.format.iso20022.acmt01700102.ProprietaryBankTransactionCodeStructure1 getPrtry() {
		return prtry;
	}

	public void setPrtry(
			de.garvovio.format.iso20022.acmt01700102.ProprietaryBankTransactionCodeStructure1 prtry) {
		this.prtry = prtry;
	}

	public BankTransactionCodeStructure4() {
	}

	/**
	 * A name outside the two, or one from another namespace, returns null, so the parser gets no
	 * child object from this element.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("Domn".equals(localName) && parser.allowChild(0)) {
				return this.domn = new BankTransactionCodeStructure5();
			}
			// Prtry passes -1 with its slot 1, while Domn passes only 0.
			if ("Prtry".equals(localName) && parser.allowChild(-1, 1)) {
				return this.prtry = new ProprietaryBankTransactionCodeStructure1();
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "Domn", this.domn);
		// Prtry follows Domn, keeping the slot order that createChild checks on input.
		ps.printElement(null, "Prtry", this.prtry);
	}

}
