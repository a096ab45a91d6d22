/*
 * Records an adjustment to a document: a required amount given to the one-argument constructor,
 * plus a credit/debit code, a reason and additional text that callers set afterwards. Parsing
 * creates each child as its element name arrives and stores it in the matching field. printValue
 * writes them back in the order Amt, CdtDbtInd, Rsn, AddtlInf.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DocumentAdjustment1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private ActiveOrHistoricCurrencyAndAmount amt;
    private CreditDebitCode cdtDbtInd;
    private Max4Text rsn;
    private Max140Text addtlInf;

    public ActiveOrHistoricCurrencyAndAmount getAmt() {
        return amt;
    }
    public CreditDebitCode getCdtDbtInd() {
        return cdtDbtInd;
    }

    public void setCdtDbtInd(CreditDebitCode cdtDbtInd) {
        this.cdtDbtInd = cdtDbtInd;
    }

    public Max4Text getRsn() {
        return rsn;
    }

    public void setRsn(Max4Text rsn) {
        this.rsn = rsn;
    }

    public Max140Text getAddtlInf() {
        return addtlInf;
    }

    public void setAddtlInf(Max140Text addtlInf) {
        this.addtlInf = addtlInf;
    }

    public DocumentAdjustment1(ActiveOrHistoricCurrencyAndAmount amt) {
        super();
        this.amt = amt;
    }
    
    public DocumentAdjustment1() {
    }
    
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Amt and CdtDbtInd pass only their positions 0 and 1, while Rsn and AddtlInf pass 0
            // ahead of their positions 2 and 3. That leading 0 is the same index endElement gives
            // checkLastMandatory.
            if ("Amt".equals(localName) && parser.allowChild(0)) return amt = new ActiveOrHistoricCurrencyAndAmount();
            if ("CdtDbtInd".equals(localName) && parser.allowChild(1)) return cdtDbtInd = new CreditDebitCode();
            if ("Rsn".equals(localName) && parser.allowChild(0, 2)) return rsn = new Max4Text();
            if ("AddtlInf".equals(localName) && parser.allowChild(0, 3)) return addtlInf = new Max140Text();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // This print order must stay the same as the position numbers used in createChild.
        ps.printElement(null, "Amt", amt);
        ps.printElement(null, "CdtDbtInd", cdtDbtInd);
        ps.printElement(null, "Rsn", rsn);
        ps.printElement(null, "AddtlInf", addtlInf);
    }
}
