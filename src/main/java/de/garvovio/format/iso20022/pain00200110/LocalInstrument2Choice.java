/*
 * Models an element that holds one of two alternatives, a Cd code or a Prtry text, kept inside a
 * nested choice object. While parsing, the outer createChild recognises either name through
 * matches, creates an empty inner choice and returns it. The inner createChild then stores the
 * actual child under its name through setElement. When writing, printValue hands off directly to
 * the inner choice, so this class prints no tag of its own around Cd or Prtry.
 */
package de.garvovio.format.iso20022.pain00200110;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>
 * Java class for LocalInstrument2Choice complex type.
 * 
 */
public class LocalInstrument2Choice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * <p>
	 * Java class for LocalInstrument2Choice_C1 sequence type.
	 * 
	 */
	public static class LocalInstrument2Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		/**
		 * Pairs the chosen element name with its value; the getters look the value up by that same
		 * name, so only "Cd" or "Prtry" fit here.
		 */
		protected LocalInstrument2Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public ExternalLocalInstrument1Code getCd() {
			return get(ExternalLocalInstrument1Code.class, "Cd");
		}

		/**
		 * Example: fromCd(code) builds an instance named "Cd", and getCd on it fetches the value
		 * stored under "Cd".
		 */
		public static LocalInstrument2Choice_C1 fromCd(ExternalLocalInstrument1Code value) {
			return new LocalInstrument2Choice_C1("Cd", value);
		}

		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}

		public static LocalInstrument2Choice_C1 fromPrtry(Max35Text value) {
			return new LocalInstrument2Choice_C1("Prtry", value);
		}

		public LocalInstrument2Choice_C1() {
		}

		/**
		 * Must list the same names that createChild below accepts, because the outer createChild
		 * only creates an inner choice when this returns true.
		 */
		static boolean matches(ElementParser parser, String namespaceUri, String name) {
			if (parser.isParentUri(namespaceUri)) {
				if ("Cd".equals(name))
					return true;
				if ("Prtry".equals(name))
					return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			return true;
		}

		@Override
		protected EbicsElement createChild(ElementParser parser, String namespaceUri, String name, String fqName) throws SAXException {
			if (parser.isParentUri(namespaceUri)) {
				// Both alternatives use slot index 0, which ties Cd and Prtry to the same single
				// position.
				if ("Cd".equals(name) && parser.allowChild(0))
					return setElement("Cd", new ExternalLocalInstrument1Code());
				if ("Prtry".equals(name) && parser.allowChild(0))
					return setElement("Prtry", new Max35Text());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * 
	 * Object returned by the getter method. You must provide not null value for this field.
	 */
	private LocalInstrument2Choice_C1 choice1;

	public LocalInstrument2Choice_C1 getChoice1() {
		return this.choice1;
	}

	/**
	 * 
	 * Creates a new instance and initializes mandatory fields.
	 * 
	 * @param choice1
	 *            The object set as parameter will be referenced with this field.
	 */
	public LocalInstrument2Choice(LocalInstrument2Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	/**
	 * Create new instance.
	 */
	public LocalInstrument2Choice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespaceUri, String name, String fqName) throws SAXException {
		// Any name other than Cd or Prtry in the parent namespace falls through and returns null.
		if (LocalInstrument2Choice_C1.matches(parser, namespaceUri, name) && parser.allowChild(0))
			return choice1 = new LocalInstrument2Choice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream out) {
		// choice1 must be set by the one-argument constructor or by parsing before printing,
		// otherwise this call throws a NullPointerException.
		choice1.printValue(out);
	}
}
