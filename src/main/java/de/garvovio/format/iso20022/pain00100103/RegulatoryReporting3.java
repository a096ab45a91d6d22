/*
 * Models a regulatory reporting block: an indicator code, an optional authority and any number of
 * detail entries. createChild builds the matching child object when the parser reports a start
 * tag, and printValue serialises them back in the same three-slot order. The details list has no
 * setter; getDtlss returns the field itself, so callers build details by adding to that list.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class RegulatoryReporting3 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private RegulatoryReportingType1Code dbtCdtRptgInd;

       /**
     * Returns a {@link RegulatoryReportingType1Code} object. 
     *
     * @return a {@link RegulatoryReportingType1Code} object. 
     */
    public RegulatoryReportingType1Code getDbtCdtRptgInd() {
        return dbtCdtRptgInd;
    }
    
public void setDbtCdtRptgInd(RegulatoryReportingType1Code dbtCdtRptgInd) {
        this.dbtCdtRptgInd = dbtCdtRptgInd;
    }

    private RegulatoryAuthority2 authrty;

       /**
     * Returns a {@link RegulatoryAuthority2} object. 
     *
     * @return a {@link RegulatoryAuthority2} object. 
     */
    public RegulatoryAuthority2 getAuthrty() {
        return authrty;
    }
    
public void setAuthrty(RegulatoryAuthority2 authrty) {
        this.authrty = authrty;
    }

    /**
     * Starts empty and is never reassigned, so printElements and callers never see null; parsing
     * appends to it.
     */
    private List<StructuredRegulatoryReporting3> dtlss = new ArrayList<StructuredRegulatoryReporting3>(0);

       /**
     * Returns a {@link List} of {@link StructuredRegulatoryReporting3} objects. 
     *
     * @return a {@link List} of {@link StructuredRegulatoryReporting3} objects. 
     */
    public List<StructuredRegulatoryReporting3> getDtlss() {
        return dtlss;
    }
    
/**
     * Creates a new {@link RegulatoryReporting3} object.
     */
    public RegulatoryReporting3() {}
    
    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
           if ("DbtCdtRptgInd".equals(localName) && parser.allowChild(0)) {
                return dbtCdtRptgInd = new RegulatoryReportingType1Code();
            }
           if ("Authrty".equals(localName) && parser.allowChild(-1,1)) {
               return authrty = new RegulatoryAuthority2();
           }
           // Dtls uses allowOrIsChild, the call this code uses for every list-valued child, and
           // each accepted occurrence appends a fresh entry.
           if ("Dtls".equals(localName) && parser.allowOrIsChild(-1,2)) {
               StructuredRegulatoryReporting3 toReturn = new StructuredRegulatoryReporting3();
               // The entry is added before it is returned, so the list keeps document order while
               // the parser fills the object already held in it.
               dtlss.add(toReturn);
               return toReturn;
           }
        }
        return null;
    }
    

	@Override
	protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "DbtCdtRptgInd", dbtCdtRptgInd);
        ps.printElement(null, "Authrty", authrty);
        ps.printElements(null, "Dtls", dtlss);
	}


    
}
