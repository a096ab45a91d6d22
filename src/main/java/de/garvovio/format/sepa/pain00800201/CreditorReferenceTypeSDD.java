/*
 * Describes a creditor reference type, made of a mandatory code plus an optional issuer text; the
 * only code this package defines is SCOR. Printing writes Cd, and writes Issr only when it is set.
 * The parser fills cd from slot 0 and issr from slot 1, and only the first is required.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.Max35Text;

import org.xml.sax.SAXException;

public class CreditorReferenceTypeSDD extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private DocumentType3CodeSDD cd;

    /**
     * Optional; when it is null, the Issr element is left out when printing.
     */
    private String issr;

    /**
     * Used by the Parser; cd stays null until the Cd child ends.
     */
    private CreditorReferenceTypeSDD() {}

    public CreditorReferenceTypeSDD(DocumentType3CodeSDD cd) {
        this.cd = cd;
    }

    @Override
    public void printValue(EbicsPrintStream ps) {
        cd.printOut("Cd", ps);
        if (issr != null)
            ps.printStringElement("Issr", issr);
    }

    public String getIssr() {
        return issr;
    }

    public void setIssr(String issr) {
        this.issr = issr;
    }
    

    public static class Parser extends ElementParser {
        CreditorReferenceTypeSDD toReturn = new CreditorReferenceTypeSDD();
        final String parentURI;

        public Parser(String parentURI) {
            super(0);
            this.parentURI = parentURI;
        }

        @Override
        protected ElementParser createChild(String uri, String localName, String qName)
                throws SAXException {
            if (parentURI.equals(uri)) {
                if ("Cd".equals(localName) && allowChild(0))
                    return DocumentType3CodeSDD.SCOR.createParser();
                if ("Issr".equals(localName) && allowChild(1))
                    return new Max35Text.Parser();
            }
            return null;
        }

        @Override
        protected void endChild(EbicsElement element) {
            if(currentChild == 0)
                toReturn.cd = (DocumentType3CodeSDD) element;
            if(currentChild == 1)
                toReturn.issr = ((Max35Text) element).getValue();
        }

        @Override
        protected EbicsElement endElement() throws SAXException {
            // Only slot 0, the Cd, is passed as the last mandatory child, which leaves Issr
            // optional.
            checkLastMandatory(0);
            return toReturn;
        };
    }

}
