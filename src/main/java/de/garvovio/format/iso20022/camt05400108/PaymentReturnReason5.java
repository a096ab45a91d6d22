/*
 * Holds one payment return reason element with the children OrgnlBkTxCd, Orgtr, Rsn and repeated
 * AddtlInf. While parsing, createChild turns each recognized child tag into a new object, stores
 * it and hands it back to be filled; printValue writes the same children back out in that order.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentReturnReason5 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private BankTransactionCodeStructure4 orgnlBkTxCd;

	private PartyIdentification135 orgtr;

	private ReturnReason5Choice rsn;

	/**
	 * Starts empty and has no setter, so entries arrive through createChild in document order or
	 * through the list returned by getAddtlInfs.
	 */
	private List<Max105Text> addtlInfs = new ArrayList<Max105Text>(0);

	public BankTransactionCodeStructure4 getOrgnlBkTxCd() {
		return orgnlBkTxCd;
	}

	public void setOrgnlBkTxCd(BankTransactionCodeStructure4 orgnlBkTxCd) {
		this.orgnlBkTxCd = orgnlBkTxCd;
	}

	public PartyIdentification135 getOrgtr() {
		return orgtr;
	}

	public void setOrgtr(PartyIdentification135 orgtr) {
		this.orgtr = orgtr;
	}

	public ReturnReason5Choice getRsn() {
		return rsn;
	}

	public void setRsn(ReturnReason5Choice rsn) {
		this.rsn = rsn;
	}

	public List<Max105Text> getAddtlInfs() {
		return addtlInfs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException {
		// Only children in the parent's namespace are matched; the last number passed to the
		// parser follows the child order 0 to 3 that printValue also uses.
		if(parser.isParentUri(uri)) {
			if("OrgnlBkTxCd".equals(localName) && parser.allowChild(0)) {
				return orgnlBkTxCd = new BankTransactionCodeStructure4();
			}
			if("Orgtr".equals(localName) && parser.allowChild(-1,1)) {
				return orgtr = new PartyIdentification135();
			}
			if("Rsn".equals(localName) && parser.allowChild(-1,2)) {
				return rsn = new ReturnReason5Choice();
			}
			// Each matching AddtlInf adds a new list entry instead of replacing a field.
			if("AddtlInf".equals(localName) && parser.allowOrIsChild(-1,3)) {
				Max105Text toReturn = new Max105Text();
				addtlInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "OrgnlBkTxCd", orgnlBkTxCd);
		ps.printElement(null, "Orgtr", orgtr);
		ps.printElement(null, "Rsn", rsn);
		ps.printElements(null, "AddtlInf", addtlInfs);
	}
}
