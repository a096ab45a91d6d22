/*
 * Models a choice between two alternatives, Cd holding an ExternalLocalInstrument1Code and Prtry
 * holding a Max35Text, for both parsing and printing. The outer element keeps one
 * LocalInstrument2Choice_C1 in choice1. While parsing, its createChild uses the static matches
 * test to accept either name, and the nested class's createChild then stores the concrete value
 * with setElement. To build a message, fromCd or fromPrtry makes a C1 for the one-argument
 * constructor, and printValue passes output to that C1.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class LocalInstrument2Choice extends EbicsElement {
    /**
     * Serial
     */
    private static final long serialVersionUID = 1L;

    /**
     * Holds whichever single alternative is present, keyed by its element name, and the getters
     * read it back by that name and type.
     */
    public static class LocalInstrument2Choice_C1  extends ChoiceElement {
        /**
        * Serial
        */
        private static final long serialVersionUID = 1L;

        protected LocalInstrument2Choice_C1(String elementName, EbicsElement element) {
        super(elementName, element);
        }

    /**
     * Can be set via <em>Cd</em>  or 
     * <em>fromCd()</em>.
     *
     * @return the existing instance
     */
    public ExternalLocalInstrument1Code getCd() {
        return get(ExternalLocalInstrument1Code.class, "Cd");
    }

    /**
     * Can be accessed via <em>Cd</em> or <em>getCd()</em>.
     *
     * @param cd the new instance
     */
    public static LocalInstrument2Choice_C1 fromCd(ExternalLocalInstrument1Code cd) {
        // The name given here is the one getCd passes to get, so the two strings must stay equal;
        // fromPrtry pairs with getPrtry the same way.
        return new LocalInstrument2Choice_C1("Cd", cd);
    }

    /**
     * Can be set via <em>Prtry</em>  or 
     * <em>fromPrtry()</em>.
     *
     * @return the existing instance
     */
    public Max35Text getPrtry() {
        return get(Max35Text.class, "Prtry");
    }

    /**
     * Can be accessed via <em>Prtry</em> or <em>getPrtry()</em>.
     *
     * @param prtry the new instance
     */
    public static LocalInstrument2Choice_C1 fromPrtry(Max35Text prtry) {
        return new LocalInstrument2Choice_C1("Prtry", prtry);
    }

        public LocalInstrument2Choice_C1() {
        }

        /**
         * Static so the outer createChild can test a name before any C1 exists; its two names must
         * stay in step with createChild below.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
        if (parser.isParentUri(uri)) {
        if("Cd".equals(localName)) {
        return true;
        }
        if("Prtry".equals(localName)) {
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
        protected EbicsElement createChild(ElementParser parser, String uri,
        String localName, String name) throws SAXException {
        if (parser.isParentUri(uri)) {
        // Both branches pass 0 to allowChild, because the two alternatives share one position.
        if("Cd".equals(localName) && parser.allowChild(0)) {
        return setElement(localName, new ExternalLocalInstrument1Code());
        }
        if("Prtry".equals(localName) && parser.allowChild(0)) {
        return setElement(localName, new Max35Text());
        }
        }
        return null;
        }

        @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
        }

        }

    private LocalInstrument2Choice_C1 choice1;

    /**
     * Can be accessed via <em>choice1</em>.
     *
     * @return the current value
     */
    public LocalInstrument2Choice_C1 getChoice1() {
    return choice1;
    }

    
                    /**
                     * For constructing message
                     */
            public LocalInstrument2Choice(LocalInstrument2Choice_C1 choice1) {
        this.choice1 = choice1;
        }
        
    public LocalInstrument2Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        if(LocalInstrument2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            // Assigns and returns in one step, so a second match replaces the earlier choice1.
            return choice1 = new LocalInstrument2Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // choice1 stays null after the no-argument constructor until parsing or the other
        // constructor sets it, and printing in that state throws NullPointerException.
        choice1.printValue(ps);
    }
}
