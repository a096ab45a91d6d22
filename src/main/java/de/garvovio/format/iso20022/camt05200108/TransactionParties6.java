package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * @xsd.class name="TransactionParties6" javaDoc=""
 * @xsd.type name="TransactionParties6"
 */
public class TransactionParties6 extends EbicsElement {
	/**
	 * @xsd.ignored
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Party who initiates the transfer of funds.
	 * 
	 * @return the initgPty
	 * @xsd.element name="InitgPty" type="Party40Choice" minOccurs="0" maxOccurs="1" javaDoc="Party who initiates the transfer of funds."
	 */
	public Party40Choice getInitgPty() {
		return this.initgPty;
	}

	/**
	 * Party who initiates the transfer of funds.
	 * 
	 * @param initgPty the initgPty to set
	 */
	public void setInitgPty(Party40Choice initgPty) {
		this.initgPty = initgPty;
	}

	/**
	 * Party ultimately responsible for the payment.
	 * 
	 * @return the dbtr
	 * @xsd.element name="Dbtr" type="Party40Choice" minOccurs="0" maxOccurs="1" javaDoc="Party ultimately responsible for the payment."
	 */
	public Party40Choice getDbtr() {
		return this.dbtr;
	}

	/**
	 * Party ultimately responsible for the payment.
	 * 
	 * @param dbtr the dbtr to set
	 */
	public void setDbtr(Party40Choice dbtr) {
		this.dbtr = dbtr;
	}

	/**
	 * Identifies the account of the debtor to which a debit entry is made as a result of the transaction.
	 * 
	 * @return the dbtrAcct
	 * @xsd.element name="DbtrAcct" type="CashAccount38" minOccurs="0" maxOccurs="1" javaDoc="Identifies the account of the debtor to which a debit entry is made as a result of the transaction."
	 */
	public CashAccount38 getDbtrAcct() {
		return this.dbtrAcct;
	}

	/**
	 * Identifies the account of the debtor to which a debit entry is made as a result of the transaction.
	 * 
	 * @param dbtrAcct the dbtrAcct to set
	 */
	public void setDbtrAcct(CashAccount38 dbtrAcct) {
		this.dbtrAcct = dbtrAcct;
	}

	/**
	 * Ultimate party that owes an amount of money to the (ultimate) creditor.
	 * 
	 * @return the ultmtDbtr
	 * @xsd.element name="UltmtDbtr" type="Party40Choice" minOccurs="0" maxOccurs="1" javaDoc="Ultimate party that owes an amount of money to the (ultimate) creditor."
	 */
	public Party40Choice getUltmtDbtr() {
		return this.ultmtDbtr;
	}

	/**
	 * Ultimate party that owes an amount of money to the (ultimate) creditor.
	 * 
	 * @param ultmtDbtr the ultmtDbtr to set
	 */
	public void setUltmtDbtr(Party40Choice ultmtDbtr) {
		this.ultmtDbtr = ultmtDbtr;
	}

	/**
	 * Party to which an amount of money is due.
	 * 
	 * @return the cdtr
	 * @xsd.element name="Cdtr" type="Party40Choice" minOccurs="0" maxOccurs="1" javaDoc="Party to which an amount of money is due."
	 */
	public Party40Choice getCdtr() {
		return this.cdtr;
	}

	/**
	 * Party to which an amount of money is due.
	 * 
	 * @param cdtr the cdtr to set
	 */
	public void setCdtr(Party40Choice cdtr) {
		this.cdtr = cdtr;
	}

	/**
	 * Unambiguous identification of the account of the creditor to which a credit entry is posted as a result of the payment transaction.
	 * 
	 * @return the cdtrAcct
	 * @xsd.element name="CdtrAcct" type="CashAccount38" minOccurs="0" maxOccurs="1" javaDoc="Unambiguous identification of the account of the creditor to which a credit entry is posted as a result of the payment transaction."
	 */
	public CashAccount38 getCdtrAcct() {
		return this.cdtrAcct;
	}

	/**
	 * Unambiguous identification of the account of the creditor to which a credit entry is posted as a result of the payment transaction.
	 * 
	 * @param cdtrAcct the cdtrAcct to set
	 */
	public void setCdtrAcct(CashAccount38 cdtrAcct) {
		this.cdtrAcct = cdtrAcct;
	}

	/**
	 * Ultimate party to which an amount of money is due.
	 * 
	 * @return the ultmtCdtr
	 * @xsd.element name="UltmtCdtr" type="Party40Choice" minOccurs="0" maxOccurs="1" javaDoc="Ultimate party to which an amount of money is due."
	 */
	public Party40Choice getUltmtCdtr() {
		return this.ultmtCdtr;
	}

