/*
 * Holds remittance information as two repeatable lists: unstructured text lines (Ustrd) and
 * structured blocks (Strd). While parsing, each matching start tag appends a new element to the
 * matching list and returns it. printValue writes all entries of the first list, then all entries
 * of the second.
 */
package de.garvovio.format.iso20022.camt05400102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

// Schema Type
public class RemittanceInformation5 extends EbicsElement {

    private static final long serialVersionUID = 1L;


    /**
     * Exposed directly through the getter, which is how callers add lines. It has no setter.
     */
    private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);

    /**
     * @return the ustrds
     */
    public List<Max140Text> getUstrds() {
        return ustrds;
    }


    private List<StructuredRemittanceInformation7> strds = new ArrayList<StructuredRemittanceInformation7>(0);

    /**
     * @return the strds
     */
    public List<StructuredRemittanceInformation7> getStrds() {
        return strds;
    }





    /**
     * Allocate a RemittanceInformation5
     */
    public RemittanceInformation5() {
        super();
    }
    
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
    	if (parser.isParentUri(uri)) {
    		// The repeatable Ustrd uses allowOrIsChild at position 0, and Strd uses it with -1 and
    		// position 1.
    		if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
    			Max140Text toReturn = new Max140Text();
    			ustrds.add(toReturn);
    			return toReturn;
    		}
    		if ("Strd".equals(localName) && parser.allowOrIsChild(-1, 1)) {
    			StructuredRemittanceInformation7 toReturn = new StructuredRemittanceInformation7();
    			strds.add(toReturn);
    			return toReturn;
    		}
    	}
        return null;
    }
        
    protected void printValue(EbicsPrintStream ps) {
    	// Every Ustrd is printed before any Strd, whatever order the entries were added in.
    	ps.printElements(null, "Ustrd", ustrds);
    	ps.printElements(null, "Strd", strds);
    }

}
