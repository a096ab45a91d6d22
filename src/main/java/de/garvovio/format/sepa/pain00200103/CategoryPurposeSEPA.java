/*
 * Wraps a single Cd child of type ExternalCategoryPurpose1Code. The child is given to the
 * constructor or built by the parser. createChild creates it for a Cd element in the parent
 * namespace, endElement passes index 0 to checkLastMandatory, and printValue writes it back under
 * the tag Cd.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <ul>
 * <li>SEPA XSD source: {@code pain.002.001.03.xsd}</li>
 * </ul>
 */
public class CategoryPurposeSEPA extends EbicsElement {

    private static final long serialVersionUID = 1;



    /**
     * Cd                    Typ: ExternalCategoryPurpose1Code
     */
    private ExternalCategoryPurpose1Code cd;




    /**
     * Cd                    Typ: ExternalCategoryPurpose1Code
     */
    public ExternalCategoryPurpose1Code getCd() {
        return this.cd;
    }




    /**
     * @param cd {@link #getCd}
     */
    public CategoryPurposeSEPA(ExternalCategoryPurpose1Code cd) {
        super();
        this.cd = cd;
    }





    /**
     * Leerer Constructor für den Parser
     */
    public CategoryPurposeSEPA() {
        super();
    }


    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceUri, String localName, String qName) throws SAXException {
        if (parser.isParentUri(namespaceUri)) {
            // The code object is stored in the field before it is returned, so getCd returns the
            // instance the parser fills.
            if ("Cd".equals(localName) && parser.allowChild(0)) {
                this.cd = new ExternalCategoryPurpose1Code();
                return this.cd;
            }
        }
        return null;
    }


    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        // Index 0 is the one allowChild uses for Cd above.
        parser.checkLastMandatory(0);
    }


    @Override
    protected void printValue(EbicsPrintStream out) {
        out.printElement(null, "Cd", this.cd);
    }


}
