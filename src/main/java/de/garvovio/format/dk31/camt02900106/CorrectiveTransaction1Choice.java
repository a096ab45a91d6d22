/*
 * Models a choice between a payment initiation (Initn) and an interbank transaction (IntrBk). The
 * outer element keeps one nested CorrectiveTransaction1Choice_C1 wrapper. Its createChild creates
 * that wrapper after the wrapper's static matches test recognises either name. The wrapper's own
 * createChild then builds the chosen alternative and records it under its element name through
 * setElement, and printing delegates straight to the wrapper.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

public class CorrectiveTransaction1Choice extends EbicsElement { 
    private static final long serialVersionUID=1L;

    /**
     * Carries the chosen alternative under its element name. The static from methods build a
     * filled wrapper for writing, and the no-argument constructor builds an empty one for parsing.
     */
    public static class CorrectiveTransaction1Choice_C1 extends ChoiceElement { 
        private static final long serialVersionUID=1L;

        protected CorrectiveTransaction1Choice_C1(String elementName, EbicsElement element) {
            super(elementName,element);
        }

        /**
         * Asks the base class for the element stored under Initn, typed as
         * CorrectivePaymentInitiation1. What comes back when IntrBk was chosen is up to
         * ChoiceElement.get.
         */
        public CorrectivePaymentInitiation1 getInitn() {
            return get(CorrectivePaymentInitiation1.class,"Initn");
        }

        /**
         * The name passed here is the key that getInitn later reads back.
         */
        public static CorrectiveTransaction1Choice_C1 fromInitn(CorrectivePaymentInitiation1 initn) {
            return new CorrectiveTransaction1Choice_C1("Initn",initn);
        }
        public CorrectiveInterbankTransaction1 getIntrBk() {
            return get(CorrectiveInterbankTransaction1.class,"IntrBk");
        }

        public static CorrectiveTransaction1Choice_C1 fromIntrBk(CorrectiveInterbankTransaction1 intrBk) {
            return new CorrectiveTransaction1Choice_C1("IntrBk",intrBk);
        }
        public CorrectiveTransaction1Choice_C1(){
        }

        /**
         * Repeats the name test of createChild without calling allowChild, so the outer element
         * can recognise either alternative before the wrapper exists.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Initn".equals(localName)) {
                    return true;
                }
                if ("IntrBk".equals(localName)) {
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
                // Both alternatives are checked against the same index 0.
                if ("Initn".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName,new CorrectivePaymentInitiation1());
                }
                if ("IntrBk".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName,new CorrectiveInterbankTransaction1());
                }
            }
            return null;
        }
        
        @Override
        protected void endElement(ElementParser parser)
            throws org.xml.sax.SAXException
        {
            parser.checkLastMandatory(0);
        }
    }
    private CorrectiveTransaction1Choice_C1 choice1;

    public CorrectiveTransaction1Choice_C1 getChoice1() {
        return choice1;
    }
    public CorrectiveTransaction1Choice(CorrectiveTransaction1Choice_C1 choice1){
        this.choice1=choice1;
    }
    public CorrectiveTransaction1Choice(){
    }
    @Override
    protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws org.xml.sax.SAXException
    {
        // The wrapper is created only when an alternative name appears in the parent namespace and
        // allowChild accepts index 0.
        if (CorrectiveTransaction1Choice_C1.matches(parser,uri,localName)&&parser.allowChild(0)) {
            return choice1=new CorrectiveTransaction1Choice_C1();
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
        // No printElement call surrounds choice1, so no element of its own is written for it; the
        // wrapper's output goes straight into this element.
        choice1.printValue(ps);
    }
}
