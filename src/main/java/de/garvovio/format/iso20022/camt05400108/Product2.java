package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Assets, usually commodities that are the object of the ancillary charge, where appropriate.
 */
public class Product2 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Code used to identify the product.
     */
    private Max70Text pdctCd;

    /**
     * Code used to identify the product.
     */
    public Max70Text getPdctCd() {
        return pdctCd;
    }

    /**
     * Unit of measurement of the product. Used to quantify the product.
     */
    private UnitOfMeasure1Code unitOfMeasr;

    /**
     * Unit of measurement of the product. Used to quantify the product.
     */
    public UnitOfMeasure1Code getUnitOfMeasr() {
        return unitOfMeasr;
    }

    /**
     * Unit of measurement of the product. Used to quantify the product.
     */
    public void setUnitOfMeasr(UnitOfMeasure1Code unitOfMeasr) {
        this.unitOfMeasr = unitOfMeasr;
    }

    /**
     * Quantity of product.
     */
    private DecimalNumber pdctQty;

    /**
     * Quantity of product.
     */
    public DecimalNumber getPdctQty() {
        return pdctQty;
    }

    /**
     * Quantity of product.
     */
    public void setPdctQty(DecimalNumber pdctQty) {
        this.pdctQty = pdctQty;
    }

    /**
     * Price charged per unit of the product.
     */
    private ImpliedCurrencyAndAmount unitPric;

    /**
     * Price charged per unit of the product.
     */
    public ImpliedCurrencyAndAmount getUnitPric() {
        return unitPric;
    }

    /**
     * Price charged per unit of the product.
     */
    public void setUnitPric(ImpliedCurrencyAndAmount unitPric) {
        this.unitPric = unitPric;
    }

    /**
     * Total amount charged for the product; total of the charged unit price multiplied by the underlying product quantity.
     */
    private ImpliedCurrencyAndAmount pdctAmt;

    /**
     * Total amount charged for the product; total of the charged unit price multiplied by the underlying product quantity.
     */
    public ImpliedCurrencyAndAmount getPdctAmt() {
        return pdctAmt;
    }

    /**
     * Total amount charged for the product; total of the charged unit price multiplied by the underlying product quantity.
     */
    public void setPdctAmt(ImpliedCurrencyAndAmount pdctAmt) {
        this.pdctAmt = pdctAmt;
    }

    /**
     * Tax category associated with the product.
     */
    private Max35Text taxTp;

    /**
     * Tax category associated with the product.
     */
    public Max35Text getTaxTp() {
        return taxTp;
    }

    /**
     * Tax category associated with the product.
     */
    public void setTaxTp(Max35Text taxTp) {
        this.taxTp = taxTp;
    }

    /**
     * Further details of the product. This is free text information.
     */
    private Max35Text addtlPdctInf;

    /**
     * Further details of the product. This is free text information.
     */
    public Max35Text getAddtlPdctInf() {
        return addtlPdctInf;
    }

    /**
     * Further details of the product. This is free text information.
     */
    public void setAddtlPdctInf(Max35Text addtlPdctInf) {
        this.addtlPdctInf = addtlPdctInf;
    }

    /**
     * Creates a new instance initialized with the given mandatory values.
     */
    public Product2(Max70Text pdctCd) {
        this.pdctCd = pdctCd;
    }

    /**
     * Creates a new instance.
     */
    public Product2() {
    }

    /**
     * PdctCd (0) and UnitOfMeasr (1) use single positions; the later elements pass 0 as their
     * first argument, which lets them follow PdctCd without UnitOfMeasr in between.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (!parser.isParentUri(uri))
            return null;

        if ("PdctCd".equals(localName) && parser.allowChild(0))
            return pdctCd = new Max70Text();

        // UnitOfMeasr is accepted only directly after PdctCd, as position 1.
        if ("UnitOfMeasr".equals(localName) && parser.allowChild(1))
            return unitOfMeasr = new UnitOfMeasure1Code();

        // Passing 0 and 2 lets PdctQty follow either PdctCd or an earlier optional sibling, so the
        // optional elements may be skipped while keeping their relative order.
        if ("PdctQty".equals(localName) && parser.allowChild(0, 2))
            return pdctQty = new DecimalNumber();

        if ("UnitPric".equals(localName) && parser.allowChild(0, 3))
            return unitPric = new ImpliedCurrencyAndAmount();

        if ("PdctAmt".equals(localName) && parser.allowChild(0, 4))
            return pdctAmt = new ImpliedCurrencyAndAmount();

        if ("TaxTp".equals(localName) && parser.allowChild(0, 5))
            return taxTp = new Max35Text();

        if ("AddtlPdctInf".equals(localName) && parser.allowChild(0, 6))
            return addtlPdctInf = new Max35Text();

        return null;
    }

    /**
     * Only PdctCd, at index 0, is mandatory; a product without a code fails at the end tag.
     */
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    /**
     * Output follows the same order as the parse positions, so a printed product parses back
     * unchanged.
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
