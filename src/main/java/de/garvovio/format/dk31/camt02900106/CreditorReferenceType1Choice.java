/*
 * Models a choice between a document type code (Cd) and a proprietary text (Prtry). The outer
 * element keeps one CreditorReferenceType1Choice_C1 wrapper, created in createChild when the
 * wrapper's static matches test recognises either name. The wrapper's own createChild then builds
 * the chosen value and stores it under its element name with setElement. printValue hands all
 * output to the wrapper.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

public class CreditorReferenceType1Choice extends EbicsElement { 
    private static final long serialVersionUID=1L;

    public static class CreditorReferenceType1Choice_C1 extends ChoiceElement { 
        private static final long serialVersionUID=1L;

        protected CreditorReferenceType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName,element);
        }

        public DocumentType3Code getCd() {
            return get(DocumentType3Code.class,"Cd");
        }

        /**
         * Builds a filled wrapper for writing; the element name given here is the key getCd reads
         * back.
         */
        public static CreditorReferenceType1Choice_C1 fromCd(DocumentType3Code cd) {
            return new CreditorReferenceType1Choice_C1("Cd",cd);
        }
        public Max35Text getPrtry() {
            return get(Max35Text.class,"Prtry");
        }

        public static CreditorReferenceType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new CreditorReferenceType1Choice_C1("Prtry",prtry);
        }
        public CreditorReferenceType1Choice_C1(){
        }

        /**
         * Accepts Cd or Prtry in the parent namespace without asking allowChild, which leaves the
         * position check to the outer createChild.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) {
                    return true;
                }
                if ("Prtry".equals(localName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
            throws org.xml.sax.SAXException
        {
            if (parser.isParentUri(uri)) {
                // Both names are checked at index 0, and the value setElement returns is what the
                // parser receives as the new child.
                if ("Cd".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName,new DocumentType3Code());
                }
                if ("Prtry".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName,new Max35Text());
                }
            }
            return null;
        }
        
        @Override
        protected void endElement(ElementParser parser)
            throws org.xml.sax.SAXException
        {
            // Index 0 is the single position both alternatives share.
            parser.checkLastMandatory(0);
        }
    }
    private CreditorReferenceType1Choice_C1 choice1;

    public CreditorReferenceType1Choice_C1 getChoice1() {
        return choice1;
    }
    public CreditorReferenceType1Choice(CreditorReferenceType1Choice_C1 choice1){
        this.choice1=choice1;
    }
    public CreditorReferenceType1Choice(){
    }
    @Override
    protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws org.xml.sax.SAXException
    {
        if (CreditorReferenceType1Choice_C1.matches(parser,uri,localName)&&parser.allowChild(0)) {
            return choice1=new CreditorReferenceType1Choice_C1();
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser)
        throws org.xml.sax.SAXException
    {
        parser.checkLastMandatory(0);
    }
    @Override
    protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
        // Delegates without writing an element for choice1, so the wrapper alone decides what is
        // printed.
        choice1.printValue(ps);
    }
}
