/*
 * Element for an account identification that holds exactly one of two alternatives, an IBAN or an
 * Othr identification, wrapped in the nested choice class. While parsing, the outer element
 * creates an empty choice as soon as it meets an IBAN or Othr child, and the choice then creates
 * and stores that child itself. Both levels require their single slot to be filled when they
 * close. Printing writes only the chosen child, with no element of the wrapper's own.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class AccountIdentification4Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the single chosen child together with its element name; the getters read it back by
	 * name and type through the ChoiceElement base.
	 */
	public static class AccountIdentification4Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected AccountIdentification4Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public IBAN2007Identifier getIBAN() {
			return get(IBAN2007Identifier.class, "IBAN");
		}

		/**
		 * Builds a choice already set to the IBAN alternative, pairing the name "IBAN" with the
		 * value, as when a document is built in code rather than parsed.
		 */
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
			super();
		}

		/**
		 * Lets the outer element recognise, from the child's name and namespace alone, that the
		 * choice starts here.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("IBAN".equals(localName))
					return true;
				if ("Othr".equals(localName))
					return true;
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
				// Both alternatives claim slot 0, so once one has been accepted the parser can
				// refuse the other.
				if ("IBAN".equals(localName) && parser.allowChild(0))
					return setElement(localName, new IBAN2007Identifier());
				if ("Othr".equals(localName) && parser.allowChild(0))
					return setElement(localName, new GenericAccountIdentification1());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Fails the choice if neither IBAN nor Othr filled slot 0.
			parser.checkLastMandatory(0);
		}

	}

	private AccountIdentification4Choice_C1 choice1;

	public AccountIdentification4Choice_C1 getChoice1() {
		return choice1;
	}

	public AccountIdentification4Choice(AccountIdentification4Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}

	public AccountIdentification4Choice() {
		super();
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Creates the choice empty; the same IBAN or Othr element is then filled in by the
		// choice's own createChild.
		if (AccountIdentification4Choice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new AccountIdentification4Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 must be set, by the one-argument constructor or by parsing, before printing.
		choice1.printValue(ps);
	}

}