	/**
	 * Ultimate party to which an amount of money is due.
	 * 
	 * @param ultmtCdtr the ultmtCdtr to set
	 */
	public void setUltmtCdtr(Party40Choice ultmtCdtr) {
		this.ultmtCdtr = ultmtCdtr;
	}

	/**
	 * Party with whom the trade was executed.
	 * 
	 * @return the tradgPty
	 * @xsd.element name="TradgPty" type="Party40Choice" minOccurs="0" maxOccurs="1" javaDoc="Party with whom the trade was executed."
	 */
	public Party40Choice getTradgPty() {
		return this.tradgPty;
	}

	/**
	 * Party with whom the trade was executed.
	 * 
	 * @param tradgPty the tradgPty to set
	 */
	public void setTradgPty(Party40Choice tradgPty) {
		this.tradgPty = tradgPty;
	}
	
	private Party40Choice initgPty;
	private Party40Choice dbtr;
	private CashAccount38 dbtrAcct;
	private Party40Choice ultmtDbtr;
	private Party40Choice cdtr;
	private CashAccount38 cdtrAcct;
	private Party40Choice ultmtCdtr;
	private Party40Choice tradgPty;
	
	/**
	 * This element is not part of a sequence choice.
	 * 
	 * @return the prtrys
	 * @xsd.element 	name="Prtry" 
	 * 					type="ProprietaryParty5" 
	 * 					minOccurs="0" 
	 * 					maxOccurs="unbounded"
	 * 					javaDoc="Information related to the parties to the transaction."
	 */
	public List<ProprietaryParty5> getPrtrys() {
		return this.prtrys;
	}

	/**
	 * Initialised eagerly so getPrtrys never returns null.
	 */
	private List<ProprietaryParty5> prtrys = new ArrayList<ProprietaryParty5>(0); 

	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only the parent's namespace is accepted; anything else falls through to the null return.
		if (parser.isParentUri(uri)) {
			// "InitgPty" order="0"
			if ("InitgPty".equals(localName) && parser.allowChild(0)) {
				// A repeated single element overwrites the field, so only the last occurrence
				// survives.
				this.initgPty = new Party40Choice();
				return this.initgPty;
			}
			
			// "Dbtr" order="1"
			if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) {
				this.dbtr = new Party40Choice();
				return this.dbtr;
			}
			
			// "DbtrAcct" order="2"
			if ("DbtrAcct".equals(localName) && parser.allowChild(-1, 2)) {
				this.dbtrAcct = new CashAccount38();
				return this.dbtrAcct;
			}
			
			// "UltmtDbtr" order="3"
			if ("UltmtDbtr".equals(localName) && parser.allowChild(-1, 3)) {
				this.ultmtDbtr = new Party40Choice();
				return this.ultmtDbtr;
			}
			
			// "Cdtr" order="4"
			if ("Cdtr".equals(localName) && parser.allowChild(-1, 4)) {
				this.cdtr = new Party40Choice();
				return this.cdtr;
			}
			
			// "CdtrAcct" order="5"
			if ("CdtrAcct".equals(localName) && parser.allowChild(-1, 5)) {
				this.cdtrAcct = new CashAccount38();
				return this.cdtrAcct;
			}
			
			// "UltmtCdtr" order="6"
			if ("UltmtCdtr".equals(localName) && parser.allowChild(-1, 6)) {
				this.ultmtCdtr = new Party40Choice();
				return this.ultmtCdtr;
			}
			
			// "TradgPty" order="7"
			if ("TradgPty".equals(localName) && parser.allowChild(-1, 7)) {
				this.tradgPty = new Party40Choice();
				return this.tradgPty;
			}
			
			// "Prtry" order="8"
			if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 8)) {
				ProprietaryParty5 toReturn = new ProprietaryParty5();
				this.prtrys.add(toReturn);
				return toReturn;
			}
		}
		
		return null;
	}

	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output order must follow slots 0 to 8 as checked in createChild, or reparsing would
		// reject the sequence.
		ps.printElement(null, "InitgPty", this.initgPty);
		ps.printElement(null, "Dbtr", this.dbtr);
		ps.printElement(null, "DbtrAcct", this.dbtrAcct);
		ps.printElement(null, "UltmtDbtr", this.ultmtDbtr);
		ps.printElement(null, "Cdtr", this.cdtr);
		ps.printElement(null, "CdtrAcct", this.cdtrAcct);
		ps.printElement(null, "UltmtCdtr", this.ultmtCdtr);
		ps.printElement(null, "TradgPty", this.tradgPty);
		// The list is never null, so an empty one simply writes no Prtry elements.
		ps.<ProprietaryParty5>printElements(null, "Prtry", this.prtrys);
	}

}
