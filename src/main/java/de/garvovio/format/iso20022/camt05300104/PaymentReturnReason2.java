/*
 * Models a return-reason element with single children OrgnlBkTxCd, Orgtr and Rsn, followed by any
 * number of AddtlInf entries. createChild stores each single child in its field and appends every
 * AddtlInf to a list, returning the new object each time for the parser to fill. printValue writes
 * them back in order, the list through printElements.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PaymentReturnReason2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	private BankTransactionCodeStructure4 orgnlBkTxCd;
	public BankTransactionCodeStructure4 getOrgnlBkTxCd() { return orgnlBkTxCd; }
	public void setOrgnlBkTxCd(BankTransactionCodeStructure4 orgnlBkTxCd) { this.orgnlBkTxCd = orgnlBkTxCd; }
	
	private PartyIdentification43 orgtr;
	public PartyIdentification43 getOrgtr() { return orgtr; }
	public void setOrgtr(PartyIdentification43 orgtr) { this.orgtr = orgtr; }
	
	private ReturnReason5Choice rsn;
	public ReturnReason5Choice getRsn() { return rsn; }
	public void setRsn(ReturnReason5Choice rsn) { this.rsn = rsn; }
	
	/**
	 * Starts empty and has no setter: the getter returns this same list, so callers add entries to
	 * it directly, and entries keep the order in which they were parsed or added.
	 */
	private List<Max105Text> addtlInfs = new ArrayList<Max105Text>(0);
	public List<Max105Text> getAddtlInfs() { return addtlInfs; }
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri))
			if ("OrgnlBkTxCd".equals(localName) && parser.allowChild(0)) return orgnlBkTxCd = new BankTransactionCodeStructure4();
			else if ("Orgtr".equals(localName) && parser.allowChild(-1, 1)) return orgtr = new PartyIdentification43();
			else if ("Rsn".equals(localName) && parser.allowChild(-1, 2)) return rsn = new ReturnReason5Choice();
			else if ("AddtlInf".equals(localName) && parser.allowOrIsChild(-1, 3)) { Max105Text toReturn = new Max105Text(); addtlInfs.add(toReturn); return toReturn; }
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
