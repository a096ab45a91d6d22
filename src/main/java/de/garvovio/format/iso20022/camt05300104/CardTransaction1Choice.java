/*
 * Wraps an either-or pair of child elements, Aggtd or Indv, in one nested holder,
 * CardTransaction1Choice_C1. During parsing, the outer createChild uses the static matches test to
 * recognise either name and creates the holder. The holder's own createChild then builds the
 * concrete CardAggregated1 or CardIndividualTransaction1 and records it with its element name
 * through setElement. For output, the outer printValue hands straight to the holder. To build a
 * value by hand, call fromAggtd or fromIndv and pass the result to the constructor.
 */
package de.garvovio.format.iso20022.camt05300104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for CardTransaction1Choice complex type.
 */
public class CardTransaction1Choice
    extends EbicsElement
{

    private static final long serialVersionUID = 1L;

    private CardTransaction1Choice.CardTransaction1Choice_C1 choice1;

    public CardTransaction1Choice.CardTransaction1Choice_C1 getChoice1() {
        return choice1;
    }

    /**
     * Initializes a new instance of {@link CardTransaction1Choice}
     * 
     */
    public CardTransaction1Choice(CardTransaction1Choice.CardTransaction1Choice_C1 choice1) {
        super();
        this.choice1 = choice1;
    }

    /**
     * Initializes a new instance of {@link CardTransaction1Choice}
     * 
     */
    public CardTransaction1Choice() {
        super();
    }

    @Override
    protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
        throws SAXException
    {
        // The holder is created for either child name, so matches must list exactly the names the
        // holder's createChild accepts; otherwise a name could match here and then return null
        // inside the holder.
        if (CardTransaction1Choice_C1.matches(parser, uri, localName)&&parser.allowChild(0)) {
            return this.choice1 = new CardTransaction1Choice_C1();
        }
        return null;
    }

    @Override
    protected void endElement(ElementParser parser)
        throws SAXException
    {
        parser.checkLastMandatory(0);
    }

    @Override
    protected void printValue(EbicsPrintStream ps) {
        // No element name is printed at this level, since any naming comes from the holder's
        // printValue; choice1 is dereferenced directly, so output needs a holder set by parsing or
        // by the constructor.
        this.choice1.printValue(ps);
    }

    public static class CardTransaction1Choice_C1
        extends ChoiceElement
    {

        private final static long serialVersionUID = 1L;

        protected CardTransaction1Choice_C1(String elementName, EbicsElement element) {
            super(elementName, element);
        }

        /**
         * @return
         *     possible object is
         *     {@link CardAggregated1 }
         *     
         */
        public CardAggregated1 getAggtd() {
            return get(CardAggregated1 .class, "Aggtd");
        }

        /**
         * @param aggtd
         *     allowed object is
         *     {@link CardAggregated1 }
         *     
         */
        public static CardTransaction1Choice_C1 fromAggtd(CardAggregated1 aggtd) {
            // This name string must equal the one getAggtd passes to get and the local name that
            // createChild stores via setElement.
            return new CardTransaction1Choice_C1("Aggtd", aggtd);
        }

        /**
         * @return
         *     possible object is
         *     {@link CardIndividualTransaction1 }
         *     
         */
        public CardIndividualTransaction1 getIndv() {
            return get(CardIndividualTransaction1 .class, "Indv");
        }

        /**
         * @param indv
         *     allowed object is
         *     {@link CardIndividualTransaction1 }
         *     
         */
        public static CardTransaction1Choice_C1 fromIndv(CardIndividualTransaction1 indv) {
            return new CardTransaction1Choice_C1("Indv", indv);
        }

        public CardTransaction1Choice_C1() {
        }

        /**
         * Checks the namespace and name only, not the position; the caller adds the allowChild(0)
         * test.
         */
        static boolean matches(ElementParser parser, String uri, String name) {
            if (parser.isParentUri(uri)) {
                if ("Aggtd".equals(name)) {
                    return true;
                }
                if ("Indv".equals(name)) {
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
            throws SAXException
        {
            if (parser.isParentUri(uri)) {
                // Both alternatives use position 0 because they fill the same single slot.
                // setElement stores the local name alongside the new object, and its result is
                // returned to the parser as the child to fill.
                if ("Aggtd".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName, new CardAggregated1 ());
                }
                if ("Indv".equals(localName)&&parser.allowChild(0)) {
                    return setElement(localName, new CardIndividualTransaction1 ());
                }
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser)
            throws SAXException
        {
            parser.checkLastMandatory(0);
        }

    }

}
