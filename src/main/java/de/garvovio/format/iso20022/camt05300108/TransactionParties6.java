package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Set of elements describing the identification of the transaction parties.
 */
public class TransactionParties6 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Party40Choice initgPty;
    private Party40Choice dbtr;
    private CashAccount38 dbtrAcct;
    private Party40Choice ultmtDbtr;
    private Party40Choice cdtr;
    private CashAccount38 cdtrAcct;
    private Party40Choice ultmtCdtr;
    private Party40Choice tradgPty;

    /**
     * Entity that initiates the transaction.
     */
    public Party40Choice getInitgPty() {
        return initgPty;
    }

    /**
     * Entity that initiates the transaction.
     */
    public void setInitgPty(Party40Choice initgPty) {
        this.initgPty = initgPty;
    }

    /**
     * Debtor object.
     */
    public Party40Choice getDbtr() {
        return dbtr;
    }

    /**
     * Debtor object.
     */
    public void setDbtr(Party40Choice dbtr) {
        this.dbtr = dbtr;
    }

    /**
     * Debtor account.
     */
    public CashAccount38 getDbtrAcct() {
        return dbtrAcct;
    }

    /**
     * Debtor account.
     */
    public void setDbtrAcct(CashAccount38 dbtrAcct) {
        this.dbtrAcct = dbtrAcct;
    }

    /**
     * Ultimate party that owes an amount of money to the creditor.
     */
    public Party40Choice getUltmtDbtr() {
        return ultmtDbtr;
    }

    /**
     * Ultimate party that owes an amount of money to the creditor.
     */
    public void setUltmtDbtr(Party40Choice ultmtDbtr) {
        this.ultmtDbtr = ultmtDbtr;
    }

    /**
     * Creditor object.
     */
    public Party40Choice getCdtr() {
        return cdtr;
    }

    /**
     * Creditor object.
     */
    public void setCdtr(Party40Choice cdtr) {
        this.cdtr = cdtr;
    }

    /**
     * Creditor account.
     */
    public CashAccount38 getCdtrAcct() {
        return cdtrAcct;
    }

    /**
     * Creditor account.
     */
    public void setCdtrAcct(CashAccount38 cdtrAcct) {
        this.cdtrAcct = cdtrAcct;
    }

    /**
     * Ultimate party to which an amount of money is due.
     */
    public Party40Choice getUltmtCdtr() {
        return ultmtCdtr;
    }

    /**
     * Ultimate party to which an amount of money is due.
     */
    public void setUltmtCdtr(Party40Choice ultmtCdtr) {
        this.ultmtCdtr = ultmtCdtr;
    }

    /**
     * Party that is at the origin of the transaction in a trading context.
     * 
     * <p>
     * Optional
     */
    public Party40Choice getTradgPty() {
        return tradgPty;
    }

    /**
     * Party that is at the origin of the transaction in a trading context.
     * 
     * <p>
     * Optional
     */
    public void setTradgPty(Party40Choice tradgPty) {
        this.tradgPty = tradgPty;
    }

    /**
     * Starts empty rather than null, so callers can add entries or iterate without a null check;
     * the getter returns the live list.
     */
    private List<ProprietaryParty5> prtrys = new ArrayList<ProprietaryParty5>(0);

    /**
     * Proprietary representation of the parties involved in the transaction.
     */
    public List<ProprietaryParty5> getPrtrys() {
        return prtrys;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // Elements from another namespace are never matched here and fall through to null.
        if (parser.isParentUri(uri)) {
            if ("InitgPty".equals(localName) && parser.allowChild(0)) {
                return initgPty = new Party40Choice();
            }
            // Every field after InitgPty passes -1 with its position, so each may be skipped while
            // the order is still enforced.
            if ("Dbtr".equals(localName) && parser.allowChild(-1, 1)) {
                return dbtr = new Party40Choice();
            }
            if ("DbtrAcct".equals(localName) && parser.allowChild(-1, 2)) {
                return dbtrAcct = new CashAccount38();
            }
            if ("UltmtDbtr".equals(localName) && parser.allowChild(-1, 3)) {
                return ultmtDbtr = new Party40Choice();
            }
            if ("Cdtr".equals(localName) && parser.allowChild(-1, 4)) {
                return cdtr = new Party40Choice();
            }
            if ("CdtrAcct".equals(localName) && parser.allowChild(-1, 5)) {
                return cdtrAcct = new CashAccount38();
            }
            if ("UltmtCdtr".equals(localName) && parser.allowChild(-1, 6)) {
                return ultmtCdtr = new Party40Choice();
            }
            if ("TradgPty".equals(localName) && parser.allowChild(-1, 7)) {
                return tradgPty = new Party40Choice();
            }
            // allowOrIsChild lets Prtry repeat at position 8; each occurrence appends a new entry
            // in document order.
            if ("Prtry".equals(localName) && parser.allowOrIsChild(-1, 8)) {
                ProprietaryParty5 toReturn = new ProprietaryParty5();
                prtrys.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Printing order matches the order createChild accepts, so the output keeps the sequence
        // the parser requires.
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
