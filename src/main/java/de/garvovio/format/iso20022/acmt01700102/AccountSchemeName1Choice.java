/*
 * Holds an account scheme name as a choice between a Cd code and a free Prtry text, kept in the
 * nested C1. The outer createChild accepts either name at position 0 via C1.matches and creates an
 * empty C1. C1's own createChild then stores the chosen child through setElement under its local
 * name. endElement on both levels passes position 0 to checkLastMandatory. printValue calls
 * C1.printValue directly, so the chosen Cd or Prtry is written straight inside the parent with no
 * wrapper tag.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountSchemeName1Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
	/**
	 * fromCd and fromPrtry build a C1 ready for writing, each holding one alternative under its
	 * element name. getCd and getPrtry ask get for the stored element, passing both the class and
	 * the name.
	 */
	public static class C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalAccountIdentification1Code getCd() {
			return this.get(ExternalAccountIdentification1Code.class, "Cd");
		}
		
		public static C1 fromCd(ExternalAccountIdentification1Code e) {
			return new C1("Cd", e);
		}
		
		public Max35Text getPrtry() {
			return this.get(Max35Text.class, "Prtry");
		}
		
		public static C1 fromPrtry(Max35Text e) {
			return new C1("Prtry", e);
		}
		
		public C1() {
			
		}
		
		/**
		 * Must list the same names as createChild below. A name added there but not here would
		 * never reach C1, because the outer class creates a C1 only when this returns true.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("Cd".equals(localName)) {
					return true;
				} else if ("Prtry".equals(localName)) {
					return true;
				}
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both names use position 0, the one slot of the choice. setElement records the
				// local name together with the element, and the getters later pass that same name
				// to get.
				if ("Cd".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new ExternalAccountIdentification1Code());
				} else if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new Max35Text());
				}
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private C1 choice1;
	public C1 getChoice1() {
		return this.choice1;
	}
	
	public AccountSchemeName1Choice(C1 choice1) {
		this.choice1 = choice1;
	}
	
	public AccountSchemeName1Choice() {
		
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return this.choice1 = new C1();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Requires choice1 to be set by the constructor or by parsing, since it is used without a
		// null check.
		this.choice1.printValue(ps);
	}
}
