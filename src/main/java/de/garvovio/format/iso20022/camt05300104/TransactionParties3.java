/*
 * Holds the parties of a transaction, a list of proprietary parties and these single fields:
 * initiating party, debtor, creditor, their cash accounts, ultimate debtor and creditor, and a
 * trading party. Parsing goes through createChild, which matches child names in the parent
 * namespace, then stores a new PartyIdentification43 or CashAccount24 in the matching field and
 * returns it for filling. printValue writes the same fields back in the same order.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionParties3 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private PartyIdentification43 initgPty;

	public PartyIdentification43 getInitgPty() {
		return initgPty;
	}

	public void setInitgPty(PartyIdentification43 initgPty) {
		this.initgPty = initgPty;
	}

	private PartyIdentification43 dbtr;

	public PartyIdentification43 getDbtr() {
		return dbtr;
	}

	public void setDbtr(PartyIdentification43 dbtr) {
		this.dbtr = dbtr;
	}

	private CashAccount24 dbtrAcct;

	public CashAccount24 getDbtrAcct() {
		return dbtrAcct;
	}

	public void setDbtrAcct(CashAccount24 dbtrAcct) {
		this.dbtrAcct = dbtrAcct;
	}

	private PartyIdentification43 ultmtDbtr;

	public PartyIdentification43 getUltmtDbtr() {
		return ultmtDbtr;
	}

	public void setUltmtDbtr(PartyIdentification43 ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	private PartyIdentification43 cdtr;

	public PartyIdentification43 getCdtr() {
		return cdtr;
	}

	public void setCdtr(PartyIdentification43 cdtr) {
		this.cdtr = cdtr;
	}

	private CashAccount24 cdtrAcct;

	public CashAccount24 getCdtrAcct() {
		return cdtrAcct;
	}

	public void setCdtrAcct(CashAccount24 cdtrAcct) {
		this.cdtrAcct = cdtrAcct;
	}

	private PartyIdentification43 ultmtCdtr;

	public PartyIdentification43 getUltmtCdtr() {
		return ultmtCdtr;
	}

	public void setUltmtCdtr(PartyIdentification43 ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}

	private PartyIdentification43 tradgPty;

	public PartyIdentification43 getTradgPty() {
		return tradgPty;
	}

	public void setTradgPty(PartyIdentification43 tradgPty) {
		this.tradgPty = tradgPty;
	}

	/**
	 * Initialised empty so it is never null; parsing only appends to it.
	 */
	private List<ProprietaryParty3> prtrys = new ArrayList<>(0);

	public List<ProprietaryParty3> getPrtrys() {
		return prtrys;
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The positions passed to allowChild go from 0 for InitgPty to 7 for TradgPty and match
		// the print order; names that do not match or are not allowed return null.
		if(parser.isParentUri(uri)) {
			if("InitgPty".equals(localName) && parser.allowChild(0))
				return initgPty = new PartyIdentification43();
			if("Dbtr".equals(localName) && parser.allowChild(-1, 1))
				return dbtr = new PartyIdentification43();
			// The account children DbtrAcct and CdtrAcct create CashAccount24, while every party
			// child creates PartyIdentification43.
			if("DbtrAcct".equals(localName) && parser.allowChild(-1, 2))
				return dbtrAcct = new CashAccount24();
			if("UltmtDbtr".equals(localName) && parser.allowChild(-1, 3))
				return ultmtDbtr = new PartyIdentification43();
			if("Cdtr".equals(localName) && parser.allowChild(-1, 4))
				return cdtr = new PartyIdentification43();
			if("CdtrAcct".equals(localName) && parser.allowChild(-1, 5))
				return cdtrAcct = new CashAccount24();
			if("UltmtCdtr".equals(localName) && parser.allowChild(-1, 6))
				return ultmtCdtr = new PartyIdentification43();
			if("TradgPty".equals(localName) && parser.allowChild(-1, 7))
				return tradgPty = new PartyIdentification43();
			// Position 8 is the only repeating one: each accepted Prtry appends a new
			// ProprietaryParty3 rather than replacing a field.
			if("Prtry".equals(localName) && parser.allowOrIsChild(-1, 8)) {
				ProprietaryParty3 toReturn = new ProprietaryParty3();
				prtrys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The order here mirrors the positions in createChild, from InitgPty through TradgPty,
		// followed by every Prtry entry.
		ps.printElement(null, "InitgPty", initgPty);
		ps.printElement(null, "Dbtr", dbtr);
		ps.printElement(null, "DbtrAcct", dbtrAcct);
		ps.printElement(null, "UltmtDbtr", ultmtDbtr);
		ps.printElement(null, "Cdtr", cdtr);
		ps.printElement(null, "CdtrAcct", cdtrAcct);
		ps.printElement(null, "UltmtCdtr", ultmtCdtr);
		ps.printElement(null, "TradgPty", tradgPty);
		ps.printElements(null, "Prtry", prtrys);
	}
}
