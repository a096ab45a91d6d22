/*
 * Holds the parties of a transaction. There are six PartyIdentification43 fields, two
 * CashAccount24 account fields (DbtrAcct and CdtrAcct), and a list of ProprietaryParty3 entries.
 * During parsing, the parser calls createChild for each child tag and fills the fresh instance it
 * returns. printValue writes the children back in the same order that createChild checks them, and
 * the setters allow building the element in code instead.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class TransactionParties3 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	//
	// InitgPty
	private PartyIdentification43 initgPty;
	public PartyIdentification43 getInitgPty() { return this.initgPty; }
	
	/**
	 * Sets the initgPty property to this instance.
	 * @param pInitgPty
	 */
	public void setInitgPty(final PartyIdentification43 pInitgPty) { this.initgPty = pInitgPty; }
	
	//
	// Dbtr
	private PartyIdentification43 dbtr;
	public PartyIdentification43 getDbtr() { return this.dbtr; }
	
	/**
	 * Sets the dbtr property to this instance.
	 * @param pDbtr
	 */
	public void setDbtr(final PartyIdentification43 pDbtr) { this.dbtr = pDbtr; }
	
	//
	// DbtrAcct
	private CashAccount24 dbtrAcct;
	public CashAccount24 getDbtrAcct() { return this.dbtrAcct; }
	
	/**
	 * Sets the dbtrAcct property to this instance.
	 * @param pDbtrAcct
	 */
	public void setDbtrAcct(final CashAccount24 pDbtrAcct) { this.dbtrAcct = pDbtrAcct; }
	
	//
	// UltmtDbtr
	private PartyIdentification43 ultmtDbtr;
	public PartyIdentification43 getUltmtDbtr() { return this.ultmtDbtr; }
	
	/**
	 * Sets the ultmtDbtr property to this instance.
	 * @param pUltmtDbtr
	 */
	public void setUltmtDbtr(final PartyIdentification43 pUltmtDbtr) { this.ultmtDbtr = pUltmtDbtr; }
	
	//
	// Cdtr
	private PartyIdentification43 cdtr;
	public PartyIdentification43 getCdtr() { return this.cdtr; }
	
	/**
	 * Sets the cdtr property to this instance.
	 * @param pCdtr
	 */
	public void setCdtr(final PartyIdentification43 pCdtr) { this.cdtr = pCdtr; }
	
	//
	// CdtrAcct
	private CashAccount24 cdtrAcct;
	public CashAccount24 getCdtrAcct() { return this.cdtrAcct; }
	
	/**
	 * Sets the cdtrAcct property to this instance.
	 * @param pCdtrAcct
	 */
	public void setCdtrAcct(final CashAccount24 pCdtrAcct) { this.cdtrAcct = pCdtrAcct; }
	
	//
	// UltmtCdtr
	private PartyIdentification43 ultmtCdtr;
	public PartyIdentification43 getUltmtCdtr() { return this.ultmtCdtr; }
	
	/**
	 * Sets the ultmtCdtr property to this instance.
	 * @param pUltmtCdtr
	 */
	public void setUltmtCdtr(final PartyIdentification43 pUltmtCdtr) { this.ultmtCdtr = pUltmtCdtr; }
	
	//
	// TradgPty
	private PartyIdentification43 tradgPty;
	public PartyIdentification43 getTradgPty() { return this.tradgPty; }
	
	/**
	 * Sets the tradgPty property to this instance.
	 * @param pTradgPty
	 */
	public void setTradgPty(final PartyIdentification43 pTradgPty) { this.tradgPty = pTradgPty; }
	
	//
	// Prtry
	private List<ProprietaryParty3> prtrys = new ArrayList<ProprietaryParty3>(0);
	/**
	 * Returns the live list, not a copy; it starts empty and has no setter, so it is never null.
	 */
	public List<ProprietaryParty3> getPrtrys() { return this.prtrys; }
	
	/**
	 * Picks the field by tag name and checks it against the parser at a fixed index from 0 to 8.
	 * Example: DbtrAcct is checked at index 2 and yields a CashAccount24, while Dbtr at index 1
	 * yields a PartyIdentification43. A tag that does not match, or that the parser refuses,
	 * returns null.
	 */
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		// Children from another namespace are never mapped and fall through to null.
		if (parser.isParentUri(uri)) {
			// Each single-valued branch overwrites its field, so an accepted repeat keeps only the
			// last instance.
			if ("InitgPty".equals(localName) && parser.allowChild(0)) {
				return this.initgPty = new PartyIdentification43();
			} else if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) {
				return this.dbtr = new PartyIdentification43();
			} else if ("DbtrAcct".equals(localName) && parser.allowChild(-1, 2)) {
				return this.dbtrAcct = new CashAccount24();
			} else if ("UltmtDbtr".equals(localName) && parser.allowChild(-1, 3)) {
				return this.ultmtDbtr = new PartyIdentification43();
			} else if ("Cdtr".equals(localName) && parser.allowChild(-1, 4)) {
				return this.cdtr = new PartyIdentification43();
			} else if ("CdtrAcct".equals(localName) && parser.allowChild(-1, 5)) {
				return this.cdtrAcct = new CashAccount24();
			} else if ("UltmtCdtr".equals(localName) && parser.allowChild(-1, 6)) {
				return this.ultmtCdtr = new PartyIdentification43();
			} else if ("TradgPty".equals(localName) && parser.allowChild(-1, 7)) {
				return this.tradgPty = new PartyIdentification43();
			} else if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 8)) {
				final ProprietaryParty3 toReturn = new ProprietaryParty3();
				this.prtrys.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}
	
	/**
	 * Keeps the same order as the createChild indices; both must change together.
	 */
	@Override
	protected void printValue(final EbicsPrintStream ps) {
		ps.printElement(null, "InitgPty", this.initgPty);
		ps.printElement(null, "Dbtr", this.dbtr);
		ps.printElement(null, "DbtrAcct", this.dbtrAcct);
		ps.printElement(null, "UltmtDbtr", this.ultmtDbtr);
		ps.printElement(null, "Cdtr", this.cdtr);
		ps.printElement(null, "CdtrAcct", this.cdtrAcct);
		ps.printElement(null, "UltmtCdtr", this.ultmtCdtr);
		ps.printElement(null, "TradgPty", this.tradgPty);
		ps.printElements(null, "Prtry", this.prtrys);
	}
}
