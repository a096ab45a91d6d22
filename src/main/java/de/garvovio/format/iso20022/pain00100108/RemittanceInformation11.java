/*
 * Holds remittance information as two repeatable lists, unstructured text lines and structured
 * blocks. Each parsed child element is appended to its list by createChild. printValue writes all
 * Ustrd entries first and then all Strd entries, whatever order they were read in.
 */
package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Type for RemittanceInformation11
 */
public class RemittanceInformation11 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * The getter returns this live list, so callers append text lines to it directly; there is no
     * setter.
     */
    private List<Max140Text> ustrds = new ArrayList<>(0); // No. 1, Card. 0..*
    public List<Max140Text> getUstrds() {
        return ustrds;
    }

    private List<StructuredRemittanceInformation13> strds = new ArrayList<>(0); // No. 2, Card. 0..*
    public List<StructuredRemittanceInformation13> getStrds() {
        return strds;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
            // The first child uses a single index (0) and the second uses (-1, 1). Each match
            // appends a new object and returns it, so repeated Ustrd elements build up the list in
            // reading order.
            if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
                Max140Text toReturn = new Max140Text();
                ustrds.add(toReturn);
                return toReturn;
            }
            if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
                StructuredRemittanceInformation13 toReturn = new StructuredRemittanceInformation13();
                strds.add(toReturn);
                return toReturn;
            }
        }
        return null;
    }

    /**
     * Writing groups the elements by type. An input that mixes Ustrd and Strd is written back with
     * every Ustrd before every Strd.
     */
    @Override
    protected void printValue(EbicsPrintStream ps) {
        ps.printElements(null, "Ustrd", ustrds);
        ps.printElements(null, "Strd", strds);
    }
}
