/*
 * Holds a structured creditor reference, made of a reference type followed by the reference text.
 * printValue writes CdtrRefTp and then CdtrRef. The nested parser accepts them in that order as
 * slots 0 and 1, and turns the Max35Text child into a plain String when it ends.
 */
package de.garvovio.format.sepa.pain00800201;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.format.sepa.Max35Text;

import org.xml.sax.SAXException;

public class CreditorReferenceInformationSDD extends EbicsElement {
    private static final long serialVersionUID = 1L;

    private CreditorReferenceTypeSDD cdtrRefTp;
    private String cdtrRef;

    private CreditorReferenceInformationSDD() {
    }

    public CreditorReferenceInformationSDD(CreditorReferenceTypeSDD cdtrRefTp,
            String cdtrRef) {
        this.cdtrRefTp = cdtrRefTp;
        this.cdtrRef = cdtrRef;
    }

    public CreditorReferenceTypeSDD getCdtrRefTp() {
        return cdtrRefTp;
    }

    public String getCdtrRef() {
        return cdtrRef;
    }

    @Override
    public void printValue(EbicsPrintStream ps) {
        // Both fields are printed without null checks, which matches the parser treating both
        // slots as mandatory.
        cdtrRefTp.printOut("CdtrRefTp", ps);
        ps.printStringElement("CdtrRef", cdtrRef);
    }

    public static class Parser extends ElementParser {
        CreditorReferenceInformationSDD toReturn = new CreditorReferenceInformationSDD();
        final String parentURI;

        public Parser(String parentURI) {
            super(0);
            this.parentURI = parentURI;
        }

        @Override
        protected ElementParser createChild(String uri, String localName,
                String qName) throws SAXException {
            // The slot numbers given to allowChild here are the ones endChild reads back from
            // currentChild.
            if (parentURI.equals(uri)) {
                if ("CdtrRefTp".equals(localName) && allowChild(0))
                    return new CreditorReferenceTypeSDD.Parser(uri);
                // The reference text is parsed as Max35Text but stored as its String value.
                if ("CdtrRef".equals(localName) && allowChild(1))
                    return new Max35Text.Parser();
            }
            return null;
        }

        @Override
        protected void endChild(EbicsElement element) {
            // Two separate ifs are used rather than else-if, which works because currentChild can
            // match only one of them.
            if (currentChild == 0)
                toReturn.cdtrRefTp = (CreditorReferenceTypeSDD) element;
            if (currentChild == 1)
                toReturn.cdtrRef = ((Max35Text) element).getValue();
        }

        @Override
        protected EbicsElement endElement() throws SAXException {
            // Slot 1, the CdtrRef, is the last mandatory child, so both the type and the text are
            // required.
            checkLastMandatory(1);
            return toReturn;
        };
    }
}
