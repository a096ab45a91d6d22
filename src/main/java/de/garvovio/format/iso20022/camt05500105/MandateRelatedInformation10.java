/*
 * Carries nine child elements, from MndtId to Rsn, each with a getter and setter so instances can
 * be built by hand or filled by parsing. createChild maps each child name to its field and passes
 * a position from 0 to 8 to the parser, in the same order printValue writes them. Only MndtId uses
 * the one-argument allowChild; the other eight use the two-argument form with -1 first.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MandateRelatedInformation10 extends EbicsElement {
    private static final long serialVersionUID = 1L;
    /**
     * Field order here, the allowChild positions and the printValue order all follow one sequence;
     * a new child must get its place in all three.
     */
    private Max35Text mndtId;
    private ISODate dtOfSgntr;
    private TrueFalseIndicator amdmntInd;
    private AmendmentInformationDetails10 amdmntInfDtls;
    private Max1025Text elctrncSgntr;
    private ISODate frstColltnDt;
    private ISODate fnlColltnDt;
    private Frequency21Choice frqcy;
    private MandateSetupReason1Choice rsn;

    public Max35Text getMndtId() {
        return this.mndtId;
    }

    /**
     * Setters replace the field outright; a later parse of the same child also overwrites it
     * through createChild.
     */
    public void setMndtId(Max35Text value) {
        this.mndtId = value;
    }

    public ISODate getDtOfSgntr() {
        return this.dtOfSgntr;
    }

    public void setDtOfSgntr(ISODate value) {
        this.dtOfSgntr = value;
    }

    public TrueFalseIndicator getAmdmntInd() {
        return this.amdmntInd;
    }

    public void setAmdmntInd(TrueFalseIndicator value) {
        this.amdmntInd = value;
    }

    public AmendmentInformationDetails10 getAmdmntInfDtls() {
        return this.amdmntInfDtls;
    }

    public void setAmdmntInfDtls(AmendmentInformationDetails10 value) {
        this.amdmntInfDtls = value;
    }

    public Max1025Text getElctrncSgntr() {
        return this.elctrncSgntr;
    }

    public void setElctrncSgntr(Max1025Text value) {
        this.elctrncSgntr = value;
    }

    public ISODate getFrstColltnDt() {
        return this.frstColltnDt;
    }

    public void setFrstColltnDt(ISODate value) {
        this.frstColltnDt = value;
    }

    public ISODate getFnlColltnDt() {
        return this.fnlColltnDt;
    }

    public void setFnlColltnDt(ISODate value) {
        this.fnlColltnDt = value;
    }

    public Frequency21Choice getFrqcy() {
        return this.frqcy;
    }

    public void setFrqcy(Frequency21Choice value) {
        this.frqcy = value;
    }

    public MandateSetupReason1Choice getRsn() {
        return this.rsn;
    }

    public void setRsn(MandateSetupReason1Choice value) {
        this.rsn = value;
    }

    /**
     * Example: for MndtId followed by Frqcy, the first call assigns mndtId via allowChild(0) and
     * the second assigns frqcy via allowChild(-1, 7); an unknown name or a foreign namespace
     * returns null and leaves every field unchanged.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("MndtId".equals(localName) && parser.allowChild(0))
                return this.mndtId = new Max35Text();
            // From here each child passes -1 and its own position, 1 for DtOfSgntr up to 8 for
            // Rsn.
            if ("DtOfSgntr".equals(localName) && parser.allowChild(-1, 1))
                return this.dtOfSgntr = new ISODate();
            if ("AmdmntInd".equals(localName) && parser.allowChild(-1, 2))
                return this.amdmntInd = new TrueFalseIndicator();
            if ("AmdmntInfDtls".equals(localName) && parser.allowChild(-1, 3))
                return this.amdmntInfDtls = new AmendmentInformationDetails10();
            if ("ElctrncSgntr".equals(localName) && parser.allowChild(-1, 4))
                return this.elctrncSgntr = new Max1025Text();
            if ("FrstColltnDt".equals(localName) && parser.allowChild(-1, 5))
                return this.frstColltnDt = new ISODate();
            if ("FnlColltnDt".equals(localName) && parser.allowChild(-1, 6))
                return this.fnlColltnDt = new ISODate();
            if ("Frqcy".equals(localName) && parser.allowChild(-1, 7))
                return this.frqcy = new Frequency21Choice();
            if ("Rsn".equals(localName) && parser.allowChild(-1, 8))
                return this.rsn = new MandateSetupReason1Choice();
        }
        return null;
    }

    /**
     * Writes the children in this fixed order whatever order the setters were called in; setting
     * Rsn before MndtId still prints MndtId first.
     */
    protected void printValue(EbicsPrintStream printStream) {
        printStream.printElement(null, "MndtId", this.mndtId);
        printStream.printElement(null, "DtOfSgntr", this.dtOfSgntr);
        printStream.printElement(null, "AmdmntInd", this.amdmntInd);
        printStream.printElement(null, "AmdmntInfDtls", this.amdmntInfDtls);
        printStream.printElement(null, "ElctrncSgntr", this.elctrncSgntr);
        printStream.printElement(null, "FrstColltnDt", this.frstColltnDt);
        printStream.printElement(null, "FnlColltnDt", this.fnlColltnDt);
        printStream.printElement(null, "Frqcy", this.frqcy);
        printStream.printElement(null, "Rsn", this.rsn);
    }
}
