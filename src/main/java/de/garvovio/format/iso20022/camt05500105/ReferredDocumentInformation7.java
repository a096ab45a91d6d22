package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Provides information on the document to which the reference refers.
 * 
 */
public class ReferredDocumentInformation7
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;
    /**
     * Type of document referred.
     * (Optional)
     * 
     */
    private ReferredDocumentType4 tp;
    /**
     * Unique and unambiguous identification of the referred document.
     * (Optional)
     * 
     */
    private Max35Text nb;
    /**
     * Date associated with the referred document.
     * (Optional)
     * 
     */
    private ISODate rltdDt;

    /**
     * Type of document referred.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link ReferredDocumentType4 }
     *     
     */
    public ReferredDocumentType4 getTp() {
        return tp;
    }

    /**
     * Type of document referred.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link ReferredDocumentType4 }
     *     
     */
    public void setTp(ReferredDocumentType4 value) {
        this.tp = value;
    }

    /**
     * Unique and unambiguous identification of the referred document.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link Max35Text }
     *     
     */
    public Max35Text getNb() {
        return nb;
    }

    /**
     * Unique and unambiguous identification of the referred document.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link Max35Text }
     *     
     */
    public void setNb(Max35Text value) {
        this.nb = value;
    }

    /**
     * Date associated with the referred document.
     * (Optional)
     * 
     * @return
     *     possible object is
     *     {@link ISODate }
     *     
     */
    public ISODate getRltdDt() {
        return rltdDt;
    }

    /**
     * Date associated with the referred document.
     * (Optional)
     * 
     * @param value
     *     allowed object is
     *     {@link ISODate }
     *     
     */
    public void setRltdDt(ISODate value) {
        this.rltdDt = value;
    }

    /**
     * Information about the specific line details of the referred document.
     * <p>
     */
    private List<DocumentLineInformation1> lineDtlss = new ArrayList<DocumentLineInformation1>(0);

    public List<DocumentLineInformation1> getLineDtlss() {
        return lineDtlss;
    }

    /**
     * Accepts Tp, Nb and RltdDt at most once each and in that order, numbered 0 to 2, followed by
     * any number of LineDtls at position 3.
     */
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceURI)) {
            if ("Tp".equals(localName)&&parser.allowChild(0)) {
                return tp = new ReferredDocumentType4();
            }
            if ("Nb".equals(localName)&&parser.allowChild(-1, 1)) {
                return nb = new Max35Text();
            }
            if ("RltdDt".equals(localName)&&parser.allowChild(-1, 2)) {
                return rltdDt = new ISODate();
            }
            // Each LineDtls occurrence is appended to lineDtlss, so all lines are kept in document
            // order.
            if ("LineDtls".equals(localName)&&parser.allowOrIsChild(-1, 3)) {
                final DocumentLineInformation1 toReturn = new DocumentLineInformation1();
                lineDtlss.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * Order matches createChild so printed output parses back the same way; the LineDtls list is
     * written last.
     */
    protected void printValue(EbicsPrintStream printer) {
        printer.printElement(null, "Tp", tp);
        printer.printElement(null, "Nb", nb);
        printer.printElement(null, "RltdDt", rltdDt);
        printer.printElements(null, "LineDtls", lineDtlss);
    }

}
