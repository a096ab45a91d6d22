/*
 * Holds the type of a referred document as exactly one of two alternatives: a Cd value of
 * DocumentType6Code or a proprietary Prtry text. The outer class owns one
 * ReferredDocumentType3Choice_C1 holder in choice1. When parsing, the outer createChild makes the
 * holder only after ReferredDocumentType3Choice_C1.matches accepts the tag. The holder's
 * createChild then stores the concrete element through setElement. Printing goes through the
 * holder, so choice1 must be set first.
 */
package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * Choice of formats for the identification the type of the referred document.
 */
public class ReferredDocumentType3Choice extends EbicsElement
{
	
	/**
	 * Serialization version.
	 */
	private static final long serialVersionUID = 1L;
	
	public static class ReferredDocumentType3Choice_C1 extends ChoiceElement
	{
		
		/**
		 * Serialization version.
		 */
		private static final long serialVersionUID = 1L;
		
		/**
		 * Protected: fromCd and fromPrtry are the public entry points, each fixing the name that
		 * matches the element's type.
		 */
		protected ReferredDocumentType3Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/**
		 * Looks up the element held under the name Cd and returns it as DocumentType6Code;
		 * getPrtry does the same for Max35Text.
		 */
		public DocumentType6Code getCd() {
			return get(DocumentType6Code.class, "Cd");
		}
		
		public static ReferredDocumentType3Choice_C1 fromCd(DocumentType6Code cd) {
			return new ReferredDocumentType3Choice_C1("Cd", cd);
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		
		public static ReferredDocumentType3Choice_C1 fromPrtry(Max35Text prtry) {
			return new ReferredDocumentType3Choice_C1("Prtry", prtry);
		}
		
		/**
		 * Constructor with optional elements set to null.
		 */
		public ReferredDocumentType3Choice_C1() { }
		
		/**
		 * Returns true, if the given state matches with the underlying element state.
		 */
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			// Checks only namespace and local name, not parser position; position is checked later
			// through allowChild.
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
			// Returning true marks the holder as a sub-sequence that reads the enclosing element's
			// Cd or Prtry tags rather than a tag of its own.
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
				// Cd and Prtry share slot 0, since they are alternatives for a single position.
				if ("Cd".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new DocumentType6Code());
				}
				if ("Prtry".equals(localName) && parser.allowChild(0))
				{
					return setElement(localName, new Max35Text());
				}
			}
			// Null signals the tag is not accepted here, such as one from a different namespace or
			// not allowed at slot 0.
			return null;
		}
		
		/**
		 * Override endElement method.
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			// Slot 0, the holder's only position, is the last mandatory index checked.
			parser.checkLastMandatory(0);
		}
	}
	
	private ReferredDocumentType3Choice_C1 choice1;
	
	public ReferredDocumentType3Choice_C1 getChoice1() {
		return choice1;
	}
	
	public ReferredDocumentType3Choice(ReferredDocumentType3Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	/**
	 * Constructor with optional elements set to null.
	 */
	public ReferredDocumentType3Choice() { }
	
	/**
	 * Override createChild method.
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String qName) throws SAXException
	{
		// matches and the holder's createChild test the same names, so only Cd or Prtry in the
		// parent namespace lead to a holder.
		if (ReferredDocumentType3Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
		{
			return choice1 = new ReferredDocumentType3Choice_C1();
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
		// Delegates to choice1, which writes its single Cd or Prtry element; a null choice1 cannot
		// be printed.
		choice1.printValue(ps);
	}
}
