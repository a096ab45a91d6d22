/*
 * Holds the optional parties and accounts of a transaction plus a repeating list of proprietary
 * parties, filled while XML is parsed and written back in a fixed order. createChild checks with
 * the parser that a child element fits its position, creates a PartyIdentification43 or
 * CashAccount24 for it, stores it and returns it to be filled. printValue writes the same names in
 * the same order, with debtor and creditor each given as party, account and ultimate party, and
 * the position numbers in createChild follow that print order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Provides further details of entities involved in the transaction.
 */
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
     * No setter; entries are added through the list returned by getPrtrys or by parsing, starting
     * from an empty list.
     */
    private List<ProprietaryParty3> prtrys = new ArrayList<ProprietaryParty3>(0);

    public List<ProprietaryParty3> getPrtrys() {
        return prtrys;
    }

    /**
     * {@inheritDoc}
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
    throws SAXException {
        // Elements from another namespace skip every branch and lead to the null return.
        if (parser.isParentUri(uri)) {
            if ("InitgPty".equals(localName)) {
                // InitgPty is position 0 and uses the single-argument form; each following element
                // passes -1 with its own position, such as 4 for Cdtr, the fifth element written.
                if (parser.allowChild(0)) {
                    return this.initgPty = new PartyIdentification43();
                }
            } else if ("Dbtr".equals(localName)) {
                if (parser.allowChild(-1, 1)) {
                    return this.dbtr = new PartyIdentification43();
                }
            } else if ("DbtrAcct".equals(localName)) {
                if (parser.allowChild(-1, 2)) {
                    // DbtrAcct and CdtrAcct are the only elements that become CashAccount24; every
                    // other single field is a PartyIdentification43.
                    return this.dbtrAcct = new CashAccount24();
                }
            } else if ("UltmtDbtr".equals(localName)) {
                if (parser.allowChild(-1, 3)) {
                    return this.ultmtDbtr = new PartyIdentification43();
                }
            } else if ("Cdtr".equals(localName)) {
                if (parser.allowChild(-1, 4)) {
                    return this.cdtr = new PartyIdentification43();
                }
            } else if ("CdtrAcct".equals(localName)) {
                if (parser.allowChild(-1, 5)) {
                    return this.cdtrAcct = new CashAccount24();
                }
            } else if ("UltmtCdtr".equals(localName)) {
                if (parser.allowChild(-1, 6)) {
                    return this.ultmtCdtr = new PartyIdentification43();
                }
            } else if ("TradgPty".equals(localName)) {
                if (parser.allowChild(-1, 7)) {
                    return this.tradgPty = new PartyIdentification43();
                }
            } else if ("Prtry".equals(localName)) {
                // Prtry at position 8 is the one repeating element, so each accepted occurrence
                // appends a new ProprietaryParty3 instead of replacing a field.
                if (parser.allowOrIsChild(-1, 8)) {
                    ProprietaryParty3 toReturn = new ProprietaryParty3();
                    this.prtrys.add(toReturn);
                    
                    return toReturn;
                }
            }
        }
        // Returned when the name is unknown or the parser declines the element at this position.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    protected void printValue(EbicsPrintStream ps){
        ps.printElement(null, "InitgPty", this.initgPty);
        ps.printElement(null, "Dbtr", this.dbtr);
        ps.printElement(null, "DbtrAcct", this.dbtrAcct);
        ps.printElement(null, "UltmtDbtr", this.ultmtDbtr);
        ps.printElement(null, "Cdtr", this.cdtr);
        ps.printElement(null, "CdtrAcct", this.cdtrAcct);
        ps.printElement(null, "UltmtCdtr", this.ultmtCdtr);
        ps.printElement(null, "TradgPty", this.tradgPty);
        // Proprietary parties are written last, one Prtry element per list entry.
        ps.printElements(null, "Prtry", this.prtrys);
    }

}
