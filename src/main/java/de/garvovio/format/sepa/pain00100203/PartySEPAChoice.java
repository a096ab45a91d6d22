/*
 * Models an XML element whose content is exactly one of two alternatives, OrgId or PrvtId, held in
 * a nested ChoiceElement. During SAX parsing, the outer createChild asks the nested matches
 * whether the incoming tag is one of those two names, and if so creates an empty
 * PartySEPAChoice_C1 and returns it. That class reports itself as a sub-sequence, and its own
 * createChild builds the concrete child and stores it under its local name with setElement. For
 * output, printValue hands off to the stored choice.
 */
package de.garvovio.format.sepa.pain00100203;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartySEPAChoice extends EbicsElement {
	private static final long serialVersionUID = 1L;

	public static class PartySEPAChoice_C1 extends ChoiceElement {
		private static final long serialVersionUID = 1L;

		protected PartySEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

	    public OrganisationIdentificationSEPAChoice getOrgId() {
	    	return get(OrganisationIdentificationSEPAChoice.class, "OrgId");
	    }
	    
	    public static PartySEPAChoice_C1 fromOrgId(OrganisationIdentificationSEPAChoice orgId) {
	    	return new PartySEPAChoice_C1("OrgId", orgId);
	    }
		
		public PersonIdentificationSEPA1Choice getPrvtId() {
			return get(PersonIdentificationSEPA1Choice.class, "PrvtId");
		}

		public static PartySEPAChoice_C1 fromPrvtId(PersonIdentificationSEPA1Choice prvtId) {
			return new PartySEPAChoice_C1("PrvtId", prvtId);
		}

	    public PartySEPAChoice_C1() {
	    }

		/**
		 * Looks only at namespace and local name and never touches the parser's child bookkeeping,
		 * so the outer element can test a tag before any child is created; a foreign namespace or
		 * any other name yields false.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("OrgId".equals(localName)) {
					return true;
				} else if ("PrvtId".equals(localName)) {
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
				// Both alternatives pass slot 0 because they compete for one position; the child
				// is stored under localName, which here is OrgId or PrvtId, the same key the typed
				// getters and static from methods use.
				if ("OrgId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new OrganisationIdentificationSEPAChoice());
				} else if ("PrvtId".equals(localName) && parser.allowChild(0)) {
					return setElement(localName, new PersonIdentificationSEPA1Choice());
				}
			}
			return null;
		}

		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	private PartySEPAChoice_C1 choice1;

	public PartySEPAChoice_C1 getChoice1() {
		return choice1;
	}

	public PartySEPAChoice(PartySEPAChoice_C1 choice1) {
		this.choice1 = choice1;
	}

	public PartySEPAChoice() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (PartySEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)) {
			// The choice object starts empty and is filled by its own createChild; it is assigned
			// to choice1 here so that printValue and getChoice1 can reach it.
			return choice1 = new PartySEPAChoice_C1();
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes no wrapper of its own, only what the chosen alternative prints; choice1 is
		// dereferenced without a check, so it must be set by the one-argument constructor or by
		// parsing first.
		choice1.printValue(ps);
	}
}
