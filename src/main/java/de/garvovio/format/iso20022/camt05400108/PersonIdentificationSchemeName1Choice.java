package de.garvovio.format.iso20022.camt05400108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <pre>
 * XSD Element Meaning:
 * Information related to the naming of a scheme.
 * </pre>
 */
public class PersonIdentificationSchemeName1Choice extends EbicsElement{
	/**
	 * Wrapper for a single choice group; exactly one of Cd or Prtry is expected inside choice1.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * <pre>
	 * XSD Element Meaning:
	 * Information related to the naming of a scheme.
	 * </pre>
	 */
	private PersonIdentificationSchemeName1Choice_C1 choice1;

	/**
	 * Holds whichever alternative was set, keyed by element name, and returns null from the getter
	 * of the other one.
	 */
	public static class PersonIdentificationSchemeName1Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected PersonIdentificationSchemeName1Choice_C1(String elementName,
				EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * @return a specific element in this choice or <code>null</code>
		 * @see PersonIdentificationSchemeName1Choice#getChoice1()
		 */
		public ExternalPersonIdentification1Code getCd() {
			return get(ExternalPersonIdentification1Code.class, "Cd");
		}
		/**
		 * creates a new ChoiceGroup with basis <code>cd</code>
		 * @param cd the basis
		 * @return the fully created ChoiceGroup
		 * @see #getCd()
		 */
		public static PersonIdentificationSchemeName1Choice_C1 fromCd(ExternalPersonIdentification1Code cd) {
			return new PersonIdentificationSchemeName1Choice_C1("Cd", cd);
		}

		/**
		 * @return a specific element in this choice or <code>null</code>
		 * @see PersonIdentificationSchemeName1Choice#getChoice1()
		 */
		public Max35Text getPrtry() {
			return get(Max35Text.class, "Prtry");
		}
		/**
		 * creates a new ChoiceGroup with basis <code>prtry</code>
		 * @param prtry the basis
		 * @return the fully created ChoiceGroup
		 * @see #getPrtry()
		 */
		public static PersonIdentificationSchemeName1Choice_C1 fromPrtry(Max35Text prtry) {
			return new PersonIdentificationSchemeName1Choice_C1("Prtry", prtry);
		}

		public PersonIdentificationSchemeName1Choice_C1() {}

		/**
		 * Lets the outer element detect that an incoming child starts this choice before creating
		 * the group.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if(parser.isParentUri(uri)) {
				if("Cd".equals(localName))
					return true;
				if("Prtry".equals(localName))
					return true;
			}
			return false;
		}

		@Override
		protected boolean isSubSequence() {
			// Marks the group as an inner sequence, so its children are parsed as if they belonged
			// directly to the enclosing element.
			return true;
		}
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if(parser.isParentUri(uri)) {
				// Both alternatives use slot 0, so whichever arrives first fills the choice and
				// the other is then rejected.
				if("Cd".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new ExternalPersonIdentification1Code());
				}
				if("Prtry".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new Max35Text());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Fails parsing when neither Cd nor Prtry was present.
			parser.checkLastMandatory(0);
		}
	}

	/**
	 * @return a specific element in this choice or <code>null</code>
	 * @see #PersonIdentificationSchemeName1Choice(de.garvovio.format.iso20022.camt05400108.PersonIdentificationSchemeName1Choice.PersonIdentificationSchemeName1Choice_C1)
	 */
	public PersonIdentificationSchemeName1Choice_C1 getChoice1() {
		return choice1;
	}

	public PersonIdentificationSchemeName1Choice(PersonIdentificationSchemeName1Choice_C1 choice1) {
		super();
		this.choice1 = choice1;
	}
	public PersonIdentificationSchemeName1Choice() {}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The choice group itself occupies slot 0 of the outer element.
		if(PersonIdentificationSchemeName1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new PersonIdentificationSchemeName1Choice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The choice is mandatory; an element with no Cd or Prtry child fails here.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Throws NullPointerException if choice1 was never set, for example after the no-argument
		// constructor with no parse.
		choice1.printValue(ps);
	}
}
