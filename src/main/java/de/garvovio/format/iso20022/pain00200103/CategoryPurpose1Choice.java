/*
 * Models a two-way choice between a Cd child, an ExternalCategoryPurpose1Code, and a Prtry child,
 * a Max35Text. The outer element keeps one CategoryPurpose1Choice_C1. Its createChild creates that
 * C1 after the static matches test accepts either name, and the C1's createChild then creates the
 * actual value through setElement. Code that builds the value directly can pass the result of
 * fromCd or fromPrtry to the public constructor. printValue dereferences choice1, so it must be
 * set before printing.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CategoryPurpose1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Stores one alternative as an element name with its value; each getter fetches the value
	 * stored under its own name and type.
	 */
	public static class CategoryPurpose1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected CategoryPurpose1Choice_C1( String elementName, EbicsElement element )
		{
			super( elementName, element );
		}

		public ExternalCategoryPurpose1Code getCd()
		{
			return get( ExternalCategoryPurpose1Code.class, "Cd" );
		}

		public static CategoryPurpose1Choice_C1 fromCd( ExternalCategoryPurpose1Code cd )
		{
			return new CategoryPurpose1Choice_C1( "Cd", cd );
		}

		public Max35Text getPrtry()
		{
			return get( Max35Text.class, "Prtry" );
		}

		public static CategoryPurpose1Choice_C1 fromPrtry( Max35Text prtry )
		{
			return new CategoryPurpose1Choice_C1( "Prtry", prtry );
		}

		public CategoryPurpose1Choice_C1()
		{
			// EMPTY
		}

		/**
		 * Checks namespace and name only, leaving allowChild to the outer createChild, so no child
		 * object is made when the name does not belong to this choice.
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
				// Both alternatives use position 0, as they are exclusive and occupy the same
				// slot.
				if ("Cd".equals( localName ) && parser.allowChild( 0 ))
				{
					return setElement( localName, new ExternalCategoryPurpose1Code() );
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

	private CategoryPurpose1Choice_C1 choice1;

	public CategoryPurpose1Choice_C1 getChoice1()
	{
		return this.choice1;
	}

	public CategoryPurpose1Choice( CategoryPurpose1Choice_C1 choice1 )
	{
		this.choice1 = choice1;
	}

	public CategoryPurpose1Choice()
	{
		// EMPTY
	}

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name )
			throws SAXException
	{
		// Example: a Cd child in the parent namespace passes matches and allowChild(0), so an
		// empty C1 is stored and returned, and the ExternalCategoryPurpose1Code is created
		// afterwards by the C1.
		if (CategoryPurpose1Choice_C1.matches( parser, uri, localName ) && parser.allowChild( 0 ))
		{
			return this.choice1 = new CategoryPurpose1Choice_C1();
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
		// Delegates to the C1 instead of calling ps.printElement, so the output holds the chosen
		// Cd or Prtry element directly, with no name for the choice level.
		this.choice1.printValue( ps );
	}
}
