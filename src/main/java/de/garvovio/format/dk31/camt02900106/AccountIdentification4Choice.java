/*
 * Models an account identification that holds one of two alternatives, an IBAN2007Identifier under
 * the tag IBAN or a GenericAccountIdentification1 under the tag Othr, through the nested wrapper
 * AccountIdentification4Choice_C1. During parsing the outer element creates the wrapper once
 * matches accepts a tag name. The concrete child is built by the wrapper's own createChild. Output
 * goes from the outer printValue straight into the wrapper.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;
		
	/**
	 * Wrapper around the chosen alternative. The factory methods pair each element with its tag
	 * name, IBAN or Othr, and these are the same names the getters pass to get.
	 */
	public static class AccountIdentification4Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected AccountIdentification4Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}	
		
		public IBAN2007Identifier getIBAN() {
			return get(IBAN2007Identifier.class, "IBAN");
		}
		
		public static AccountIdentification4Choice_C1 fromIBAN(IBAN2007Identifier iBAN) {
			return new AccountIdentification4Choice_C1("IBAN", iBAN);
		}

		public GenericAccountIdentification1 getOthr() {
			return get(GenericAccountIdentification1.class, "Othr");
		}
		
		public static AccountIdentification4Choice_C1 fromOthr(GenericAccountIdentification1 othr) {
			return new AccountIdentification4Choice_C1("Othr", othr);
		}
		
		public AccountIdentification4Choice_C1() {
		}
		
		/**
		 * Accepts exactly the two names that createChild below can build, and only in the parent
		 * namespace. The outer createChild consults it before making a wrapper, so both lists of
		 * names must stay in step.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("IBAN".equals(localName)) return true;
				if ("Othr".equals(localName)) return true;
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
				// Both alternatives pass index 0 to allowChild. setElement stores the new empty
				// child under its local name and returns it to the parser.
				if ("IBAN".equals(localName) && parser.allowChild(0)) return setElement(localName, new IBAN2007Identifier());
				if ("Othr".equals(localName) && parser.allowChild(0)) return setElement(localName, new GenericAccountIdentification1());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}

	}
	
	private AccountIdentification4Choice_C1 choice1;
	
	public AccountIdentification4Choice_C1 getChoice1() {
		return choice1;
	}
	
	public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public AccountIdentification4Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Only an empty wrapper is made here and kept in choice1. The IBAN or Othr element itself
		// is created by the wrapper's createChild, not by this method.
		if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new AccountIdentification4Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes nothing of its own: all output comes from the alternative held in choice1, which
		// must have been set by the constructor or by parsing.
		choice1.printValue(ps);
	}

}
