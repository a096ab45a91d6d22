/*
 * Models a two-way choice between a Cd child and a Prtry child. Cd is a CashAccountType4Code,
 * which accepts only a fixed set of codes, while Prtry is free Max35Text. The outer createChild
 * creates a CashAccountType2_C1 once the static matches test accepts either name, and the C1's
 * createChild then creates the chosen value through setElement. Printing delegates to choice1, so
 * choice1 must be set before printValue is called.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CashAccountType2 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds one alternative as a name paired with its value; getCd and getPrtry each request the
	 * value under their own name and type.
	 */
	public static class CashAccountType2_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected CashAccountType2_C1( String elementName, EbicsElement element )
		{
			super( elementName, element );
		}

		public CashAccountType4Code getCd()
		{
			return get( CashAccountType4Code.class, "Cd" );
		}

		public static CashAccountType2_C1 fromCd( CashAccountType4Code cd )
		{
			return new CashAccountType2_C1( "Cd", cd );
		}

		public Max35Text getPrtry()
		{
			return get( Max35Text.class, "Prtry" );
		}

		public static CashAccountType2_C1 fromPrtry( Max35Text prtry )
		{
			return new CashAccountType2_C1( "Prtry", prtry );
		}

		public CashAccountType2_C1()
		{
			// EMPTY
		}

		/**
		 * Tests only namespace and name, with no allowChild call, so the outer element can choose
		 * whether to open a C1 before any child is created.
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
		protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name )
				throws SAXException
		{
			if (parser.isParentUri( uri ))
			{
				// Cd and Prtry share position 0 because only one of them may appear.
				if ("Cd".equals( localName ) && parser.allowChild( 0 ))
				{
					return setElement( localName, new CashAccountType4Code() );
				}

				if ("Prtry".equals( localName ) && parser.allowChild( 0 ))
				{
					return setElement( localName, new Max35Text() );
				}
			}

			return null;
		}

		@Override
		protected void endElement( ElementParser parser ) throws SAXException
		{
			parser.checkLastMandatory( 0 );
		}
	}

	private CashAccountType2_C1 choice1;

	public CashAccountType2_C1 getChoice1()
	{
		return this.choice1;
	}

	public CashAccountType2( CashAccountType2_C1 choice1 )
	{
		this.choice1 = choice1;
	}

	public CashAccountType2()
	{
		// EMPTY
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name )
			throws SAXException
	{
		// Example: a Prtry child in the parent namespace passes matches, so an empty C1 is stored
		// and returned; the Max35Text is created afterwards, inside the C1.
		if (CashAccountType2_C1.matches( parser, uri, localName ) && parser.allowChild( 0 ))
		{
			return this.choice1 = new CashAccountType2_C1();
		}

		return null;
	}

	@Override
	protected void endElement( ElementParser parser ) throws SAXException
	{
		parser.checkLastMandatory( 0 );
	}

	@Override
	protected void printValue( EbicsPrintStream ps )
	{
		// Goes through the C1's printValue rather than ps.printElement, so only the chosen Cd or
		// Prtry element is written, with no wrapper name for the choice.
		this.choice1.printValue( ps );
	}
}
