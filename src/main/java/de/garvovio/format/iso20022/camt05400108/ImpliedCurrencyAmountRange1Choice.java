/*
 * Models an amount range that takes exactly one of five forms: a lower bound (FrAmt), an upper
 * bound (ToAmt), both bounds (FrToAmt), an amount that must be equal (EQAmt) or one that must not
 * be equal (NEQAmt). The outer element keeps a single nested choice object. Its createChild
 * recognises any of the five names through the choice's static matches and creates that object.
 * The choice's createChild builds the right child type and stores it under its tag name with
 * setElement. printValue hands output to the choice.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ImpliedCurrencyAmountRange1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	/**
	 * Stores one alternative together with its element name, so the name alone tells FrAmt from
	 * ToAmt and EQAmt from NEQAmt even where the types are the same.
	 */
	public static class ImpliedCurrencyAmountRange1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;

		protected ImpliedCurrencyAmountRange1Choice_C1( String elementName, EbicsElement element)
		{
		  super(elementName,element);
		}

		public AmountRangeBoundary1 getFrAmt()
		{
		  // Looks up the element stored under "FrAmt" as an AmountRangeBoundary1; a ToAmt boundary
		  // sits under a different name.
		  return get( AmountRangeBoundary1.class, "FrAmt");
		}

		/**
		 * Each factory pairs a value with its element name, e.g. fromToAmt(b) stores b under
		 * "ToAmt"; the constructor is protected, so callers outside use these.
		 */
		public static ImpliedCurrencyAmountRange1Choice_C1 fromFrAmt( AmountRangeBoundary1 frAmt)
		{
		  return new ImpliedCurrencyAmountRange1Choice_C1("FrAmt",frAmt);
		}

		public AmountRangeBoundary1 getToAmt()
		{
		  return get( AmountRangeBoundary1.class, "ToAmt");
		}

		public static ImpliedCurrencyAmountRange1Choice_C1 fromToAmt( AmountRangeBoundary1 toAmt)
		{
		  return new ImpliedCurrencyAmountRange1Choice_C1("ToAmt",toAmt);
		}

		public FromToAmountRange1 getFrToAmt()
		{
		  return get( FromToAmountRange1.class, "FrToAmt");
		}

		public static ImpliedCurrencyAmountRange1Choice_C1 fromFrToAmt( FromToAmountRange1 frToAmt)
		{
		  return new ImpliedCurrencyAmountRange1Choice_C1("FrToAmt",frToAmt);
		}

		/**
		 * EQAmt and NEQAmt share the type ImpliedCurrencyAndAmount, so these getters differ only
		 * in the name they look up.
		 */
		public ImpliedCurrencyAndAmount getEQAmt()
		{
		  return get( ImpliedCurrencyAndAmount.class, "EQAmt");
		}

		public static ImpliedCurrencyAmountRange1Choice_C1 fromEQAmt( ImpliedCurrencyAndAmount eQAmt)
		{
		  return new ImpliedCurrencyAmountRange1Choice_C1("EQAmt",eQAmt);
		}

		public ImpliedCurrencyAndAmount getNEQAmt()
		{
		  return get( ImpliedCurrencyAndAmount.class, "NEQAmt");
		}

		public static ImpliedCurrencyAmountRange1Choice_C1 fromNEQAmt( ImpliedCurrencyAndAmount nEQAmt)
		{
		  return new ImpliedCurrencyAmountRange1Choice_C1("NEQAmt",nEQAmt);
		}

		public ImpliedCurrencyAmountRange1Choice_C1()
		{
		  super();
		}

		/**
		 * Tests the namespace and the five names without calling allowChild, so the outer
		 * createChild can check membership before creating the choice.
		 */
		static boolean matches( ElementParser parser, String uri, String localName)
		{
		  if ( parser.isParentUri( uri))
		  {
		    if ("FrAmt".equals( localName)) return true;
		    else if ("ToAmt".equals( localName)) return true;
		    else if ("FrToAmt".equals( localName)) return true;
		    else if ("EQAmt".equals( localName)) return true;
		    else if ("NEQAmt".equals( localName)) return true;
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
		  // Every alternative passes position 0 to allowChild, since all five compete for one
		  // slot.
		  if ( parser.isParentUri( uri))
		  {
		    if ("FrAmt".equals( localName) && parser.allowChild(0))
		    {
		      // FrAmt and ToAmt both create an AmountRangeBoundary1; setElement's localName
		      // argument is what records which bound it is.
		      return setElement( localName, new AmountRangeBoundary1());
		    }
		    else if ("ToAmt".equals( localName) && parser.allowChild(0))
		    {
		      return setElement( localName, new AmountRangeBoundary1());
		    }
		    else if ("FrToAmt".equals( localName) && parser.allowChild(0))
		    {
		      return setElement( localName, new FromToAmountRange1());
		    }
		    else if ("EQAmt".equals( localName) && parser.allowChild(0))
		    {
		      // EQAmt and NEQAmt likewise share a type and are told apart only by the stored name.
		      return setElement( localName, new ImpliedCurrencyAndAmount());
		    }
		    else if ("NEQAmt".equals( localName) && parser.allowChild(0))
		    {
		      return setElement( localName, new ImpliedCurrencyAndAmount());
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

	public ImpliedCurrencyAmountRange1Choice_C1 getChoice1()
	{
	  return choice1;
	}

	public ImpliedCurrencyAmountRange1Choice( ImpliedCurrencyAmountRange1Choice_C1 choice1)
	{
	  super();
	  this.choice1 = choice1;
	}

	public ImpliedCurrencyAmountRange1Choice()
	{
	  super();
	}

	private ImpliedCurrencyAmountRange1Choice_C1 choice1;

	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name) throws SAXException
	{
	  // For an input child named NEQAmt, matches returns true and choice1 is created; the choice's
	  // createChild then stores an ImpliedCurrencyAndAmount under "NEQAmt".
	  if ( ImpliedCurrencyAmountRange1Choice_C1.matches( parser, uri, localName) && parser.allowChild(0))
	  {
	    return choice1 = new ImpliedCurrencyAmountRange1Choice_C1();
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
	  // Output comes from the choice itself, not through printElement with a wrapper name.
	  choice1.printValue(ps);
	}
}
