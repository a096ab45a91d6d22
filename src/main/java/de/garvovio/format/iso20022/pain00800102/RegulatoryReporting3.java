/*
 * Collects regulatory reporting data: an optional indicator code, an optional authority and any
 * number of detail entries. createChild creates each child from SAX events and appends every Dtls
 * entry to a list. printValue writes them back in the same order, with the details last.
 */
package de.garvovio.format.iso20022.pain00800102;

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

    private RegulatoryReportingType1Code dbtCdtRptgInd;
    public RegulatoryReportingType1Code getDbtCdtRptgInd() { return dbtCdtRptgInd; }
    public void setDbtCdtRptgInd(RegulatoryReportingType1Code dbtCdtRptgInd) { this.dbtCdtRptgInd = dbtCdtRptgInd; }

    private RegulatoryAuthority2 authrty;
    public RegulatoryAuthority2 getAuthrty() { return authrty; }
    public void setAuthrty(RegulatoryAuthority2 authrty) { this.authrty = authrty; }

    /**
     * Starts empty with no setter. Parsing appends entries in document order, and callers add
     * entries through the returned list.
     */
    private List<StructuredRegulatoryReporting3> dtlss = new ArrayList<>(0);
    public List<StructuredRegulatoryReporting3> getDtlss() { return dtlss; }

    public RegulatoryReporting3() { super(); }

    @Override
    protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("DbtCdtRptgInd".equals(localName) && parser.allowChild(0)) return dbtCdtRptgInd = new RegulatoryReportingType1Code();
            if ("Authrty".equals(localName) && parser.allowChild(-1, 1)) return authrty = new RegulatoryAuthority2();
            // allowOrIsChild lets Dtls at position 2 recur. Each occurrence makes a new
            // StructuredRegulatoryReporting3, adds it to the list and returns it for the parser to
            // fill.
            if ("Dtls".equals(localName) && (parser.allowOrIsChild(-1, 2))) {
                final StructuredRegulatoryReporting3 toReturn = new StructuredRegulatoryReporting3();
                this.dtlss.add(toReturn);
                return toReturn;
            }
        }
        // Other namespaces, other names and refused positions return null.
        return null;
    }

    @Override
    protected void printValue(final EbicsPrintStream ps) {
        ps.printElement(null, "DbtCdtRptgInd", this.dbtCdtRptgInd);
        ps.printElement(null, "Authrty", this.authrty);
        ps.printElements(null, "Dtls", this.dtlss);
    }

}
