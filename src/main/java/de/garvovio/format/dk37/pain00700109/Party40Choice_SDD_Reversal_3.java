/*
 * Parses and prints an element whose only content is a Pty party, held inside the nested choice
 * type C1. During parsing, createChild creates C1 when the child tag matches and stores it in
 * choice1. C1 then creates the PartyIdentification135_SDD_Reversal_6 for Pty. On each level,
 * endElement runs the parser's checkLastMandatory(0) when the element closes, and printValue
 * passes straight through to the choice.
 */
package de.garvovio.format.dk37.pain00700109;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party40Choice_SDD_Reversal_3 extends EbicsElement {
    private static final long serialVersionUID = 1L;

    /**
     * Null until the one-argument constructor or createChild sets it; printValue uses it without a
     * check, so printing an instance with no choice throws NullPointerException.
     */
    private C1 choice1;
    public C1 getChoice1() {
        return choice1;
    }

    public Party40Choice_SDD_Reversal_3(C1 choice1) {
        this.choice1 = choice1;
    }

    public Party40Choice_SDD_Reversal_3() {
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri,
            String localName, String name) throws SAXException {
        // matches only tests the namespace and the name, while allowChild(0) is the parser's
        // separate check. If either fails, null is returned and this element accepts no other
        // child.
        if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
            return choice1 = new C1();
        }
        return null;
    }
    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        choice1.printValue(ps);
    }


/**
 * Wraps the selected child under its element name. Pty is the only alternative here, so fromPty,
 * getPty and createChild all use that one name.
 */
public static class C1 extends ChoiceElement {
    private static final long serialVersionUID = 1L;

    protected C1(String elementName, EbicsElement element) {
        super(elementName, element);
    }

    public PartyIdentification135_SDD_Reversal_6 getPty() {
        return get(PartyIdentification135_SDD_Reversal_6.class, "Pty");
    }
    /**
     * Builds a choice that already holds pty, for creating output without parsing, for example new
     * Party40Choice_SDD_Reversal_3(C1.fromPty(p)).
     */
    public static C1 fromPty(PartyIdentification135_SDD_Reversal_6 pty) {
        return new C1("Pty", pty);
    }

    public C1() {
    }

    /**
     * The outer createChild calls this, so both levels agree on which start tag opens the choice.
     */
    static boolean matches(ElementParser parser, String uri, String localName) {
        if (parser.isParentUri(uri) && "Pty".equals(localName)) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean isSubSequence() {
        return true;
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
        // Runs the same test as matches and adds allowChild(0). setElement stores the new party
        // under the name Pty, and its result is returned.
        if (parser.isParentUri(uri) && "Pty".equals(localName) && parser.allowChild(0)) {
            return setElement(localName, new PartyIdentification135_SDD_Reversal_6());
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws SAXException {
        parser.checkLastMandatory(0);
    }
}
}
