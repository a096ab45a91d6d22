package de.garvovio.format.iso20022.camt05300102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Element for the TransactionParty2 type. It is an all-optional sequence of parties and
 * accounts, followed by repeating Prtry entries.
 */
public class TransactionParty2 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	//
	// InitgPty
	private PartyIdentification32 initgPty;
	public PartyIdentification32 getInitgPty() { return this.initgPty; }
	
	/**
	 * Sets the initgPty property to this instance.
	 * @param pInitgPty
	 */
	public void setInitgPty(final PartyIdentification32 pInitgPty) { this.initgPty = pInitgPty; }
	
	//
	// Dbtr
	private PartyIdentification32 dbtr;
	public PartyIdentification32 getDbtr() { return this.dbtr; }
	
	/**
	 * Sets the dbtr property to this instance.
	 * @param pDbtr
	 */
	public void setDbtr(final PartyIdentification32 pDbtr) { this.dbtr = pDbtr; }
	
	//
	// DbtrAcct
	private CashAccount16 dbtrAcct;
	public CashAccount16 getDbtrAcct() { return this.dbtrAcct; }
	
	/**
	 * Sets the dbtrAcct property to this instance.
	 * @param pDbtrAcct
	 */
	public void setDbtrAcct(final CashAccount16 pDbtrAcct) { this.dbtrAcct = pDbtrAcct; }
	
	//
	// UltmtDbtr
	private PartyIdentification32 ultmtDbtr;
	public PartyIdentification32 getUltmtDbtr() { return this.ultmtDbtr; }
	
	/**
	 * Sets the ultmtDbtr property to this instance.
	 * @param pUltmtDbtr
	 */
	public void setUltmtDbtr(final PartyIdentification32 pUltmtDbtr) { this.ultmtDbtr = pUltmtDbtr; }
	
	//
	// Cdtr
	private PartyIdentification32 cdtr;
	public PartyIdentification32 getCdtr() { return this.cdtr; }
	
	/**
	 * Sets the cdtr property to this instance.
	 * @param pCdtr
	 */
	public void setCdtr(final PartyIdentification32 pCdtr) { this.cdtr = pCdtr; }
	
	//
	// CdtrAcct
	private CashAccount16 cdtrAcct;
	public CashAccount16 getCdtrAcct() { return this.cdtrAcct; }
	
	/**
	 * Sets the cdtrAcct property to this instance.
	 * @param pCdtrAcct
	 */
	public void setCdtrAcct(final CashAccount16 pCdtrAcct) { this.cdtrAcct = pCdtrAcct; }
	
	//
	// UltmtCdtr
	private PartyIdentification32 ultmtCdtr;
	public PartyIdentification32 getUltmtCdtr() { return this.ultmtCdtr; }
	
	/**
	 * Sets the ultmtCdtr property to this instance.
	 * @param pUltmtCdtr
	 */
	public void setUltmtCdtr(final PartyIdentification32 pUltmtCdtr) { this.ultmtCdtr = pUltmtCdtr; }
	
	//
	// TradgPty
	private PartyIdentification32 tradgPty;
	public PartyIdentification32 getTradgPty() { return this.tradgPty; }
	
	/**
	 * Sets the tradgPty property to this instance.
	 * @param pTradgPty
	 */
	public void setTradgPty(final PartyIdentification32 pTradgPty) { this.tradgPty = pTradgPty; }
	
	//
	// Prtry
	private List<ProprietaryParty2> prtrys = new ArrayList<ProprietaryParty2>(0);
	/**
	 * The list is live and never null, so callers can add entries directly for output.
	 */
	public List<ProprietaryParty2> getPrtrys() { return this.prtrys; }
	
	/**
	 * No endElement override: all children are optional, so nothing is required when the element
	 * ends. A repeated single child that allowChild accepts replaces its field.
	 */
	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// The indexes run from 0 for InitgPty to 8 for Prtry. Debtor fields take indexes 1 to
			// 3 and creditor fields take 4 to 6, so moving a branch also means changing
			// printValue.
			if ("InitgPty".equals(localName) && parser.allowChild(0)) {
				// Assigning inside the return stores the new party and hands the same empty object
				// to the parser to fill.
				return this.initgPty = new PartyIdentification32();
			} else if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) {
				return this.dbtr = new PartyIdentification32();
			} else if ("DbtrAcct".equals(localName) && parser.allowChild(-1, 2)) {
				return this.dbtrAcct = new CashAccount16();
			} else if ("UltmtDbtr".equals(localName) && parser.allowChild(-1, 3)) {
				return this.ultmtDbtr = new PartyIdentification32();
			} else if ("Cdtr".equals(localName) && parser.allowChild(-1, 4)) {
				return this.cdtr = new PartyIdentification32();
			} else if ("CdtrAcct".equals(localName) && parser.allowChild(-1, 5)) {
				return this.cdtrAcct = new CashAccount16();
			} else if ("UltmtCdtr".equals(localName) && parser.allowChild(-1, 6)) {
				return this.ultmtCdtr = new PartyIdentification32();
			} else if ("TradgPty".equals(localName) && parser.allowChild(-1, 7)) {
				return this.tradgPty = new PartyIdentification32();
			} else if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 8)) {
				// Prtry is the only child checked with allowOrIsChild, at slot 8, and each
				// occurrence appends a new ProprietaryParty2 rather than replacing one.
				final ProprietaryParty2 toReturn = new ProprietaryParty2();
				// Appended before it is filled, so entries keep the order in which they were read.
				this.prtrys.add(toReturn);
				return toReturn;
			}
		}
		// Returned for a foreign namespace, an unknown name, or a name allowChild refuses.
		return null;
	}
	
	/**
	 * Writes slots 0 to 8 in the same order createChild accepts them; an empty prtrys list writes
	 * no Prtry.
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
