/*
 * Models a party identification that is one of two alternatives, OrgId or PrvtId. While parsing,
 * the outer createChild checks the name with matches and creates the nested _C1 holder, whose
 * createChild builds an OrganisationIdentification4 or a PersonIdentification5 and stores it with
 * setElement. Code that builds a message uses fromOrgId or fromPrvtId and passes the holder to the
 * outer constructor. printValue only delegates to the holder, so choice1 has to be set first.
 */
package de.garvovio.format.iso20022.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class Party6Choice extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/**
	 * Holder for the chosen alternative; getOrgId and getPrvtId ask the base class for the element
	 * stored under that name.
	 */
	public static class Party6Choice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;
		protected Party6Choice_C1(final String elementName, final EbicsElement element) {
			super(elementName, element);
		}

		public OrganisationIdentification4 getOrgId() {
			return get(de.garvovio.format.iso20022.pain00100103.OrganisationIdentification4.class,"OrgId");
		}
		public static Party6Choice_C1 fromOrgId(final OrganisationIdentification4 orgId) {
			return new Party6Choice_C1("OrgId", orgId);
		}
		public PersonIdentification5 getPrvtId() {
			return get(de.garvovio.format.iso20022.pain00100103.PersonIdentification5.class, "PrvtId");
		}
		public static Party6Choice_C1 fromPrvtId(final PersonIdentification5 prvtId) {
			return new Party6Choice_C1("PrvtId", prvtId);
		}
		
		public Party6Choice_C1() {
			super();
		}
		/**
		 * Static test run before any holder exists; it is true only for OrgId or PrvtId in the
		 * parent's namespace.
		 */
		static boolean matches(final ElementParser parser, final String uri, final String localName) {
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName)) {
					return true;
				}
				if ("PrvtId".equals(localName)) {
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
		protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName,new OrganisationIdentification4());
				}
				if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName,new PersonIdentification5());
				}
			}
			return null;
		}
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Index 0 is shared by both alternatives, so this check covers whichever one was
			// chosen.
			parser.checkLastMandatory(0);
		}	}
	private Party6Choice_C1 choice1;

	public Party6Choice_C1 getChoice1() {
		return choice1;
	}

	public Party6Choice(final Party6Choice_C1 choice1) {
		this.choice1 = choice1;
	}

	public Party6Choice() {
		
	}

	@Override
	protected EbicsElement createChild(final ElementParser parser, final String uri, final String localName, final String name) throws SAXException {
		// The holder is created here and the concrete OrgId or PrvtId element is then built by the
		// holder's own createChild.
		if (Party6Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			return choice1 = new Party6Choice_C1();
		}
		return null;
	}
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(final EbicsPrintStream ps) {
		// Writes no tag of its own; a null choice1 throws NullPointerException.
		choice1.printValue(ps);
	}
}
