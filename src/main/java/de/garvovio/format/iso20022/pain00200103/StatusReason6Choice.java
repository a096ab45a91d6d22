/*
 * Carries a status reason as either a Cd code or Prtry text. The outer element holds one
 * StatusReason6Choice_C1 in choice1, which createChild makes when the next tag is Cd or Prtry. The
 * C1 then creates the chosen child and records it with setElement. Output goes through printValue,
 * which hands over to choice1.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Reason for the status, either in a coded form, or in a free form.
 * 
 */
public class StatusReason6Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class StatusReason6Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected StatusReason6Choice_C1( String elementName, EbicsElement element )
		{
			super( elementName, element );
		}

		/**
		 * Looks up the child recorded under Cd, the same name that fromCd and createChild use.
		 */
		public ExternalStatusReason1Code getCd()
		{
			return get( ExternalStatusReason1Code.class, "Cd" );
		}
		public static StatusReason6Choice_C1 fromCd( ExternalStatusReason1Code cd )
		{
			return new StatusReason6Choice_C1( "Cd", cd );
		}

		public Max35Text getPrtry()
		{
			return get( Max35Text.class, "Prtry" );
		}
		public static StatusReason6Choice_C1 fromPrtry( Max35Text prtry )
		{
			return new StatusReason6Choice_C1( "Prtry", prtry );
		}


		public StatusReason6Choice_C1()
		{
		}

		/**
		 * Kept static so the outer class can test a tag's namespace and name before any C1 exists.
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

			if ("Cd".equals( localName ) && parser.allowChild( 0 ))
			{
				return setElement( localName, new ExternalStatusReason1Code() );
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
			// The C1 makes the same checkLastMandatory(0) call as the outer element.
			parser.checkLastMandatory( 0 );
		}
	}

	private StatusReason6Choice_C1 choice1;

	public StatusReason6Choice_C1 getChoice1()
	{
		return choice1;
	}

	public StatusReason6Choice( StatusReason6Choice_C1 choice1 )
	{
		this.choice1 = choice1;
	}

	public StatusReason6Choice()
	{
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException
	{
		if (!StatusReason6Choice_C1.matches( parser, uri, localName ))
		{
			return null;
		}
		// Even with a matching name, null is returned when the parser refuses position 0.
		if (!parser.allowChild( 0 ))
		{
			return null;
		}

		return choice1 = new StatusReason6Choice_C1();
	}

	@Override
	protected void endElement( ElementParser parser ) throws SAXException
	{
		parser.checkLastMandatory( 0 );
	}

	@Override
	protected void printValue( EbicsPrintStream ps )
	{
		// choice1 must be set before printing, by the constructor or by parsing.
		choice1.printValue( ps );
	}

}
