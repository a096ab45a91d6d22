/*
 * Holds return-reason details: OrgnlBkTxCd, Orgtr and Rsn as single children, plus a repeatable
 * AddtlInf list. createChild matches each tag and passes the parser a position that rises in
 * schema order: 0 for the first child, then -1 paired with 1, 2 and 3. printValue writes the
 * children back in that same order.
 */
package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * 
 * This is the generated class that matches the ISO20022 element 'ReturnReasonInformation10'.
 */
public class ReturnReasonInformation10 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	private BankTransactionCodeStructure4 orgnlBkTxCd;
	private PartyIdentification32 orgtr;
	private ReturnReason5Choice rsn;
	
	public BankTransactionCodeStructure4 getOrgnlBkTxCd() {
		return orgnlBkTxCd;
	}
	
	public void setOrgnlBkTxCd(BankTransactionCodeStructure4 orgnlBkTxCd) {
		this.orgnlBkTxCd = orgnlBkTxCd;
	}
	
	public PartyIdentification32 getOrgtr() {
		return orgtr;
	}
	
	public void setOrgtr(PartyIdentification32 orgtr) {
		this.orgtr = orgtr;
	}
	
	public ReturnReason5Choice getRsn() {
		return rsn;
	}
	
	public void setRsn(ReturnReason5Choice rsn) {
		this.rsn = rsn;
	}
	
	/**
	 * The getter returns this very list, so changes callers make to it are what printValue writes.
	 * Parsing appends one entry per AddtlInf tag in document order; for example, two AddtlInf tags
	 * leave two entries.
	 */
	private List<Max105Text> addtlInfs = new ArrayList<Max105Text>(0);
	
	public List<Max105Text> getAddtlInfs() {
		return addtlInfs;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("OrgnlBkTxCd".equals(localName) && parser.allowChild(0)) return orgnlBkTxCd = new BankTransactionCodeStructure4();
			if ("Orgtr".equals(localName) && parser.allowChild(-1, 1)) return orgtr = new PartyIdentification32();
			if ("Rsn".equals(localName) && parser.allowChild(-1, 2)) return rsn = new ReturnReason5Choice();
			// The repeatable child goes through allowOrIsChild rather than allowChild, and each
			// new value is appended to the list instead of replacing a field.
			if ("AddtlInf".equals(localName) && parser.allowOrIsChild(-1, 3)) { Max105Text toReturn = new Max105Text(); addtlInfs.add(toReturn); return toReturn; };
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
