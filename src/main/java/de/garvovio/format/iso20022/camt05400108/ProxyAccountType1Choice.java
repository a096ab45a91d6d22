package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice of formats for the identification of the type of proxy associated to the owner of an account.
 */
public class ProxyAccountType1Choice extends EbicsElement
{
	
	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Holds exactly one of Cd or Prtry; the element name stored with the value records which
	 * branch is set.
	 */
	public static class ProxyAccountType1Choice_C1 extends ChoiceElement
	{
		
		/**
		 * Serialization version.
		 */
		private static final long serialVersionUID = 1L;
		
		/**
		 * Protected so that callers build instances through fromCd or fromPrtry, which pair each
		 * name with its matching type.
		 */
		protected ProxyAccountType1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * The getter is keyed by element name, so it serves only the branch that was actually set.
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
		
		/**
		 * Constructor with optional elements set to null.
		 */
		public ProxyAccountType1Choice_C1() { }
		
		/**
		 * Returns true, if the given state matches with the underlying element state.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}
		
		/**
		 * Override isSubSequence method.
		 */
		@Override
		protected boolean isSubSequence()
		{
			// The choice's children are read as if they were direct children of the enclosing
			// element.
			return true;
		}
		
		/**
		 * Override createChild method.
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Both branches use index 0 because they are alternatives for the same position,
				// not a sequence.
				if ("Cd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new ExternalProxyAccountType1Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}
		
		/**
		 * Override endElement method.
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			// Index 0 means one branch must have been read before the element closes.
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
	
	/**
	 * Constructor with optional elements set to null.
	 */
	public ProxyAccountType1Choice() { }
	
	/**
	 * Override createChild method.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
	{
		// The choice wrapper is created as soon as a Cd or Prtry child is seen, and the wrapper
		// then parses that child itself.
		if (ProxyAccountType1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			return choice1 = new ProxyAccountType1Choice_C1();
		}
		return null;
	}
	
	/**
	 * Override endElement method.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Closing the element without either branch fails.
		parser.checkLastMandatory(0);
	}
	
	/**
	 * Override printValue.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// choice1 stays null after the no-argument constructor, so printing before it is set or
		// parsed fails.
		choice1.printValue(ps);
	}
}
