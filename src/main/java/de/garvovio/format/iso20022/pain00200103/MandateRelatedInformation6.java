package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Sequence of mandate details where only MndtId is required; the remaining elements are optional
 * and must appear in the listed order.
 */
public class MandateRelatedInformation6 extends EbicsElement {
    /**
     * Serial
     */
    private static final long serialVersionUID = 1L;

        
    private Max35Text mndtId;

    /**
     * Can be accessed via <em>mndtId</em>.
     *
     * @return the current value
     */
    public Max35Text getMndtId() {
    return mndtId;
    }

    /**
     * Can be accessed via <em>this.mndtId</em>.
     *
     * @param mndtId the new value
     */
    public void setMndtId(Max35Text mndtId) {
    this.mndtId = mndtId;
    }

    private ISODate dtOfSgntr;

    /**
     * Can be accessed via <em>dtOfSgntr</em>.
     *
     * @return the current value
     */
    public ISODate getDtOfSgntr() {
    return dtOfSgntr;
    }

    /**
     * Can be accessed via <em>this.dtOfSgntr</em>.
     *
     * @param dtOfSgntr the new value
     */
    public void setDtOfSgntr(ISODate dtOfSgntr) {
    this.dtOfSgntr = dtOfSgntr;
    }

    private TrueFalseIndicator amdmntInd;

    /**
     * Can be accessed via <em>amdmntInd</em>.
     *
     * @return the current value
     */
    public TrueFalseIndicator getAmdmntInd() {
    return amdmntInd;
    }

    /**
     * Can be accessed via <em>this.amdmntInd</em>.
     *
     * @param amdmntInd the new value
     */
    public void setAmdmntInd(TrueFalseIndicator amdmntInd) {
    this.amdmntInd = amdmntInd;
    }

    private AmendmentInformationDetails6 amdmntInfDtls;

    /**
     * Can be accessed via <em>amdmntInfDtls</em>.
     *
     * @return the current value
     */
    public AmendmentInformationDetails6 getAmdmntInfDtls() {
    return amdmntInfDtls;
    }

    /**
     * Can be accessed via <em>this.amdmntInfDtls</em>.
     *
     * @param amdmntInfDtls the new value
     */
    public void setAmdmntInfDtls(AmendmentInformationDetails6 amdmntInfDtls) {
    this.amdmntInfDtls = amdmntInfDtls;
    }

    private Max1025Text elctrncSgntr;

    /**
     * Can be accessed via <em>elctrncSgntr</em>.
     *
     * @return the current value
     */
    public Max1025Text getElctrncSgntr() {
    return elctrncSgntr;
    }

    /**
     * Can be accessed via <em>this.elctrncSgntr</em>.
     *
     * @param elctrncSgntr the new value
     */
    public void setElctrncSgntr(Max1025Text elctrncSgntr) {
    this.elctrncSgntr = elctrncSgntr;
    }

    private ISODate frstColltnDt;

    /**
     * Can be accessed via <em>frstColltnDt</em>.
     *
     * @return the current value
     */
    public ISODate getFrstColltnDt() {
    return frstColltnDt;
    }

    /**
     * Can be accessed via <em>this.frstColltnDt</em>.
     *
     * @param frstColltnDt the new value
     */
    public void setFrstColltnDt(ISODate frstColltnDt) {
    this.frstColltnDt = frstColltnDt;
    }

    private ISODate fnlColltnDt;

    /**
     * Can be accessed via <em>fnlColltnDt</em>.
     *
     * @return the current value
     */
    public ISODate getFnlColltnDt() {
    return fnlColltnDt;
    }

    /**
     * Can be accessed via <em>this.fnlColltnDt</em>.
     *
     * @param fnlColltnDt the new value
     */
    public void setFnlColltnDt(ISODate fnlColltnDt) {
    this.fnlColltnDt = fnlColltnDt;
    }

    private Frequency1Code frqcy;

    /**
     * Can be accessed via <em>frqcy</em>.
     *
     * @return the current value
     */
    public Frequency1Code getFrqcy() {
    return frqcy;
    }

    /**
     * Can be accessed via <em>this.frqcy</em>.
     *
     * @param frqcy the new value
     */
    public void setFrqcy(Frequency1Code frqcy) {
    this.frqcy = frqcy;
    }


                    public MandateRelatedInformation6() {
        }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
        // Slot 0 is mandatory and comes first; every later child uses -1 to allow skipping the
        // slots before it.
        if("MndtId".equals(localName) && parser.allowChild(0)) {
        return mndtId = new Max35Text();
        }
        // The second argument is the slot index; the indices 1 to 7 fix the schema order, so a
        // child that comes after a higher slot is rejected.
        if("DtOfSgntr".equals(localName) && parser.allowChild(-1, 1)) {
        return dtOfSgntr = new ISODate();
        }
        if("AmdmntInd".equals(localName) && parser.allowChild(-1, 2)) {
        return amdmntInd = new TrueFalseIndicator();
        }
        if("AmdmntInfDtls".equals(localName) && parser.allowChild(-1, 3)) {
        return amdmntInfDtls = new AmendmentInformationDetails6();
        }
        if("ElctrncSgntr".equals(localName) && parser.allowChild(-1, 4)) {
        return elctrncSgntr = new Max1025Text();
        }
        if("FrstColltnDt".equals(localName) && parser.allowChild(-1, 5)) {
        return frstColltnDt = new ISODate();
        }
        if("FnlColltnDt".equals(localName) && parser.allowChild(-1, 6)) {
        return fnlColltnDt = new ISODate();
        }
        if("Frqcy".equals(localName) && parser.allowChild(-1, 7)) {
        return frqcy = new Frequency1Code();
        }
        }
        return null;
    }

    /**
     * Output order must match the slot order in createChild, otherwise printed XML would not parse
     * back.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Null fields are passed as well; the print stream is expected to skip absent optional
        // elements.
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
