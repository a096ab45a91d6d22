/*
 * Represents one product entry in the camt.052 message model as an EbicsElement tree node. During
 * parsing, createChild turns each recognised child element name into a new typed object, stores it
 * in the matching field and hands it back to the parser to fill. endElement then runs the parser's
 * closing check. printValue writes the seven children back out in the same order that createChild
 * tests their names.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Product2 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * Has no setter, so it is set only through the one-argument constructor or by parsing a PdctCd
     * element.
     */
    private Max70Text pdctCd;
    public Max70Text getPdctCd() {
        return pdctCd;
    }

    private UnitOfMeasure1Code unitOfMeasr;
    public UnitOfMeasure1Code getUnitOfMeasr() {
        return unitOfMeasr;
    }

    public void setUnitOfMeasr(UnitOfMeasure1Code unitOfMeasr) {
        this.unitOfMeasr = unitOfMeasr;
    }

    private DecimalNumber pdctQty;
    public DecimalNumber getPdctQty() {
        return pdctQty;
    }

    public void setPdctQty(DecimalNumber pdctQty) {
        this.pdctQty = pdctQty;
    }

    private ImpliedCurrencyAndAmount unitPric;
    public ImpliedCurrencyAndAmount getUnitPric() {
        return unitPric;
    }

    public void setUnitPric(ImpliedCurrencyAndAmount unitPric) {
        this.unitPric = unitPric;
    }

    private ImpliedCurrencyAndAmount pdctAmt;
    public ImpliedCurrencyAndAmount getPdctAmt() {
        return pdctAmt;
    }

    public void setPdctAmt(ImpliedCurrencyAndAmount pdctAmt) {
        this.pdctAmt = pdctAmt;
    }

    private Max35Text taxTp;
    public Max35Text getTaxTp() {
        return taxTp;
    }

    public void setTaxTp(Max35Text taxTp) {
        this.taxTp = taxTp;
    }

    private Max35Text addtlPdctInf;
    public Max35Text getAddtlPdctInf() {
        return addtlPdctInf;
    }

    public void setAddtlPdctInf(Max35Text addtlPdctInf) {
        this.addtlPdctInf = addtlPdctInf;
    }

    public Product2(Max70Text pdctCd) {
        this.pdctCd = pdctCd;
    }

    /**
     * Used for parsing: every field stays null until createChild assigns it.
     */
    public Product2() {
    }

    /**
     * Each test checks the local name first, so allowChild is consulted only for a matching name.
     * If allowChild refuses, the remaining tests run, and when none succeeds null is returned with
     * no field changed.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // The assignment inside the return stores the new object before the parser fills it,
            // so getPdctCd later returns that same instance.
            if ("PdctCd".equals(localName) && parser.allowChild(0)) return pdctCd = new Max70Text();
            if ("UnitOfMeasr".equals(localName) && parser.allowChild(1)) return unitOfMeasr = new UnitOfMeasure1Code();
            if ("PdctQty".equals(localName) && parser.allowChild(0, 2)) return pdctQty = new DecimalNumber();
            if ("UnitPric".equals(localName) && parser.allowChild(0, 3)) return unitPric = new ImpliedCurrencyAndAmount();
            if ("PdctAmt".equals(localName) && parser.allowChild(0, 4)) return pdctAmt = new ImpliedCurrencyAndAmount();
            if ("TaxTp".equals(localName) && parser.allowChild(0, 5)) return taxTp = new Max35Text();
            if ("AddtlPdctInf".equals(localName) && parser.allowChild(0, 6)) return addtlPdctInf = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Writes every child with a null first argument, including fields that were never set, in the
     * same order as the tests in createChild.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "PdctCd", pdctCd);
        ps.printElement(null, "UnitOfMeasr", unitOfMeasr);
        ps.printElement(null, "PdctQty", pdctQty);
        ps.printElement(null, "UnitPric", unitPric);
        ps.printElement(null, "PdctAmt", pdctAmt);
        ps.printElement(null, "TaxTp", taxTp);
        ps.printElement(null, "AddtlPdctInf", addtlPdctInf);
    }
}
