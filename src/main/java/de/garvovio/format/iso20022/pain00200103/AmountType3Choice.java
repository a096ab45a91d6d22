/*
 * Models a two-way choice between an InstdAmt child and an EqvtAmt child. The outer element holds
 * a single AmountType3Choice_C1. Its createChild creates that C1 once the static matches test
 * accepts either name, and the C1's own createChild then creates the chosen alternative through
 * setElement. Code that builds the value directly can pass the result of fromInstdAmt or
 * fromEqvtAmt to the public constructor instead. Printing delegates straight to the C1, so choice1
 * must be set before printValue runs.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AmountType3Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Holds one alternative as an element name paired with its value; each getter asks the base
	 * class for the value under one specific name and type.
	 */
	public static class AmountType3Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected AmountType3Choice_C1( String elementName, EbicsElement element )
		{
			super( elementName, element );
		}

		public ActiveOrHistoricCurrencyAndAmount getInstdAmt()
		{
			return get( ActiveOrHistoricCurrencyAndAmount.class, "InstdAmt" );
		}

		public static AmountType3Choice_C1 fromInstdAmt( ActiveOrHistoricCurrencyAndAmount instdAmt )
		{
			return new AmountType3Choice_C1( "InstdAmt", instdAmt );
		}

		public EquivalentAmount2 getEqvtAmt()
		{
			return get( EquivalentAmount2.class, "EqvtAmt" );
		}

		public static AmountType3Choice_C1 fromEqvtAmt( EquivalentAmount2 eqvtAmt )
		{
			return new AmountType3Choice_C1( "EqvtAmt", eqvtAmt );
		}

		public AmountType3Choice_C1()
		{
			// EMPTY
		}

		/**
		 * Tests only namespace and local name, without asking allowChild, so the outer element can
		 * decide whether to open the choice before any child object exists.
		 */
		static boolean matches( ElementParser parser, String uri, String localName )
		{
			if (parser.isParentUri( uri ))
			{
				if ("InstdAmt".equals( localName ))
				{
					return true;
				}

				if ("EqvtAmt".equals( localName ))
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
				// Both alternatives use position 0 because they are exclusive and fill the same
				// slot; setElement records which name was taken.
				if ("InstdAmt".equals( localName ) && parser.allowChild( 0 ))
				{
					return setElement( localName, new ActiveOrHistoricCurrencyAndAmount() );
				}

				if ("EqvtAmt".equals( localName ) && parser.allowChild( 0 ))
				{
					return setElement( localName, new EquivalentAmount2() );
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

	private AmountType3Choice_C1 choice1;

	public AmountType3Choice_C1 getChoice1()
	{
		return this.choice1;
	}

	public AmountType3Choice( AmountType3Choice_C1 choice1 )
	{
		this.choice1 = choice1;
	}

	public AmountType3Choice()
	{
		// EMPTY
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name )
			throws SAXException
	{
		// Example: an EqvtAmt child in the parent namespace passes matches and allowChild(0), so
		// an empty C1 is stored and returned; the EquivalentAmount2 itself is made later, by the
		// C1's createChild.
		if (AmountType3Choice_C1.matches( parser, uri, localName ) && parser.allowChild( 0 ))
		{
			return this.choice1 = new AmountType3Choice_C1();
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
		// Calls the C1's printValue instead of ps.printElement, so no element name is written for
		// the choice level and only the chosen alternative appears.
		this.choice1.printValue( ps );
	}
}
