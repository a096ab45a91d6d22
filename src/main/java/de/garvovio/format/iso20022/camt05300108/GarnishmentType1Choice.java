/*
 * Models a choice element that holds one of two alternatives: a code stored under Cd or a text
 * stored under Prtry. The alternative lives inside the nested GarnishmentType1Choice_C1 holder and
 * not in fields of the outer class. While parsing, the outer createChild first asks
 * GarnishmentType1Choice_C1.matches whether the incoming name fits, then creates an empty holder,
 * and the holder's own createChild stores the actual child. For output, the outer printValue hands
 * straight to the holder. Code that builds one directly uses fromCd or fromPrtry and passes the
 * result to the one-argument constructor.
 */
package de.garvovio.format.iso20022.camt05300108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

public class GarnishmentType1Choice extends EbicsElement
{
    private static final long serialVersionUID = 1L;
    
    /**
     * Holds the selected alternative. It stays null for an instance made with the no-argument
     * constructor until parsing reaches a Cd or Prtry child.
     */
    private GarnishmentType1Choice_C1 choice1;
    
    /**
     * Keeps the chosen alternative keyed by element name through the ChoiceElement get and
     * setElement pair, so it has no field per alternative.
     */
    public static class GarnishmentType1Choice_C1 extends ChoiceElement
    {
        private static final long serialVersionUID = 1L;
        
        protected GarnishmentType1Choice_C1(String elementName, EbicsElement element)
        {super(elementName, element);}
        /**
         * Reads the child stored under the name Cd. It pairs with fromCd and with the Cd branch of
         * createChild, which store under that same name.
         */
        public ExternalGarnishmentType1Code getCd()
        {return get(ExternalGarnishmentType1Code.class, "Cd");}
        /**
         * Builds a holder already set to the Cd alternative. For example, new
         * GarnishmentType1Choice(fromCd(code)) gives an element whose printValue goes through this
         * holder.
         */
        public static GarnishmentType1Choice_C1 fromCd(ExternalGarnishmentType1Code value)
        {return new GarnishmentType1Choice_C1("Cd", value);}
        public Max35Text getPrtry()
        {return get(Max35Text.class, "Prtry");}
        public static GarnishmentType1Choice_C1 fromPrtry(Max35Text value)
        {return new GarnishmentType1Choice_C1("Prtry", value);}
        
        public GarnishmentType1Choice_C1()
        {}
        /**
         * Called by the outer createChild before any holder exists. It must accept the same names
         * that the holder's createChild accepts, or a matching child would get a holder whose
         * createChild returns null.
         */
        static boolean matches(ElementParser parser, String namespaceURI, String localName)
        {
            if (parser.isParentUri(namespaceURI))
            {
                if ("Cd".equals(localName)) return true;
                if ("Prtry".equals(localName)) return true;
            }
            return false;
        }
        @Override
        protected boolean isSubSequence()
        {return true;}

        @Override
        protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException
        {
            // Both alternatives pass index 0 to allowChild, because they compete for the single
            // slot in this holder.
            if (parser.isParentUri(namespaceURI))
            {
                if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalGarnishmentType1Code());
                if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
            }
            return null;
        }

        /**
         * Uses index 0, the same index that both alternatives give to allowChild.
         */
        @Override
        protected void endElement(ElementParser parser) throws org.xml.sax.SAXException
        {parser.checkLastMandatory(0);}
    }
    
    public GarnishmentType1Choice_C1 getChoice1()
    {return choice1;}
    
    public GarnishmentType1Choice(GarnishmentType1Choice_C1 choice1)
    {
        this.choice1 = choice1;
    }
    
    public GarnishmentType1Choice()
    {}

    @Override
    protected EbicsElement createChild(ElementParser parser, String namespaceURI, String localName, String qName) throws org.xml.sax.SAXException
    {
        // The holder is created empty and kept in choice1. Its own createChild is where the Cd or
        // Prtry value gets stored.
        if (GarnishmentType1Choice_C1.matches(parser, namespaceURI, localName) && parser.allowChild(0)) return choice1 = new GarnishmentType1Choice_C1();
        return null;
    }

    @Override
    protected void endElement(ElementParser parser) throws org.xml.sax.SAXException
    {parser.checkLastMandatory(0);}
    
    /**
     * Writes nothing of its own and delegates entirely to the holder.
     */
    @Override
    protected void printValue(EbicsPrintStream s)
    {choice1.printValue(s);}
}
