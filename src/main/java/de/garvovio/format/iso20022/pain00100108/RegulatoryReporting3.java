package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Information needed due to regulatory and statutory requirements.
 */
public class RegulatoryReporting3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Indicates whether the regulatory reporting applies to the debit side,
     * the credit side or both.
     */
    private RegulatoryReportingType1Code dbtCdtRptgInd;
    /**
     * Returns whether the regulatory reporting applies to the debit side,
     * the credit side or both.
     */
    public RegulatoryReportingType1Code getDbtCdtRptgInd() {
        return dbtCdtRptgInd;
    }
    /**
     * Sets whether the regulatory reporting applies to the debit side,
     * the credit side or both.
     */
    public void setDbtCdtRptgInd(RegulatoryReportingType1Code dbtCdtRptgInd) {
        this.dbtCdtRptgInd = dbtCdtRptgInd;
    }

    /**
     * Set of elements used to identify the authority receiving the report.
     */
    private RegulatoryAuthority2 authrty;
    /**
     * Returns Set of elements used to identify the authority receiving the report.
     */
    public RegulatoryAuthority2 getAuthrty() {
        return authrty;
    }
    /**
     * Sets Set of elements used to identify the authority receiving the report.
     */
    public void setAuthrty(RegulatoryAuthority2 authrty) {
        this.authrty = authrty;
    }

    /**
     * Set of elements used to provide information on the regulatory details.
     */
    private List<StructuredRegulatoryReporting3> dtlss = new ArrayList<StructuredRegulatoryReporting3>(0);
    /**
     * Returns Set of elements used to provide information on the regulatory details.
     */
    public List<StructuredRegulatoryReporting3> getDtlss() {
        return dtlss;
    }

    /**
     * Each field is accepted in schema order: DbtCdtRptgInd, then Authrty, then any number of
     * Dtls.
     */
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Elements for this element
            if ("DbtCdtRptgInd".equals(localName) && parser.allowChild(0)) {
                return dbtCdtRptgInd = new RegulatoryReportingType1Code();
            } else
            if ("Authrty".equals(localName) && parser.allowChild(-1, 1)) {
                return authrty = new RegulatoryAuthority2();
            } else
            if ("Dtls".equals(localName) && parser.allowOrIsChild(-1, 2)) {
                StructuredRegulatoryReporting3 toReturn = new StructuredRegulatoryReporting3();
                dtlss.add(toReturn);
                return toReturn;
            }
        }
        // This element was not handled by this method
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "DbtCdtRptgInd", dbtCdtRptgInd);
        ps.printElement(null, "Authrty", authrty);
        // An empty dtlss list produces no Dtls element.
        ps.printElements(null, "Dtls", dtlss);
    }
}
