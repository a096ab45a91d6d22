/*
 * Models an identification source that is exactly one of two alternatives: a code (Cd) or a
 * proprietary text (Prtry). The outer element holds one nested choice object. Its createChild uses
 * the choice's static matches to recognise either name and create that object. The choice's own
 * createChild stores the chosen child under its tag name with setElement.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class IdentificationSource3Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds whichever alternative was chosen, keyed by its element name, so only one of getCd and
	 * getPrtry has a stored element to return.
	 */
	public static class IdentificationSource3Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected IdentificationSource3Choice_C1( String elementName, EbicsElement element)
		{
		  super(elementName,element);
		}

		public ExternalFinancialInstrumentIdentificationType1Code getCd()
		{
		  // Reads the element stored under the name "Cd", typed as the code class.
		  return get( ExternalFinancialInstrumentIdentificationType1Code.class, "Cd");
		}

		/**
		 * Factories build a choice already holding one alternative, e.g. fromPrtry(text) stores
		 * text under "Prtry"; the constructor is protected, so outside callers use these.
		 */
		public static IdentificationSource3Choice_C1 fromCd( ExternalFinancialInstrumentIdentificationType1Code cd)
		{
		  return new IdentificationSource3Choice_C1("Cd",cd);
		}

		public Max35Text getPrtry()
		{
		  return get( Max35Text.class, "Prtry");
		}

		public static IdentificationSource3Choice_C1 fromPrtry( Max35Text prtry)
		{
		  return new IdentificationSource3Choice_C1("Prtry",prtry);
		}

		public IdentificationSource3Choice_C1()
		{
		  super();
		}

		/**
		 * Checks only the namespace and name, with no allowChild call, so the outer element can
		 * decide whether to create the choice object at all.
		 */
		static boolean matches( ElementParser parser, String uri, String localName)
		{
		  if ( parser.isParentUri( uri))
		  {
		    if ("Cd".equals( localName)) return true;
		    else if ("Prtry".equals( localName)) return true;
		  }
		  return false;
		}

		@Override
		protected boolean isSubSequence()
		{
		  return true;
		}

		@Override
		protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException
		{
		  if ( parser.isParentUri( uri))
		  {
		    // Both alternatives use position 0 because they compete for the same single slot.
		    if ("Cd".equals( localName) && parser.allowChild(0))
		    {
		      return setElement( localName, new ExternalFinancialInstrumentIdentificationType1Code());
		    }
		    else if ("Prtry".equals( localName) && parser.allowChild(0))
		    {
		      return setElement( localName, new Max35Text());
		    }
		  }
		  return null;
		}

		@Override
		protected void endElement( ElementParser parser) throws SAXException
		{
		  parser.checkLastMandatory(0);
		}
	}

	public IdentificationSource3Choice_C1 getChoice1()
	{
	  return choice1;
	}

	public IdentificationSource3Choice( IdentificationSource3Choice_C1 choice1)
	{
	  super();
	  this.choice1 = choice1;
	}

	public IdentificationSource3Choice()
	{
	  super();
	}

	private IdentificationSource3Choice_C1 choice1;

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException
	{
	  // For an input child named Prtry, matches is true, so choice1 is created here; the choice's
	  // createChild then stores a Max35Text under "Prtry".
	  if ( IdentificationSource3Choice_C1.matches( parser, uri, localName) && parser.allowChild(0))
	  {
	    return choice1 = new IdentificationSource3Choice_C1();
	  }
	  return null;
	}

	@Override
	protected void endElement( ElementParser parser) throws SAXException
	{
	  parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
	  // The choice prints its own value directly rather than through printElement with a wrapper
	  // name.
	  choice1.printValue(ps);
	}
}
