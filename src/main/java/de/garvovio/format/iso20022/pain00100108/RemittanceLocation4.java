/*
 * Holds a remittance location: an optional single identifier and a repeatable list of location
 * details. createChild fills these while parsing, with the identifier as child 0 and the details
 * as child 1. printValue writes them back in that order.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Type for RemittanceLocation4
 */
public class RemittanceLocation4 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private Max35Text rmtId; // No. 1, Card. 0..1
    public Max35Text getRmtId() {
        return rmtId;
    }
    public void setRmtId(Max35Text rmtId) {
        this.rmtId = rmtId;
    }

    /**
     * The list has no setter; entries are added through the returned list, which is the one
     * parsing fills and printing reads.
     */
    private List<RemittanceLocationDetails1> rmtLctnDtlss = new ArrayList<>(0); // No. 2, Card. 0..*
    public List<RemittanceLocationDetails1> getRmtLctnDtlss() {
        return rmtLctnDtlss;
    }

    /**
     * RmtId goes into the single field, and a repeat replaces it. Each RmtLctnDtls is appended to
     * the list. Elements with other names or namespaces give null.
     */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            if ("RmtId".equals(localName) && parser.allowChild(0)) {
                return rmtId = new Max35Text();
            }
            if ("RmtLctnDtls".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                RemittanceLocationDetails1 toReturn = new RemittanceLocationDetails1();
                rmtLctnDtlss.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElement(null, "RmtId", rmtId);
        ps.printElements(null, "RmtLctnDtls", rmtLctnDtlss);
    }
}
