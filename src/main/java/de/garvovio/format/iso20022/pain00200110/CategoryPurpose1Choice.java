/*
 * Models an element that carries exactly one of two children: a code under Cd or free text under
 * Prtry. The outer element never builds Cd or Prtry itself. Its createChild returns a nested
 * choice holder, and that holder's createChild builds the actual value and records which name was
 * chosen through setElement. Printing is handed to the holder, so the output is whichever single
 * child was parsed or passed to a factory method.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CategoryPurpose1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Stores the chosen branch as an element name plus its value. fromCd and fromPrtry fill it
	 * when building a document, and the public no-argument constructor leaves it empty for the
	 * parser to fill.
	 */
	public static class CategoryPurpose1Choice_C1 extends ChoiceElement 	{
		private static final long serialVersionUID = 1L;
		protected CategoryPurpose1Choice_C1(String elementName, EbicsElement element) {super(elementName, element);}
		public ExternalCategoryPurpose1Code getCd(){return get(ExternalCategoryPurpose1Code.class, "Cd");}
		public static CategoryPurpose1Choice_C1 fromCd(ExternalCategoryPurpose1Code cd)	{return new CategoryPurpose1Choice_C1("Cd", cd);}
		public Max35Text getPrtry(){return get(Max35Text.class, "Prtry");}
		public static CategoryPurpose1Choice_C1 fromPrtry(Max35Text prtry)	{return new CategoryPurpose1Choice_C1("Prtry", prtry);}
		public CategoryPurpose1Choice_C1()	{
		}
		/**
		 * Lets the outer element decide whether a start tag belongs to this choice before any
		 * child exists; only Cd or Prtry in the parent's namespace match.
		 */
		static boolean matches(ElementParser parser, String uri, String localName){
			if(parser.isParentUri(uri)){
				if("Cd".equals(localName)) return true;
				if("Prtry".equals(localName)) return true;
			}
			return false;
		}
		@Override
		protected boolean isSubSequence() {return true;}
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)	throws SAXException	{
			if(parser.isParentUri(uri)){
				// Both branches ask for index 0 because they compete for the same single slot.
				if("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalCategoryPurpose1Code());
				if("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser)throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	private CategoryPurpose1Choice_C1 choice1;
	public CategoryPurpose1Choice_C1 getChoice1() {
		return choice1;
	}
	public CategoryPurpose1Choice(CategoryPurpose1Choice_C1 choice1){
		this.choice1 = choice1;
	}
	public CategoryPurpose1Choice(){
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// choice1 is assigned before it is returned, so the holder the parser fills is the one
		// printValue later uses.
		if(CategoryPurpose1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return this.choice1 = new CategoryPurpose1Choice_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser)throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		this.choice1.printValue(ps);
	}
}
