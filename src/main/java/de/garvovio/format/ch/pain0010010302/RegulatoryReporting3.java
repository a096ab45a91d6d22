/*
 * Models an element with an indicator code, an authority and any number of Dtls entries. The
 * single-valued children live in fields with setters, and the repeating Dtls entries are collected
 * in a list. Parsing and printing follow the same order: DbtCdtRptgInd, Authrty, then all Dtls.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RegulatoryReporting3 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private RegulatoryReportingType1Code dbtCdtRptgInd;

    public RegulatoryReportingType1Code getDbtCdtRptgInd() {
        return dbtCdtRptgInd;
    }

    public void setDbtCdtRptgInd(RegulatoryReportingType1Code dbtCdtRptgInd) {
        this.dbtCdtRptgInd = dbtCdtRptgInd;
    }

    private RegulatoryAuthority2 authrty;

    public RegulatoryAuthority2 getAuthrty() {
        return authrty;
    }

    public void setAuthrty(RegulatoryAuthority2 authrty) {
        this.authrty = authrty;
    }

    /**
     * Starts empty and has no setter; callers add entries through the live list that getDtlss
     * returns.
     */
    private List<StructuredRegulatoryReporting3> dtlss = new ArrayList<StructuredRegulatoryReporting3>(0);

    public List<StructuredRegulatoryReporting3> getDtlss() {
        return dtlss;
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("DbtCdtRptgInd".equals(localName) && parser.allowChild(0)) {
                return dbtCdtRptgInd = new RegulatoryReportingType1Code();
            }
            if ("Authrty".equals(localName) && parser.allowChild(-1, 1)) {
                return authrty = new RegulatoryAuthority2();
            }
            // The repeatable Dtls uses allowOrIsChild at position 2. Each occurrence appends a new
            // entry, so list order matches document order, e.g. three Dtls elements give a list of
            // size 3.
            if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 2)) {
                StructuredRegulatoryReporting3 toReturn = new StructuredRegulatoryReporting3();
                dtlss.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * printElements writes one Dtls element per list entry after the two single fields.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "DbtCdtRptgInd", dbtCdtRptgInd);
        ps.printElement(null, "Authrty", authrty);
        ps.printElements(null, "Dtls", dtlss);
    }

}
