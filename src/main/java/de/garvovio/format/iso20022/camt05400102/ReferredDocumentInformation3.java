/*
 * Describes a referred document as an optional sequence of a type (Tp), a number (Nb) and a
 * related date (RltdDt), each held in its own field with a getter and setter. During parsing,
 * createChild matches each start tag by local name within the parent namespace, asks the parser
 * whether that position is allowed, and stores and returns the new child. printValue writes the
 * three fields back in the same Tp, Nb, RltdDt order.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

// Schema Type
public class ReferredDocumentInformation3 extends EbicsElement {

    private static final long serialVersionUID = 1L;


    private ReferredDocumentType2 tp;

    /**
     * @return the tp
     */
    public ReferredDocumentType2 getTp() {
        return tp;
    }

    /**
     * @param tp the tp to set
     */
    public void setTp(ReferredDocumentType2 tp) {
        this.tp = tp;
    }


    private Max35Text nb;

    /**
     * @return the nb
     */
    public Max35Text getNb() {
        return nb;
    }

    /**
     * @param nb the nb to set
     */
    public void setNb(Max35Text nb) {
        this.nb = nb;
    }


    private ISODate rltdDt;

    /**
     * @return the rltdDt
     */
    public ISODate getRltdDt() {
        return rltdDt;
    }

    /**
     * @param rltdDt the rltdDt to set
     */
    public void setRltdDt(ISODate rltdDt) {
        this.rltdDt = rltdDt;
    }





    /**
     * Allocate a ReferredDocumentInformation3
     */
    public ReferredDocumentInformation3() {
        super();
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    	if (parser.isParentUri(uri)) {
    		// Tp uses the single-argument form at position 0. The later fields use the
    		// two-argument form with -1 and their sequence position, 1 for Nb and 2 for RltdDt.
    		if ("Tp".equals(localName) && parser.allowChild(0)) {
    			return tp = new ReferredDocumentType2();
    		}
    		if ("Nb".equals(localName) && parser.allowChild(-1, 1)) {
    			return nb = new Max35Text();
    		}
    		if ("RltdDt".equals(localName) && parser.allowChild(-1, 2)) {
    			return rltdDt = new ISODate();
    		}
    	}
        // A null return means the tag is not one of the three names, or comes from another
        // namespace, or the parser rejected its position.
        return null;
    }
        
    /**
     * There is no endElement override, unlike ReferredDocumentType2, so this class makes no
     * mandatory-child check of its own.
     */
    protected void printValue(EbicsPrintStream ps) {
    	ps.printElement(null, "Tp", tp);
    	ps.printElement(null, "Nb", nb);
    	ps.printElement(null, "RltdDt", rltdDt);
    }

}
