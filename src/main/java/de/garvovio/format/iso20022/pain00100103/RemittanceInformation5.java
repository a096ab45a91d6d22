package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Holds repeatable unstructured texts, then repeatable structured blocks.
 */
public class RemittanceInformation5 extends EbicsElement {

    private static final long serialVersionUID = 1L;

    private List<Max140Text> ustrds = new ArrayList<Max140Text>(0);

       /**
     * Returns a {@link List} of {@link Max140Text} objects. 
     *
     * @return a {@link List} of {@link Max140Text} objects. 
     */
    public List<Max140Text> getUstrds() {
        return ustrds;
    }
    
    private List<StructuredRemittanceInformation7> strds = new ArrayList<StructuredRemittanceInformation7>(0);

       /**
     * Returns a {@link List} of {@link StructuredRemittanceInformation7} objects. 
     *
     * @return a {@link List} of {@link StructuredRemittanceInformation7} objects. 
     */
    public List<StructuredRemittanceInformation7> getStrds() {
        return strds;
    }
    
/**
     * Creates a new {@link RemittanceInformation5} object.
     */
    public RemittanceInformation5() {}
    
    /** {@inheritDoc} */
    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
           // Each Ustrd is appended as a new entry, and repeats are allowed at position 0.
           if ("Ustrd".equals(localName) && parser.allowOrIsChild(0)) {
                Max140Text toReturn = new Max140Text();
               ustrds.add(toReturn);
                return toReturn;
            }
           // After the first Strd, no further Ustrd elements are expected, because position 1
           // follows position 0.
           if ("Strd".equals(localName) && parser.allowOrIsChild(-1,1)) {
               StructuredRemittanceInformation7 toReturn = new StructuredRemittanceInformation7();
               strds.add(toReturn);
               return toReturn;
           }
        }
        return null;
    }
    

	@Override
	protected void printValue(EbicsPrintStream ps) {
        // All Ustrd texts are printed before any Strd block, keeping the parse order.
        ps.printElements(null, "Ustrd", ustrds);
        ps.printElements(null, "Strd", strds);
	}


    
}
