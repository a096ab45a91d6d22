/*
 * Describes the type of a referred document: a choice between a DocumentType2Code (Cd) and free
 * text (Prtry), plus an issuer Issr that the mandatory-elements constructor leaves unset. The
 * choice sits at position 0 and Issr at position 1, matching the order printValue writes them.
 * Parsing creates the choice holder via matches and lets it build the concrete child, while Issr
 * is handled directly.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType1 extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class ReferredDocumentType1_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		
		protected ReferredDocumentType1_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public DocumentType2Code getCd() {
			return get(DocumentType2Code.class, "Cd"); // $NON-NLS-1$
		}
		
		/**
		 * Pairs the code with the tag name Cd, the key getCd later reads.
		 */
		public static ReferredDocumentType1_C1 fromCd(DocumentType2Code cd) {
			return new ReferredDocumentType1_C1("Cd", cd); // $NON-NLS-1$
		}
		
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry"); // $NON-NLS-1$
		}
		
		public static ReferredDocumentType1_C1 fromPrtry(Max35Text prtry) {
			return new ReferredDocumentType1_C1("Prtry", prtry); // $NON-NLS-1$
		}
		
		// Constructor for serialization.
		public ReferredDocumentType1_C1() {
		}
		
		/**
		 * Lists exactly the tags createChild accepts, so any tag matched here is one the holder
		 * can build.
		 */
		static boolean matches(ElementParser parser, String parentUri,
				String localName)
		{
			if (parser.isParentUri(parentUri))
			{
				if ("Cd".equals(localName))
					return true;
				
				if ("Prtry".equals(localName))
					return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser,
				String parentUri, String localName, String qName)
					throws SAXException
		{
			if (parser.isParentUri(parentUri))
			{
				if ("Cd".equals(localName) && parser.allowChild(0))
					return setElement(localName, new DocumentType2Code());
				
				if ("Prtry".equals(localName) && parser.allowChild(0))
					return setElement(localName, new Max35Text());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	// Specifies the type of the referred document.
	private ReferredDocumentType1_C1 choice1;
	
	public ReferredDocumentType1_C1 getChoice1() {
		return choice1;
	}
	
	// Issuer of the referred document.
	private Max35Text issr;

	public Max35Text getIssr()
	{
		return issr;
	}

	public void setIssr(Max35Text issr)
	{
		this.issr = issr;
	}
	
	// Constructor for mandatory elements.
	public ReferredDocumentType1(ReferredDocumentType1_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	// Constructor for serialization.
	public ReferredDocumentType1() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String parentUri,
			String localName, String qName) throws SAXException
	{
		// Issr is checked before the choice; since matches never accepts Issr, the two tests
		// cannot both claim the same tag.
		if (parser.isParentUri(parentUri)) {
			if ("Issr".equals(localName) && parser.allowChild(1))
				return issr = new Max35Text();
		}
		
		if (ReferredDocumentType1_C1.matches(parser, parentUri, localName) &&
				parser.allowChild(0)) {
			return choice1 = new ReferredDocumentType1_C1();
		}
		
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Passes 0, the choice's position; Issr at position 1 is not named here.
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The choice comes first, then Issr, the same order as positions 0 and 1 used in
		// createChild.
		choice1.printValue(ps);
		ps.printElement(null, "Issr", issr);
	}
}
