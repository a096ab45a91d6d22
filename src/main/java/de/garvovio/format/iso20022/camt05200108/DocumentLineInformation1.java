/*
 * Gathers information on a document line: a list of identifications, a description and an amount.
 * Each Id element accepted during parsing becomes a new DocumentLineIdentification1 appended to
 * ids. printElements writes the whole list back under the name Id, before Desc and Amt.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class DocumentLineInformation1 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    /**
     * getIds hands out this same list, so callers add entries through getIds().add; the initial
     * capacity of 1 only sizes the backing array.
     */
    private List<DocumentLineIdentification1> ids = new ArrayList<DocumentLineIdentification1>(1);
    public List<DocumentLineIdentification1> getIds() {
        return ids;
    }

    private Max2048Text desc;

    public Max2048Text getDesc() {
        return desc;
    }

    public void setDesc(Max2048Text desc) {
        this.desc = desc;
    }

    private RemittanceAmount3 amt;

    public RemittanceAmount3 getAmt() {
        return amt;
    }

    public void setAmt(RemittanceAmount3 amt) {
        this.amt = amt;
    }
    

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // Unlike the single-field branches, this one appends rather than assigns, so each
            // accepted Id adds one more list entry; it is also the only branch that calls
            // allowOrIsChild.
            if ("Id".equals(localName) && parser.allowOrIsChild(0)) { DocumentLineIdentification1 toReturn = new DocumentLineIdentification1(); ids.add(toReturn); return toReturn; }
            if ("Desc".equals(localName) && parser.allowChild(1)) return desc = new Max2048Text();
            // Amt passes 0 ahead of its position 2, and that 0 matches the index endElement
            // checks.
            if ("Amt".equals(localName) && parser.allowChild(0, 2)) return amt = new RemittanceAmount3();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElements(null, "Id", ids);
        ps.printElement(null, "Desc", desc);
        ps.printElement(null, "Amt", amt);
    }
}
