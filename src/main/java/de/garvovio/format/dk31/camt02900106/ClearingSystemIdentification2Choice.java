/*
 * Identifies a clearing system as an XML choice between a code (Cd) and a proprietary text
 * (Prtry). The outer createChild starts an empty ClearingSystemIdentification2Choice_C1 in choice1
 * when either name arrives. That C1 then creates the actual value and stores it with setElement
 * under the element name. Code that builds the element passes a C1 from fromCd or fromPrtry to the
 * constructor, and printValue writes only through that C1.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ClearingSystemIdentification2Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	public static class ClearingSystemIdentification2Choice_C1 extends ChoiceElement 	{
		private static final long serialVersionUID = 1L;
		protected ClearingSystemIdentification2Choice_C1(String elementName, EbicsElement element) {super(elementName, element);}
		public ExternalClearingSystemIdentification1Code getCd(){return get(ExternalClearingSystemIdentification1Code.class, "Cd");}
		/**
		 * The name "Cd" given here is the key getCd reads, so the two strings must stay identical.
		 */
		public static ClearingSystemIdentification2Choice_C1 fromCd(ExternalClearingSystemIdentification1Code cd)	{return new ClearingSystemIdentification2Choice_C1("Cd", cd);}
		public Max35Text getPrtry(){return get(Max35Text.class, "Prtry");}
		public static ClearingSystemIdentification2Choice_C1 fromPrtry(Max35Text prtry)	{return new ClearingSystemIdentification2Choice_C1("Prtry", prtry);}
		public ClearingSystemIdentification2Choice_C1()	{
		}
		/**
		 * Keep in step with createChild below: a name accepted there but not here never reaches
		 * it, because the outer element creates no C1.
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
				// Both alternatives use index 0, since the choice fills a single position.
				if("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new ExternalClearingSystemIdentification1Code());
				if("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser)throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	private ClearingSystemIdentification2Choice_C1 choice1;
	public ClearingSystemIdentification2Choice_C1 getChoice1() {
		return choice1;
	}
	public ClearingSystemIdentification2Choice(ClearingSystemIdentification2Choice_C1 choice1){
		this.choice1 = choice1;
	}
	public ClearingSystemIdentification2Choice(){
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Stores the new C1 before returning it, so the later C1 parsing fills the same object
		// that getChoice1 returns.
		if(ClearingSystemIdentification2Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return this.choice1 = new ClearingSystemIdentification2Choice_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser)throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Prints nothing of its own, and choice1 must be non-null here.
		this.choice1.printValue(ps);
	}
}
