/*
 * Holds settlement instructions: one required settlement method, plus an optional account,
 * clearing system and three agent-and-account pairs for reimbursement. The parser drives
 * createChild once per child tag; each recognized tag creates a new object, stores it in its field
 * and returns it for filling. endElement then checks the required method, and printValue writes
 * all nine children back in schema order. Code that builds an instance directly passes the method
 * to the constructor, because there is no setter for it.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SettlementInstruction7 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * The only mandatory field and the only one without a setter. It is set either by the
     * one-argument constructor or by parsing a SttlmMtd tag.
     */
    private SettlementMethod1Code sttlmMtd; // [1..1]

    public SettlementMethod1Code getSttlmMtd() {
        return sttlmMtd;
    }

    /**
     * This and the remaining optional members stay null until parsed or set.
     */
    private CashAccount38 sttlmAcct; // [0..1]

    public CashAccount38 getSttlmAcct() {
        return sttlmAcct;
    }

    public void setSttlmAcct(CashAccount38 sttlmAcct) {
        this.sttlmAcct = sttlmAcct;
    }

    private ClearingSystemIdentification3Choice clrSys; // [0..1]

    public ClearingSystemIdentification3Choice getClrSys() {
        return clrSys;
    }

    public void setClrSys(ClearingSystemIdentification3Choice clrSys) {
        this.clrSys = clrSys;
    }

    /**
     * The three agent fields below each pair with the CashAccount38 field that follows them and
     * print right after it.
     */
    private BranchAndFinancialInstitutionIdentification6 instgRmbrsmntAgt; // [0..1]

    public BranchAndFinancialInstitutionIdentification6 getInstgRmbrsmntAgt() {
        return instgRmbrsmntAgt;
    }

    public void setInstgRmbrsmntAgt(BranchAndFinancialInstitutionIdentification6 instgRmbrsmntAgt) {
        this.instgRmbrsmntAgt = instgRmbrsmntAgt;
    }

    private CashAccount38 instgRmbrsmntAgtAcct; // [0..1]

    public CashAccount38 getInstgRmbrsmntAgtAcct() {
        return instgRmbrsmntAgtAcct;
    }

    public void setInstgRmbrsmntAgtAcct(CashAccount38 instgRmbrsmntAgtAcct) {
        this.instgRmbrsmntAgtAcct = instgRmbrsmntAgtAcct;
    }

    private BranchAndFinancialInstitutionIdentification6 instdRmbrsmntAgt; // [0..1]

    public BranchAndFinancialInstitutionIdentification6 getInstdRmbrsmntAgt() {
        return instdRmbrsmntAgt;
    }

    public void setInstdRmbrsmntAgt(BranchAndFinancialInstitutionIdentification6 instdRmbrsmntAgt) {
        this.instdRmbrsmntAgt = instdRmbrsmntAgt;
    }

    private CashAccount38 instdRmbrsmntAgtAcct; // [0..1]

    public CashAccount38 getInstdRmbrsmntAgtAcct() {
        return instdRmbrsmntAgtAcct;
    }

    public void setInstdRmbrsmntAgtAcct(CashAccount38 instdRmbrsmntAgtAcct) {
        this.instdRmbrsmntAgtAcct = instdRmbrsmntAgtAcct;
    }

    private BranchAndFinancialInstitutionIdentification6 thrdRmbrsmntAgt; // [0..1]

    public BranchAndFinancialInstitutionIdentification6 getThrdRmbrsmntAgt() {
        return thrdRmbrsmntAgt;
    }

    public void setThrdRmbrsmntAgt(BranchAndFinancialInstitutionIdentification6 thrdRmbrsmntAgt) {
        this.thrdRmbrsmntAgt = thrdRmbrsmntAgt;
    }

    private CashAccount38 thrdRmbrsmntAgtAcct; // [0..1]

    public CashAccount38 getThrdRmbrsmntAgtAcct() {
        return thrdRmbrsmntAgtAcct;
    }

    public void setThrdRmbrsmntAgtAcct(CashAccount38 thrdRmbrsmntAgtAcct) {
        this.thrdRmbrsmntAgtAcct = thrdRmbrsmntAgtAcct;
    }

    /**
     * For building an instance in code, where the required method is known up front.
     */
    public SettlementInstruction7(SettlementMethod1Code sttlmMtd) {
        this.sttlmMtd = sttlmMtd;
    }

    /**
     * Used by the parser, which fills sttlmMtd later; an instance built this way and never parsed
     * leaves the required field null.
     */
    public SettlementInstruction7() {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Names outside the parent namespace, or names the parser's allow checks refuse, return
        // null.
        if (parser.isParentUri(uri)) {
            // SttlmMtd and SttlmAcct pass one index each (0 and 1), and the rest pass (0, n) with
            // n running 2 to 8. The numbers follow the print order, so a new child needs an index
            // here and a line at the same position in printValue.
            if ("SttlmMtd".equals(localName) && parser.allowChild(0)) {
                return sttlmMtd = new SettlementMethod1Code();
            } else if ("SttlmAcct".equals(localName) && parser.allowChild(1)) {
                return sttlmAcct = new CashAccount38();
            } else if ("ClrSys".equals(localName) && parser.allowChild(0, 2)) {
                return clrSys = new ClearingSystemIdentification3Choice();
            } else if ("InstgRmbrsmntAgt".equals(localName) && parser.allowChild(0, 3)) {
                return instgRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification6();
            } else if ("InstgRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 4)) {
                return instgRmbrsmntAgtAcct = new CashAccount38();
            } else if ("InstdRmbrsmntAgt".equals(localName) && parser.allowChild(0, 5)) {
                return instdRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification6();
            } else if ("InstdRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 6)) {
                return instdRmbrsmntAgtAcct = new CashAccount38();
            } else if ("ThrdRmbrsmntAgt".equals(localName) && parser.allowChild(0, 7)) {
                return thrdRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification6();
            } else if ("ThrdRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 8)) {
                return thrdRmbrsmntAgtAcct = new CashAccount38();
            }
        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is SttlmMtd, the only [1..1] child, so this is where its presence is checked as
        // the element closes.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Keep these nine lines in the same order as the indices in createChild, so written output
        // reads back into the same fields.
        ps.printElement(null, "SttlmMtd", sttlmMtd);
        ps.printElement(null, "SttlmAcct", sttlmAcct);
        ps.printElement(null, "ClrSys", clrSys);
        ps.printElement(null, "InstgRmbrsmntAgt", instgRmbrsmntAgt);
        ps.printElement(null, "InstgRmbrsmntAgtAcct", instgRmbrsmntAgtAcct);
        ps.printElement(null, "InstdRmbrsmntAgt", instdRmbrsmntAgt);
        ps.printElement(null, "InstdRmbrsmntAgtAcct", instdRmbrsmntAgtAcct);
        ps.printElement(null, "ThrdRmbrsmntAgt", thrdRmbrsmntAgt);
        ps.printElement(null, "ThrdRmbrsmntAgtAcct", thrdRmbrsmntAgtAcct);
    }
}
