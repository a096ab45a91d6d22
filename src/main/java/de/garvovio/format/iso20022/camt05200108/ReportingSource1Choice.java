/*
 * Wraps a choice between a coded reporting source and a free-text proprietary one in a nested
 * holder. During parsing, the outer createChild creates an empty holder when it sees a Cd or Prtry
 * tag. The holder's own createChild then builds the chosen element and records it with setElement
 * under its tag name. When building in code, fromCd or fromPrtry create a filled holder for the
 * constructor, and printValue just delegates to that holder.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReportingSource1Choice extends EbicsElement
{

	private static final long serialVersionUID = 1L;

	/**
	 * Holds one alternative together with the tag name it was stored under. It is created by the
	 * factory methods below or left empty for parsing.
	 */
	public static class ReportingSource1Choice_C1 extends ChoiceElement
	{

		private static final long serialVersionUID = 1L;
		protected ReportingSource1Choice_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		/**
		 * Looks up the element stored under the tag Cd with the expected type. getPrtry does the
		 * same for the other alternative.
		 */
		public ExternalReportingSource1Code getCd()
		{
			return get(ExternalReportingSource1Code.class, "Cd");
		}
		public static ReportingSource1Choice_C1 fromCd(ExternalReportingSource1Code cd)
		{
			return new ReportingSource1Choice_C1("Cd", cd);
		}
		public Max35Text getPrtry()
		{
			return get(Max35Text.class, "Prtry");
		}
		public static ReportingSource1Choice_C1 fromPrtry(Max35Text prtry)
		{
			return new ReportingSource1Choice_C1("Prtry", prtry);
		}
		public ReportingSource1Choice_C1()
		{
		}

		/**
		 * Checks only the namespace and tag name. The position check is left to the caller's
		 * allowChild(0), so this can test a tag without creating anything.
		 */
		static boolean matches( ElementParser parser, String uri, String localName )
		{
			if (parser.isParentUri(uri))
			{
				if ("Cd".equals(localName)) return true;
				if ("Prtry".equals(localName)) return true;
			}
			return false;
		}

		protected boolean isSubSequence()
		{
			return true;
		}

		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
		throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				// Both alternatives use position 0, since either one fills the same single slot.
				if ("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalReportingSource1Code());
				if ("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}

		protected void endElement(ElementParser parser)
		throws SAXException
		{
			parser.checkLastMandatory(0);
		}

	}
	private ReportingSource1Choice_C1 choice1;
	public ReportingSource1Choice_C1 getChoice1()
	{
		return choice1;
	}
	public ReportingSource1Choice( 
		ReportingSource1Choice_C1 choice1		)
	{
		this.choice1 = choice1;
	}
	public ReportingSource1Choice() {}

	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name)
	throws SAXException
	{
		// The holder is created empty here, and its alternative is set afterwards by its own
		// createChild.
		if (ReportingSource1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new ReportingSource1Choice_C1();
		return null;
	}

	protected void endElement( ElementParser parser )
	throws SAXException
	{
		// Passes 0, the only position this element uses.
		parser.checkLastMandatory(0);
	}
	protected void printValue(EbicsPrintStream ps)
	{
		// Writes nothing of its own; all output comes from the holder's chosen alternative.
		choice1.printValue(ps);
	}	
}
