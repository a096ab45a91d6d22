/*
 * Holds one settlement instruction: a settlement method, then further elements for an account, a
 * clearing system and three agent-and-account pairs. During parsing the ElementParser calls
 * createChild for each child start tag. createChild builds the matching typed element, keeps it in
 * its field and returns it for the parser to fill. endElement runs at the closing tag. printValue
 * writes the stored children back out in the same fixed order that createChild numbers 0 to 8.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class SettlementInstruction4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * There is no setter for sttlmMtd. It is set only by the one-argument constructor or by
     * parsing.
     */
    public SettlementMethod1Code getSttlmMtd() {
        return sttlmMtd;
    }

    public CashAccount24 getSttlmAcct() {
        return sttlmAcct;
    }

    public void setSttlmAcct(CashAccount24 sttlmAcct) {
        this.sttlmAcct = sttlmAcct;
    }

    public ClearingSystemIdentification3Choice getClrSys() {
        return clrSys;
    }

    public void setClrSys(ClearingSystemIdentification3Choice clrSys) {
        this.clrSys = clrSys;
    }

    public BranchAndFinancialInstitutionIdentification5 getInstgRmbrsmntAgt() {
        return instgRmbrsmntAgt;
    }

    public void setInstgRmbrsmntAgt(BranchAndFinancialInstitutionIdentification5 instgRmbrsmntAgt) {
        this.instgRmbrsmntAgt = instgRmbrsmntAgt;
    }

    public CashAccount24 getInstgRmbrsmntAgtAcct() {
        return instgRmbrsmntAgtAcct;
    }

    public void setInstgRmbrsmntAgtAcct(CashAccount24 instgRmbrsmntAgtAcct) {
        this.instgRmbrsmntAgtAcct = instgRmbrsmntAgtAcct;
    }

    public BranchAndFinancialInstitutionIdentification5 getInstdRmbrsmntAgt() {
        return instdRmbrsmntAgt;
    }

    public void setInstdRmbrsmntAgt(BranchAndFinancialInstitutionIdentification5 instdRmbrsmntAgt) {
        this.instdRmbrsmntAgt = instdRmbrsmntAgt;
    }

    public CashAccount24 getInstdRmbrsmntAgtAcct() {
        return instdRmbrsmntAgtAcct;
    }

    public void setInstdRmbrsmntAgtAcct(CashAccount24 instdRmbrsmntAgtAcct) {
        this.instdRmbrsmntAgtAcct = instdRmbrsmntAgtAcct;
    }

    public BranchAndFinancialInstitutionIdentification5 getThrdRmbrsmntAgt() {
        return thrdRmbrsmntAgt;
    }

    public void setThrdRmbrsmntAgt(BranchAndFinancialInstitutionIdentification5 thrdRmbrsmntAgt) {
        this.thrdRmbrsmntAgt = thrdRmbrsmntAgt;
    }

    public CashAccount24 getThrdRmbrsmntAgtAcct() {
        return thrdRmbrsmntAgtAcct;
    }

    public void setThrdRmbrsmntAgtAcct(CashAccount24 thrdRmbrsmntAgtAcct) {
        this.thrdRmbrsmntAgtAcct = thrdRmbrsmntAgtAcct;
    }

    /**
     * Takes the settlement method, whose position 0 is the index endElement hands to
     * checkLastMandatory. Every other child stays null until it is set or parsed.
     */
    public SettlementInstruction4(SettlementMethod1Code sttlmMtd) {
        this.sttlmMtd = sttlmMtd;
    }

    /**
     * All fields start null here and are filled by createChild as the parser meets each child tag.
     */
    public SettlementInstruction4() {
    }

    
    private SettlementMethod1Code sttlmMtd;
    
    private CashAccount24 sttlmAcct;
    
    private ClearingSystemIdentification3Choice clrSys;
    
    private BranchAndFinancialInstitutionIdentification5 instgRmbrsmntAgt;
    
    private CashAccount24 instgRmbrsmntAgtAcct;
    
    private BranchAndFinancialInstitutionIdentification5 instdRmbrsmntAgt;
    
    private CashAccount24 instdRmbrsmntAgtAcct;
    
    private BranchAndFinancialInstitutionIdentification5 thrdRmbrsmntAgt;
    
    private CashAccount24 thrdRmbrsmntAgtAcct;

    /**
     * A child is matched by local name only when the parser reports its namespace as this
     * element's; otherwise the method returns null. Each branch passes a position to allowChild,
     * from 0 for SttlmMtd to 8 for ThrdRmbrsmntAgtAcct, matching the order printValue uses. A
     * match builds an empty child, stores it and returns it so the parser can fill it. If nothing
     * matches, null is returned and the caller decides what follows.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // SttlmMtd passes only its own position 0. Most later children pass 0 first, the same
            // index endElement checks, and then their own position.
            if("SttlmMtd".equals(localName) && parser.allowChild(0))
                return sttlmMtd = new SettlementMethod1Code();

            // SttlmAcct calls allowChild with its position 1 alone, unlike the branches after it,
            // which all pass two arguments.
            if("SttlmAcct".equals(localName) && parser.allowChild(1))
                return sttlmAcct = new CashAccount24();

            if("ClrSys".equals(localName) && parser.allowChild(0, 2))
                return clrSys = new ClearingSystemIdentification3Choice();

            // Each agent and its account take consecutive positions, e.g. InstgRmbrsmntAgt 3 and
            // InstgRmbrsmntAgtAcct 4. In that order, an agent's account comes directly after the
            // agent.
            if("InstgRmbrsmntAgt".equals(localName) && parser.allowChild(0, 3))
                return instgRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification5();

            if("InstgRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 4))
                return instgRmbrsmntAgtAcct = new CashAccount24();

            if("InstdRmbrsmntAgt".equals(localName) && parser.allowChild(0, 5))
                return instdRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification5();

            if("InstdRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 6))
                return instdRmbrsmntAgtAcct = new CashAccount24();

            if("ThrdRmbrsmntAgt".equals(localName) && parser.allowChild(0, 7))
                return thrdRmbrsmntAgt = new BranchAndFinancialInstitutionIdentification5();

            if("ThrdRmbrsmntAgtAcct".equals(localName) && parser.allowChild(0, 8))
                return thrdRmbrsmntAgtAcct = new CashAccount24();

        }

        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the SttlmMtd position, the only one checked when this element closes.
        parser.checkLastMandatory(0);
    }

    /**
     * Writes every child under its element name in the fixed order 0 to 8, passing null as the
     * first argument each time. How a null field is handled is left to EbicsPrintStream.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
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
