/*
 * Holds three single-valued fields with setters, OrgnlBkTxCd, Orgtr and Rsn, plus a list of
 * AddtlInf texts exposed directly through its getter. createChild fills a single field by
 * replacing it, while each AddtlInf element appends a new Max105Text, so repeated occurrences keep
 * document order. printValue writes the single fields first and then the list through
 * printElements.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentReturnReason2 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private BankTransactionCodeStructure4 orgnlBkTxCd;

	public BankTransactionCodeStructure4 getOrgnlBkTxCd() {
		return orgnlBkTxCd;
	}

	public void setOrgnlBkTxCd(BankTransactionCodeStructure4 orgnlBkTxCd) {
		this.orgnlBkTxCd = orgnlBkTxCd;
	}

	private PartyIdentification43 orgtr;

	public PartyIdentification43 getOrgtr() {
		return orgtr;
	}

	public void setOrgtr(PartyIdentification43 orgtr) {
		this.orgtr = orgtr;
	}

	private ReturnReason5Choice rsn;

	public ReturnReason5Choice getRsn() {
		return rsn;
	}

	public void setRsn(ReturnReason5Choice rsn) {
		this.rsn = rsn;
	}

	/**
	 * Starts empty rather than null, so getAddtlInfs and printElements always receive a list; with
	 * no setter, entries are added through the list the getter returns.
	 */
	private List<Max105Text> addtlInfs = new ArrayList<Max105Text>(0);

	public List<Max105Text> getAddtlInfs() {
		return addtlInfs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("OrgnlBkTxCd".equals(localName) && parser.allowChild(0)) {
				return this.orgnlBkTxCd = new BankTransactionCodeStructure4();
			}
			if ("Orgtr".equals(localName) && parser.allowChild(-1, 1)) {
				return this.orgtr = new PartyIdentification43();
			}
			if ("Rsn".equals(localName) && parser.allowChild(-1, 2)) {
				return this.rsn = new ReturnReason5Choice();
			}
			// Uses allowOrIsChild instead of allowChild, the same call used for the repeated Othr
			// element in PersonIdentification5.
			if ("AddtlInf".equals(localName) && parser.allowOrIsChild(-1, 3)) {
				Max105Text toReturn = new Max105Text();
				// The list holds the same object that is returned, so whatever the caller puts
				// into it shows up in getAddtlInfs; two AddtlInf elements give two entries in
				// order.
				this.addtlInfs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		ps.printElement(null, "OrgnlBkTxCd", this.orgnlBkTxCd);
		ps.printElement(null, "Orgtr", this.orgtr);
		ps.printElement(null, "Rsn", this.rsn);
		ps.printElements(null, "AddtlInf", this.addtlInfs);
	}

}
