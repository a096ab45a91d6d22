/*
 * Holds a purpose as exactly one of two alternatives, a Cd code or a proprietary Prtry text, and
 * moves it between XML and objects. While parsing, the outer createChild asks
 * Purpose2Choice_C1.matches whether the start tag is Cd or Prtry. If it is, an empty holder is
 * created, and the holder's own createChild builds the concrete child. Printing hands the work
 * back to that holder.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice of identification of the purpose of a credit transfer.
 */
public class Purpose2Choice extends EbicsElement
{
	
	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;
	
	public static class Purpose2Choice_C1 extends ChoiceElement
	{
		
		/**
		 * Serialization version.
		 */
		private static final long serialVersionUID = 1L;
		
		/**
		 * Protected, so outside callers go through fromCd or fromPrtry, which keep each element
		 * name paired with its matching element type.
		 */
		protected Purpose2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * Reads the held element under the name Cd, typed as ExternalPurpose1Code; what it yields
		 * while Prtry is held is up to ChoiceElement.get.
		 */
		public ExternalPurpose1Code getCd() {
			return get(ExternalPurpose1Code.class, "Cd");
		}
		
		public static Purpose2Choice_C1 fromCd(ExternalPurpose1Code cd) {
			return new Purpose2Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		public static Purpose2Choice_C1 fromPrtry(Max35Text prtry) {
			return new Purpose2Choice_C1("Prtry", prtry);
		}
		
		/**
		 * Constructor with optional elements set to null.
		 */
		public Purpose2Choice_C1() { }
		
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
			// Marks the holder as a sub-sequence: its matches and createChild both test the same
			// child tags Cd and Prtry of the enclosing element.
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
				// Both alternatives ask for slot 0 because they compete for one position rather
				// than following each other.
				if ("Cd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new ExternalPurpose1Code());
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
			// Index 0 is the only slot createChild uses, so it is the last mandatory position
			// checked when the holder closes.
			parser.checkLastMandatory(0);
		}
	}
	
	private Purpose2Choice_C1 choice1;
	
	public Purpose2Choice_C1 getChoice1() {
		return choice1;
	}
	
	public Purpose2Choice(Purpose2Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	/**
	 * Constructor with optional elements set to null.
	 */
	public Purpose2Choice() { }
	
	/**
	 * Override createChild method.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
	{
		// The check uses the same names the holder accepts, so an unknown tag returns null here
		// and no holder is created.
		if (Purpose2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			return choice1 = new Purpose2Choice_C1();
		}
		return null;
	}
	
	/**
	 * Override endElement method.
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}
	
	/**
	 * Override printValue.
	 */
	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		// choice1 must be set, by the constructor or by parsing, before printing; the holder
		// writes its own Cd or Prtry element.
		choice1.printValue(ps);
	}
}
