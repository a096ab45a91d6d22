/*
 * Models a choice between two identifiers: a BICOrBEI code or an Othr block. The choice is held in
 * a nested ChoiceElement subclass. During parsing, the outer createChild creates an empty wrapper
 * when a child named BICOrBEI or Othr arrives, and the wrapper's own createChild stores the actual
 * element under its name through setElement. For building in code, the static from methods create
 * a wrapper that already carries the element. printValue hands all output to that wrapper.
 */
package de.garvovio.format.sepa.pain00800202;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Java class for OrganisationIdentificationSEPAChoice element.</p>
 *
 * @see EbicsElement
 * 
 * <pre>
 * <?xml version="1.0" encoding="UTF-8"?><xs:schema xmlns:xs="http://www.w3.org/2001/XMLSchema" elementFormDefault="qualified">
 **  <xs:complexType name="OrganisationIdentificationSEPAChoice">
 **    <xs:choice>
 **      <xs:sequence>
 **        <xs:element name="BICOrBEI" type="AnyBICIdentifier"/>
 **      </xs:sequence>
 **      <xs:sequence>
 **        <xs:element name="Othr" type="GenericOrganisationIdentification1"/>
 **      </xs:sequence>
 **    </xs:choice>
 **  </xs:complexType></xs:schema></pre>
 */
public class OrganisationIdentificationSEPAChoice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Holds whichever branch was chosen. It is null after the no-argument constructor until
	 * parsing or the other constructor assigns it.
	 */
	private OrganisationIdentificationSEPAChoice_C1 choice1;

	/**
	 * Wraps exactly one named child. Both branches are stored through the ChoiceElement
	 * superclass, and the typed getters read them back by name.
	 */
	public static class OrganisationIdentificationSEPAChoice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected OrganisationIdentificationSEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		public AnyBICIdentifier getBICOrBEI() {
			return this.get(AnyBICIdentifier.class, "BICOrBEI");
		}

		/**
		 * Factory methods pair the element with its schema name. A choice built in code therefore
		 * carries the same name that parsing would record.
		 */
		public static OrganisationIdentificationSEPAChoice_C1 fromBICOrBEI(AnyBICIdentifier BICOrBEI) {
			return new OrganisationIdentificationSEPAChoice_C1("BICOrBEI", BICOrBEI);
		}

		public GenericOrganisationIdentification1 getOthr() {
			return this.get(GenericOrganisationIdentification1.class, "Othr");
		}

		public static OrganisationIdentificationSEPAChoice_C1 fromOthr(GenericOrganisationIdentification1 Othr) {
			return new OrganisationIdentificationSEPAChoice_C1("Othr", Othr);
		}

		public OrganisationIdentificationSEPAChoice_C1() {
		}

		/**
		 * Checks only the namespace and the name, without consulting allowChild. This lets the
		 * outer element decide whether to open the wrapper before the wrapper handles the child
		 * itself.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("BICOrBEI".equals(localName))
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
				// Each branch is a one-element sequence, so both names use position 0. The element
				// created here is stored under localName and returned.
				if ("BICOrBEI".equals(localName) && parser.allowChild(0))
					return this.setElement(localName, new AnyBICIdentifier());
				if ("Othr".equals(localName) && parser.allowChild(0))
					return this.setElement(localName, new GenericOrganisationIdentification1());
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	public OrganisationIdentificationSEPAChoice_C1 getChoice1() {
		return choice1;
	}

	public OrganisationIdentificationSEPAChoice(OrganisationIdentificationSEPAChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSEPAChoice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// The match test comes first. A name outside the two branches therefore never reaches
		// allowChild and simply yields null.
		if (OrganisationIdentificationSEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0))
			return choice1 = new OrganisationIdentificationSEPAChoice_C1();
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// 0 is the position of the one mandatory choice.
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is dereferenced directly, so it must be assigned, through the constructor or by
		// parsing, before printing.
		choice1.printValue(ps);
	}
}
