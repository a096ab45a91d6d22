/*
 * Models one ISO 20022 XML element with eight children, each kept in its own typed field and
 * reached through a getter and setter pair. While a document is parsed, createChild is called for
 * each child start tag. It builds the matching empty object, stores it in its field and returns it
 * so the parser can fill it. printValue writes the fields back in the same order that createChild
 * tests the tag names.
 */
package de.garvovio.format.iso20022.pain00800102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * ISO 20022 data type name: "MandateRelatedInformation6"
 */
public class MandateRelatedInformation6 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Every field stays null until a setter or createChild assigns it, and no field here is
     * checked for presence when the element closes.
     */
    private Max35Text mndtId;
    private ISODate dtOfSgntr;
    private TrueFalseIndicator amdmntInd;
    private AmendmentInformationDetails6 amdmntInfDtls;
    private Max1025Text elctrncSgntr;
    private ISODate frstColltnDt;
    private ISODate fnlColltnDt;
    private Frequency1Code frqcy;

    public Max35Text getMndtId() {
        return mndtId;
    }

    public void setMndtId(final Max35Text mndtId) {
        this.mndtId = mndtId;
    }

    public ISODate getDtOfSgntr() {
        return dtOfSgntr;
    }

    public void setDtOfSgntr(final ISODate dtOfSgntr) {
        this.dtOfSgntr = dtOfSgntr;
    }

    public TrueFalseIndicator getAmdmntInd() {
        return this.amdmntInd;
    }

    public void setAmdmntInd(final TrueFalseIndicator amdmntInd) {
        this.amdmntInd = amdmntInd;
    }

    public AmendmentInformationDetails6 getAmdmntInfDtls() {
        return this.amdmntInfDtls;
    }

    public void setAmdmntInfDtls(final AmendmentInformationDetails6 amdmntInfDtls) {
        this.amdmntInfDtls = amdmntInfDtls;
    }

    public Max1025Text getElctrncSgntr() {
        return this.elctrncSgntr;
    }

    public void setElctrncSgntr(final Max1025Text elctrncSgntr) {
        this.elctrncSgntr = elctrncSgntr;
    }

    public ISODate getFrstColltnDt() {
        return this.frstColltnDt;
    }

    public void setFrstColltnDt(final ISODate frstColltnDt) {
        this.frstColltnDt = frstColltnDt;
    }

    public ISODate getFnlColltnDt() {
        return this.fnlColltnDt;
    }

    public void setFnlColltnDt(final ISODate fnlColltnDt) {
        this.fnlColltnDt = fnlColltnDt;
    }

    public Frequency1Code getFrqcy() {
        return frqcy;
    }

    public void setFrqcy(final Frequency1Code frqcy) {
        this.frqcy = frqcy;
    }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName,
                                       final String name) throws SAXException {
        // Tags outside the parent's namespace return null at once, before any name is compared.
        if (!parser.isParentUri(uri))
            return null;

        // MndtId passes a single index 0, while each later child passes -1 and an index that rises
        // by one, from 1 for DtOfSgntr to 7 for Frqcy. These follow the order of the fields and of
        // printValue, so a new child must get the next index in that order.
        if ("MndtId".equals(localName) && parser.allowChild(0))
            return mndtId = new Max35Text();

        // Each match assigns and returns in one expression, so the object the parser fills is the
        // one the getter later returns.
        if ("DtOfSgntr".equals(localName) && parser.allowChild(-1, 1))
            return dtOfSgntr = new ISODate();

        if ("AmdmntInd".equals(localName) && parser.allowChild(-1, 2))
            return amdmntInd = new TrueFalseIndicator();

        if ("AmdmntInfDtls".equals(localName) && parser.allowChild(-1, 3))
            return amdmntInfDtls = new AmendmentInformationDetails6();

        if ("ElctrncSgntr".equals(localName) && parser.allowChild(-1, 4))
            return elctrncSgntr = new Max1025Text();

        if ("FrstColltnDt".equals(localName) && parser.allowChild(-1, 5))
            return frstColltnDt = new ISODate();

        if ("FnlColltnDt".equals(localName) && parser.allowChild(-1, 6))
            return fnlColltnDt = new ISODate();

        if ("Frqcy".equals(localName) && parser.allowChild(-1, 7))
            return frqcy = new Frequency1Code();

        // A name matching none of the eight tags, or one refused by allowChild, yields null.
        return null;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        // Each child is written with a null namespace and its literal tag name, in fixed field
        // order.
        ps.printElement(null, "MndtId", mndtId);
        ps.printElement(null, "DtOfSgntr", dtOfSgntr);
        ps.printElement(null, "AmdmntInd", amdmntInd);
        ps.printElement(null, "AmdmntInfDtls", amdmntInfDtls);
        ps.printElement(null, "ElctrncSgntr", elctrncSgntr);
        ps.printElement(null, "FrstColltnDt", frstColltnDt);
        ps.printElement(null, "FnlColltnDt", fnlColltnDt);
        ps.printElement(null, "Frqcy", frqcy);
    }
}
