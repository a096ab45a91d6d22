/*
 * Maps a product element with seven child elements to fields. During parsing, createChild makes an
 * empty child object for each recognised child name and stores it in the matching field,
 * endElement checks mandatory content when the element closes, and printValue writes the fields
 * back out in a fixed order. Only the product code is set by the non-empty constructor; every
 * other field is optional and has both a getter and a setter.
 */
package de.garvovio.format.iso20022.camt05200104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Product2 extends EbicsElement {
    private static final long serialVersionUID = 1;

    /**
     * This is the only field without a setter; it is set either through the constructor or by
     * parsing.
     */
    private Max70Text pdctCd;
    private UnitOfMeasure1Code unitOfMeasr;
    private DecimalNumber pdctQty;
    private ImpliedCurrencyAndAmount unitPric;
    private ImpliedCurrencyAndAmount pdctAmt;
    private Max35Text taxTp;
    private Max35Text addtlPdctInf;

    public Max70Text getPdctCd() {
        return pdctCd;
    }

    public UnitOfMeasure1Code getUnitOfMeasr() {
        return unitOfMeasr;
    }

    public void setUnitOfMeasr(UnitOfMeasure1Code unitOfMeasr) {
        this.unitOfMeasr = unitOfMeasr;
    }

    public DecimalNumber getPdctQty() {
        return pdctQty;
    }

    public void setPdctQty(DecimalNumber pdctQty) {
        this.pdctQty = pdctQty;
    }

    public ImpliedCurrencyAndAmount getUnitPric() {
        return unitPric;
    }

    public void setUnitPric(ImpliedCurrencyAndAmount unitPric) {
        this.unitPric = unitPric;
    }

    public ImpliedCurrencyAndAmount getPdctAmt() {
        return pdctAmt;
    }

    public void setPdctAmt(ImpliedCurrencyAndAmount pdctAmt) {
        this.pdctAmt = pdctAmt;
    }

    public Max35Text getTaxTp() {
        return taxTp;
    }

    public void setTaxTp(Max35Text taxTp) {
        this.taxTp = taxTp;
    }

    public Max35Text getAddtlPdctInf() {
        return addtlPdctInf;
    }

    public void setAddtlPdctInf(Max35Text addtlPdctInf) {
        this.addtlPdctInf = addtlPdctInf;
    }

    public Product2(Max70Text pdctCd) {
        this.pdctCd = pdctCd;
    }

    public Product2() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        // A child from another namespace, with an unknown name, or refused by allowChild falls
        // through to null and leaves every field untouched.
        if(parser.isParentUri(uri))
        {
            // Each branch assigns the new, still empty child to its field before returning it, so
            // the field holds the very object the parser goes on to fill.
            if("PdctCd".equals(localName) && parser.allowChild(0))
                return pdctCd = new Max70Text();
            if("UnitOfMeasr".equals(localName) && parser.allowChild(1))
                return unitOfMeasr = new UnitOfMeasure1Code();
            if("PdctQty".equals(localName) && parser.allowChild(0, 2))
                return pdctQty = new DecimalNumber();
            if("UnitPric".equals(localName) && parser.allowChild(0, 3))
                return unitPric = new ImpliedCurrencyAndAmount();
            if("PdctAmt".equals(localName) && parser.allowChild(0, 4))
                return pdctAmt = new ImpliedCurrencyAndAmount();
            if("TaxTp".equals(localName) && parser.allowChild(0, 5))
                return taxTp = new Max35Text();
            if("AddtlPdctInf".equals(localName) && parser.allowChild(0, 6))
                return addtlPdctInf = new Max35Text();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the position of the product code, the one value the non-empty constructor
        // requires.
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The output order follows the createChild indices 0 to 6, so reordering these calls
        // changes the order of the elements written.
        ps.printElement(null, "PdctCd", pdctCd);
        ps.printElement(null, "UnitOfMeasr", unitOfMeasr);
        ps.printElement(null, "PdctQty", pdctQty);
        ps.printElement(null, "UnitPric", unitPric);
        ps.printElement(null, "PdctAmt", pdctAmt);
        ps.printElement(null, "TaxTp", taxTp);
        ps.printElement(null, "AddtlPdctInf", addtlPdctInf);
    }

}
