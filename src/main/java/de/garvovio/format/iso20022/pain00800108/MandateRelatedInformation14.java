/*
 * Models mandate details as ten optional children, MndtId through TrckgDays, each with a getter
 * and setter and no argument constructor. createChild builds a child for each recognised tag in
 * the parent namespace and stores it in the matching field. printValue writes all ten in the same
 * sequence as the parse indices. No endElement override exists, so no required-child check is
 * requested for this element.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MandateRelatedInformation14 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Like every field here, it starts null and may stay null; the only constructor is the
     * implicit no-argument one.
     */
    private Max35Text mndtId;

    public Max35Text getMndtId() {
        return mndtId;
    }

    public void setMndtId(Max35Text mndtId) {
        this.mndtId = mndtId;
    }

    private ISODate dtOfSgntr;

    public ISODate getDtOfSgntr() {
        return dtOfSgntr;
    }

    public void setDtOfSgntr(ISODate dtOfSgntr) {
        this.dtOfSgntr = dtOfSgntr;
    }

    private TrueFalseIndicator amdmntInd;

    public TrueFalseIndicator getAmdmntInd() {
        return amdmntInd;
    }

    public void setAmdmntInd(TrueFalseIndicator amdmntInd) {
        this.amdmntInd = amdmntInd;
    }

    private AmendmentInformationDetails13 amdmntInfDtls;

    public AmendmentInformationDetails13 getAmdmntInfDtls() {
        return amdmntInfDtls;
    }

    public void setAmdmntInfDtls(AmendmentInformationDetails13 amdmntInfDtls) {
        this.amdmntInfDtls = amdmntInfDtls;
    }

    /**
     * Limited by its type to Max1025Text, much longer than the Max35Text used for the identifier.
     */
    private Max1025Text elctrncSgntr;

    public Max1025Text getElctrncSgntr() {
        return elctrncSgntr;
    }

    public void setElctrncSgntr(Max1025Text elctrncSgntr) {
        this.elctrncSgntr = elctrncSgntr;
    }

    private ISODate frstColltnDt;

    public ISODate getFrstColltnDt() {
        return frstColltnDt;
    }

    public void setFrstColltnDt(ISODate frstColltnDt) {
        this.frstColltnDt = frstColltnDt;
    }

    private ISODate fnlColltnDt;

    public ISODate getFnlColltnDt() {
        return fnlColltnDt;
    }

    public void setFnlColltnDt(ISODate fnlColltnDt) {
        this.fnlColltnDt = fnlColltnDt;
    }

    private Frequency36Choice frqcy;

    public Frequency36Choice getFrqcy() {
        return frqcy;
    }

    public void setFrqcy(Frequency36Choice frqcy) {
        this.frqcy = frqcy;
    }

    private MandateSetupReason1Choice rsn;

    public MandateSetupReason1Choice getRsn() {
        return rsn;
    }

    public void setRsn(MandateSetupReason1Choice rsn) {
        this.rsn = rsn;
    }

    /**
     * Exact2NumericText, so a value such as 05 is written with both digits.
     */
    private Exact2NumericText trckgDays;

    public Exact2NumericText getTrckgDays() {
        return trckgDays;
    }

    public void setTrckgDays(Exact2NumericText trckgDays) {
        this.trckgDays = trckgDays;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws SAXException {
        if (parser.isParentUri(uri)) {
            // MndtId is the first slot and takes the single index 0.
            if ("MndtId".equals(localName) && parser.allowChild(0))
                return this.mndtId = new Max35Text();
            // Every later tag passes -1 as its first index, because no child here is required. For
            // example, a mandate whose first child is FrstColltnDt is matched with (-1, 5) without
            // any earlier tags.
            if ("DtOfSgntr".equals(localName) && parser.allowChild(-1, 1))
                return this.dtOfSgntr = new ISODate();
            if ("AmdmntInd".equals(localName) && parser.allowChild(-1, 2))
                return this.amdmntInd = new TrueFalseIndicator();
            if ("AmdmntInfDtls".equals(localName) && parser.allowChild(-1, 3))
                return this.amdmntInfDtls = new AmendmentInformationDetails13();
            if ("ElctrncSgntr".equals(localName) && parser.allowChild(-1, 4))
                return this.elctrncSgntr = new Max1025Text();
            if ("FrstColltnDt".equals(localName) && parser.allowChild(-1, 5))
                return this.frstColltnDt = new ISODate();
            if ("FnlColltnDt".equals(localName) && parser.allowChild(-1, 6))
                return this.fnlColltnDt = new ISODate();
            // Frqcy at 7 and Rsn at 8 are choice types, so their content is parsed by those
            // classes after being returned here.
            if ("Frqcy".equals(localName) && parser.allowChild(-1, 7))
                return this.frqcy = new Frequency36Choice();
            if ("Rsn".equals(localName) && parser.allowChild(-1, 8))
                return this.rsn = new MandateSetupReason1Choice();
            // TrckgDays holds the last slot, 9.
            if ("TrckgDays".equals(localName) && parser.allowChild(-1, 9))
                return this.trckgDays = new Exact2NumericText();
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // The ten calls follow the slot order 0 to 9 used in createChild, so a parsed mandate is
        // written back in the same sequence.
        ps.printElement(null, "MndtId", mndtId);
        ps.printElement(null, "DtOfSgntr", dtOfSgntr);
        ps.printElement(null, "AmdmntInd", amdmntInd);
        ps.printElement(null, "AmdmntInfDtls", amdmntInfDtls);
        ps.printElement(null, "ElctrncSgntr", elctrncSgntr);
        ps.printElement(null, "FrstColltnDt", frstColltnDt);
        ps.printElement(null, "FnlColltnDt", fnlColltnDt);
        ps.printElement(null, "Frqcy", frqcy);
        ps.printElement(null, "Rsn", rsn);
        ps.printElement(null, "TrckgDays", trckgDays);

    }

}
