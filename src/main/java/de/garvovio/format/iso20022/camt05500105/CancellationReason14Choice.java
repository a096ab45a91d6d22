/*
 * Models a reason that is either a Cd code or a Prtry text. The outer element owns one
 * CancellationReason14Choice_C1. During parsing, the outer createChild creates that C1 for a Cd or
 * Prtry child, and the C1's own createChild stores the actual value through setElement. On output,
 * the outer printValue calls straight into the C1 and writes nothing of its own.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class CancellationReason14Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	public static class CancellationReason14Choice_C1 extends ChoiceElement 	{
		private static final long serialVersionUID = 1L;
		protected CancellationReason14Choice_C1(String elementName, EbicsElement element) {super(elementName, element);}
		public CancellationReason5Code getCd(){return get(CancellationReason5Code.class, "Cd");}
		public static CancellationReason14Choice_C1 fromCd(CancellationReason5Code cd)	{return new CancellationReason14Choice_C1("Cd", cd);}
		public Max35Text getPrtry(){return get(Max35Text.class, "Prtry");}
		public static CancellationReason14Choice_C1 fromPrtry(Max35Text prtry)	{return new CancellationReason14Choice_C1("Prtry", prtry);}
		public CancellationReason14Choice_C1()	{
		}
		/**
		 * The outer createChild uses this, before any C1 exists, to decide whether an incoming
		 * name can start the choice; it accepts only Cd and Prtry in the parent's namespace.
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
				// Both alternatives use position index 0. The name passed to setElement here is
				// the same one getCd or getPrtry later passes to get.
				if("Cd".equals(localName) && parser.allowChild(0)) return setElement(localName, new CancellationReason5Code());
				if("Prtry".equals(localName) && parser.allowChild(0)) return setElement(localName, new Max35Text());
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser)throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	private CancellationReason14Choice_C1 choice1;
	public CancellationReason14Choice_C1 getChoice1() {
		return choice1;
	}
	public CancellationReason14Choice(CancellationReason14Choice_C1 choice1){
		this.choice1 = choice1;
	}
	public CancellationReason14Choice(){
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if(CancellationReason14Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return this.choice1 = new CancellationReason14Choice_C1();
		return null;
	}
	@Override
	protected void endElement(ElementParser parser)throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set before printing; a null choice1 makes this call throw
		// NullPointerException.
		this.choice1.printValue(ps);
	}
}
