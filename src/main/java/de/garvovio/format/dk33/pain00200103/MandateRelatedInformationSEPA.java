/*
 * Holds mandate information: a mandate id, a signature date, an amendment flag, amendment details
 * and an electronic signature. Each field has a getter and setter and is set only through those
 * setters or by parsing. During parsing, createChild maps each element name to its field, creates
 * an empty typed object and returns it for the parser to fill. printValue writes the five fields
 * in the same order as their positions.
 */
package de.garvovio.format.dk33.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class MandateRelatedInformationSEPA extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private Max35Text mndtId;

    private ISODate dtOfSgntr;

    private TrueFalseIndicator amdmntInd;

    private AmendmentInformationDetailsSEPA amdmntInfDtls;

    private Max1025Text elctrncSgntr;

    public Max35Text getMndtId() {
        return mndtId;
    }

    public void setMndtId(Max35Text mndtId) {
        this.mndtId = mndtId;
    }

    public ISODate getDtOfSgntr() {
        return dtOfSgntr;
    }

    public void setDtOfSgntr(ISODate dtOfSgntr) {
        this.dtOfSgntr = dtOfSgntr;
    }

    public TrueFalseIndicator getAmdmntInd() {
        return amdmntInd;
    }

    public void setAmdmntInd(TrueFalseIndicator amdmntInd) {
        this.amdmntInd = amdmntInd;
    }

    public AmendmentInformationDetailsSEPA getAmdmntInfDtls() {
        return amdmntInfDtls;
    }

    public void setAmdmntInfDtls(AmendmentInformationDetailsSEPA amdmntInfDtls) {
        this.amdmntInfDtls = amdmntInfDtls;
    }

    public Max1025Text getElctrncSgntr() {
        return elctrncSgntr;
    }

    public void setElctrncSgntr(Max1025Text elctrncSgntr) {
        this.elctrncSgntr = elctrncSgntr;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // MndtId passes position 0 alone; each later child passes -1 together with its own
            // position, 1 to 4, in the order printValue writes them.
            if ("MndtId".equals(localName) && parser.allowChild(0)) {
                return mndtId = new Max35Text();
            } else if ("DtOfSgntr".equals(localName) && parser.allowChild(-1, 1)) {
                return dtOfSgntr = new ISODate();
            } else if ("AmdmntInd".equals(localName) && parser.allowChild(-1, 2)) {
                return amdmntInd = new TrueFalseIndicator();
            } else if ("AmdmntInfDtls".equals(localName) && parser.allowChild(-1, 3)) {
                return amdmntInfDtls = new AmendmentInformationDetailsSEPA();
            } else if ("ElctrncSgntr".equals(localName) && parser.allowChild(-1, 4)) {
                return elctrncSgntr = new Max1025Text();
            }
        }
        return null;
    }

    /**
     * Fields left unset stay null and are handed to printElement as they are.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "MndtId", mndtId);
        ps.printElement(null, "DtOfSgntr", dtOfSgntr);
        ps.printElement(null, "AmdmntInd", amdmntInd);
        ps.printElement(null, "AmdmntInfDtls", amdmntInfDtls);
        ps.printElement(null, "ElctrncSgntr", elctrncSgntr);
    }
}
