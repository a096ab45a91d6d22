/*
 * Wraps a choice between a code and a proprietary text as a node of the message tree. The outer
 * element owns one nested ChoiceElement holder. Its createChild first asks the nested class's
 * static matches method whether a child name belongs to the choice and, if so, creates an empty
 * holder. The holder's own createChild then builds the chosen child and registers it under its
 * element name through setElement. When building in code, fromCd or fromPrtry creates a holder
 * directly around one value.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ProxyAccountType1Choice extends EbicsElement {

    private static final long serialVersionUID = 1L;

    public static class ProxyAccountType1Choice_C1 extends ChoiceElement {

        private static final long serialVersionUID = 1L;

        protected ProxyAccountType1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * Reads the value stored under the name Cd. fromCd stores under the same string, so the
         * two literals must stay identical.
         */
        public ExternalProxyAccountType1Code getCd() {
            return get(ExternalProxyAccountType1Code.class, "Cd");
        }

        public static ProxyAccountType1Choice_C1 fromCd(ExternalProxyAccountType1Code cd) {
            return new ProxyAccountType1Choice_C1("Cd", cd);
        }

        public Max35Text getPrtry() {
            return get(Max35Text.class, "Prtry");
        }

        public static ProxyAccountType1Choice_C1 fromPrtry(Max35Text prtry) {
            return new ProxyAccountType1Choice_C1("Prtry", prtry);
        }

        public ProxyAccountType1Choice_C1() {
        }

        /**
         * Accepts only Cd or Prtry in the parent's namespace and creates nothing, so the outer
         * class can call it before deciding to build a holder.
         */
        static boolean matches(ElementParser parser, String uri, String localName) {
            if (parser.isParentUri(uri)) {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
            }
            return false;
        }

        @Override
        protected boolean isSubSequence() {
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
            if (parser.isParentUri(uri)) {
                // setElement receives the incoming local name, which is exactly one of the keys
                // that getCd and getPrtry read. Both branches pass index 0 to allowChild.
                if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalProxyAccountType1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException {
            parser.checkLastMandatory(0);
        }

    }

    private ProxyAccountType1Choice_C1 choice1;
    public ProxyAccountType1Choice_C1 getChoice1() {
        return choice1;
    }

    public ProxyAccountType1Choice(ProxyAccountType1Choice_C1 choice1) {
        this.choice1 = choice1;
    }

    public ProxyAccountType1Choice() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // The holder is stored in choice1 before it is returned, so getChoice1 gives the instance
        // the parser fills.
        if (ProxyAccountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new ProxyAccountType1Choice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // Delegates straight to the holder, so choice1 must be set by the constructor or by
        // parsing before printing; a null holder throws a NullPointerException.
        choice1.printValue(ps);
    }
}
