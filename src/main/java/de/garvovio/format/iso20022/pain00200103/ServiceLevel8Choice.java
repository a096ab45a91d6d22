/*
 * Wraps a choice between a Cd code and a Prtry text. When parsing, the outer createChild sees a Cd
 * or Prtry tag, creates an empty ServiceLevel8Choice_C1 and stores it in choice1. That C1 then
 * builds the actual child through setElement. For output, printValue delegates to choice1, and
 * code that builds the element by hand uses fromCd or fromPrtry to make the C1.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ServiceLevel8Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class ServiceLevel8Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected ServiceLevel8Choice_C1( String elementName, EbicsElement element )
		{
			super( elementName, element );
		}

		public ExternalServiceLevel1Code getCd()
		{
			return get( ExternalServiceLevel1Code.class, "Cd" );
		}
		/**
		 * Builds a C1 holding cd under the name Cd, the same name getCd looks up.
		 */
		public static ServiceLevel8Choice_C1 fromCd( ExternalServiceLevel1Code cd )
		{
			return new ServiceLevel8Choice_C1( "Cd", cd );
		}

		public Max35Text getPrtry()
		{
			return get( Max35Text.class, "Prtry" );
		}
		public static ServiceLevel8Choice_C1 fromPrtry( Max35Text prtry )
		{
			return new ServiceLevel8Choice_C1( "Prtry", prtry );
		}


		public ServiceLevel8Choice_C1()
		{
		}

		/**
		 * Static test used by the outer createChild before any C1 exists. It is true only for a Cd
		 * or Prtry tag in the parent namespace.
		 */
		static boolean matches( ElementParser parser, String uri, String localName )
		{
			if (parser.isParentUri( uri ))
			{
				if ("Cd".equals( localName ))
				{
					return true;
				}
				if ("Prtry".equals( localName ))
				{
					return true;
				}
			}
			return false;
		}

		@Override
		protected boolean isSubSequence()
		{
			return true;
		}

		@Override
		protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
		{
			if (!parser.isParentUri( uri ))
			{
				return null;
			}

			// Both alternatives ask for position 0 because they fill the same slot.
			if ("Cd".equals( localName ) && parser.allowChild( 0 ))
			{
				return setElement( localName, new ExternalServiceLevel1Code() );
			}
			else if ("Prtry".equals( localName ) && parser.allowChild( 0 ))
			{
				return setElement( localName, new Max35Text() );
			}

			return null;
		}

		@Override
		protected void endElement( ElementParser parser ) throws SAXException
		{
			parser.checkLastMandatory( 0 );
		}
	}

	private ServiceLevel8Choice_C1 choice1;

	public ServiceLevel8Choice_C1 getChoice1()
	{
		return choice1;
	}

	public ServiceLevel8Choice( ServiceLevel8Choice_C1 choice1 )
	{
		this.choice1 = choice1;
	}

	public ServiceLevel8Choice()
	{
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
	{
		if (!ServiceLevel8Choice_C1.matches( parser, uri, localName ))
		{
			return null;
		}
		if (!parser.allowChild( 0 ))
		{
			return null;
		}

		return choice1 = new ServiceLevel8Choice_C1();
	}

	@Override
	protected void endElement( ElementParser parser ) throws SAXException
	{
		parser.checkLastMandatory( 0 );
	}

	@Override
	protected void printValue( EbicsPrintStream ps )
	{
		// choice1 must be set before printing, either by the constructor or by parsing. The C1
		// prints its chosen child directly.
		choice1.printValue( ps );
	}

}
