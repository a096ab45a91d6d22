/*
 * Wraps a party reference that is either a party identification (Pty) or a financial-institution
 * agent (Agt), held through one inner Party12Choice_C1. Parsing first runs the outer createChild,
 * which tests the tag with matches and returns a fresh empty choice. The choice's own createChild
 * then creates the concrete Pty or Agt object and records it by name with setElement. To build
 * output, start from fromPty or fromAgt and the wrapping constructor; printValue then hands off to
 * the choice.
 */
package de.garvovio.format.iso20022.camt05500105;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party12Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	public static class Party12Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected Party12Choice_C1(String elementName,EbicsElement element) {
		super(elementName,element);
	}
	public PartyIdentification43 getPty() {
		return get(PartyIdentification43.class,"Pty");
	}
	/**
	 * Passes the same name string, Pty, that getPty passes to get.
	 */
	public static Party12Choice_C1 fromPty(PartyIdentification43 content) {
		return new Party12Choice_C1("Pty",content);
	}
	public BranchAndFinancialInstitutionIdentification5 getAgt() {
		return get(BranchAndFinancialInstitutionIdentification5.class,"Agt");
	}
	public static Party12Choice_C1 fromAgt(BranchAndFinancialInstitutionIdentification5 content) {
		return new Party12Choice_C1("Agt",content);
	}
		public Party12Choice_C1() {
		}
		static boolean matches(ElementParser parser,String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if ("Pty".equals(localName)) return true;
				if ("Agt".equals(localName)) return true;
			}
			return false;
		}
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			// Tags from another namespace return null without calling allowChild.
			if(parser.isParentUri(uri)) {
				if ("Pty".equals(localName)) {
					// Pty and Agt share position 0, because they are alternatives for a single
					// slot.
					if (parser.allowChild(0))
						return setElement(localName,new PartyIdentification43());
				}
		if ("Agt".equals(localName)) {
			if (parser.allowChild(0))
			return setElement(localName,new BranchAndFinancialInstitutionIdentification5());
		}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
			
		}
	}
	
	private Party12Choice_C1 choice1;
	
	public Party12Choice_C1 getChoice1() {
return choice1;
}
	
	public Party12Choice(Party12Choice_C1 choice1) {
		this.choice1=choice1;
	}
	public Party12Choice() {
		// empty
	}
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Any tag that matches rejects, or whose position allowChild refuses, yields null and
		// leaves choice1 as it was.
		if (Party12Choice_C1.matches(parser,uri,localName))
			if (parser.allowChild(0))
				return choice1=new Party12Choice_C1();
			return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Requires choice1 to be set. After the no-argument constructor alone it is null, and this
		// call throws NullPointerException.
		choice1.printValue(ps);
	}
}
