/*
 * Models an account identification that is either an IBAN or another identification, held in a
 * nested choice object. To build one, a caller makes the choice with fromIBAN or fromOthr and
 * passes it to the constructor. When parsing, the outer createChild creates an empty choice on a
 * matching start tag, and the choice's own createChild then builds the named child. printValue
 * writes only through the choice, so choice1 must be set before printing.
 */
package de.garvovio.format.ch.pain0010010302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice_CH extends EbicsElement {
    
    private static final long serialVersionUID = 1L;
    
    
    
    // Choice
    public static class AccountIdentification4Choice_CH_C1 extends ChoiceElement {
        
        private static final long serialVersionUID = 1L;
        
        protected AccountIdentification4Choice_CH_C1(String elementName, EbicsElement element) { super(elementName,element); }
        
        // Element IBAN
        
        public IBAN2007Identifier getIBAN() { return get(IBAN2007Identifier.class,"IBAN"); }
        
        /**
         * The name stored here is the same string that getIBAN and getOthr pass to get.
         */
        public static AccountIdentification4Choice_CH_C1 fromIBAN(IBAN2007Identifier iBAN) { return new AccountIdentification4Choice_CH_C1("IBAN",iBAN);  }
        
        // Element Othr
        
        public GenericAccountIdentification1_CH getOthr() { return get(GenericAccountIdentification1_CH.class,"Othr"); }
        
        public static AccountIdentification4Choice_CH_C1 fromOthr(GenericAccountIdentification1_CH othr) { return new AccountIdentification4Choice_CH_C1("Othr",othr);  }
        
        
        public AccountIdentification4Choice_CH_C1() {
        }
        
        // choice handling
        
        static boolean matches(ElementParser parser,String uri,String localName) {
            // Names match only in the parent's namespace. The same two names are checked again in
            // createChild, so anything accepted here can be built by the choice.
            if ( parser.isParentUri(uri) ) {
                if ( "IBAN".equals(localName) ) return true;
                if ( "Othr".equals(localName) ) return true;
            }
            return false;
        }
        
        @Override
        protected boolean isSubSequence() {
            return true;
        }
        
        @Override
        protected EbicsElement createChild(ElementParser parser,String uri,String sName,String qName) throws SAXException {
            if ( parser.isParentUri(uri) ){
                // Both alternatives use position 0, both in allowChild and in the
                // checkLastMandatory call below.
                if ( "IBAN".equals(sName) && parser.allowChild(0) ) {
                    return setElement(sName,new IBAN2007Identifier());
                }
                if ( "Othr".equals(sName) && parser.allowChild(0) ) {
                    return setElement(sName,new GenericAccountIdentification1_CH());
                }
            }
            return null;
        }
        
        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }
    }
    
    
    
    
    private AccountIdentification4Choice_CH_C1 choice1;
    
    public AccountIdentification4Choice_CH_C1 getChoice1() { return choice1; }
    
    public AccountIdentification4Choice_CH(AccountIdentification4Choice_CH_C1 choice1) {
        this.choice1 = choice1;
    }
    
    public AccountIdentification4Choice_CH() {
    }
    
    // child handling
    
    
    @Override
    protected EbicsElement createChild(ElementParser parser,String uri,String sName,String qName) throws SAXException {
        // Each matching start tag makes a new choice, which replaces any earlier one and is
        // returned to the parser as the element for that tag.
        if ( AccountIdentification4Choice_CH_C1.matches(parser,uri,sName) && parser.allowChild(0) ) {
            choice1 = new AccountIdentification4Choice_CH_C1();
            return choice1;
        }
        return null;
    }
    
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
    
    // writing
    
    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Only the choice's content is printed; this element adds nothing of its own around it.
        choice1.printValue(ps);
    }
}
