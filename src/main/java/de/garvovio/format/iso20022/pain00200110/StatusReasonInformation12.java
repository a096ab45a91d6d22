/*
 * Holds who raised a status reason, the reason itself and any number of extra text lines.
 * createChild turns each recognised child name into a new element stored in its field, or appended
 * to the list for the repeatable AddtlInf. printValue writes them back in the same order: Orgtr,
 * Rsn, then each AddtlInf.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.List;

import org.xml.sax.SAXException;

public class StatusReasonInformation12 extends EbicsElement {
 
    private static final long serialVersionUID = 1L;


    public PartyIdentification135 getOrgtr() {
        return orgtr;
    }

    public void setOrgtr(PartyIdentification135 orgtr) {
        this.orgtr = orgtr;
    }
    public StatusReason6Choice getRsn() {
        return rsn;
    }

    public void setRsn(StatusReason6Choice rsn) {
        this.rsn = rsn;
    }
    
    private PartyIdentification135 orgtr;
    private StatusReason6Choice rsn;
    
    
    /** none - several : AddtlInf */
    private List<Max105Text> addtlInfs = new java.util.ArrayList<Max105Text>(0);
    /**
     * Returns the list itself, so entries a caller adds or removes are the ones printed.
     */
    public List<Max105Text> getAddtlInfs() {
        return addtlInfs;
    }
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, 
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("Orgtr".equals(localName) && parser.allowChild(0))
                return orgtr = new PartyIdentification135();
            if ("Rsn".equals(localName) && parser.allowChild(-1, 1))
                return rsn = new StatusReason6Choice();
            // allowOrIsChild is used only for the list-backed AddtlInf. Each occurrence appends a
            // new Max105Text, which keeps document order.
            if ("AddtlInf".equals(localName) && parser.allowOrIsChild(-1, 2)) {
                Max105Text toReturn = new Max105Text();
                addtlInfs.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "Orgtr", orgtr);
        ps.printElement(null, "Rsn", rsn);
        ps.printElements(null, "AddtlInf", addtlInfs);
    }
}
