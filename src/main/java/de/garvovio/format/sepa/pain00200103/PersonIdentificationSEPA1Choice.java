/*
 * Models a person identification given by one of two alternatives: a date and place of birth
 * (DtAndPlcOfBirth), or a generic identification (Othr). The outer class uses the nested choice's
 * matches to spot either tag and creates the choice in slot 0. The choice then builds the concrete
 * child and uses setElement to record it under its tag name. Printing is handed to the choice's
 * printValue. Code that builds one directly picks an alternative through fromDtAndPlcOfBirth or
 * fromOthr and passes it to the constructor.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PersonIdentificationSEPA1Choice extends EbicsElement {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Stores exactly one of the two alternatives together with its tag name. The getters ask get
	 * for the type and the same name the factory stored.
	 */
	public static class PersonIdentificationSEPA1Choice_C1 extends ChoiceElement {
		
		private static final long serialVersionUID = 1L;
		
		protected PersonIdentificationSEPA1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/** 
		 * <xs:element name="DtAndPlcOfBirth" type="DateAndPlaceOfBirth"/>
		 */
		public DateAndPlaceOfBirth getDtAndPlcOfBirth() {
			return get(DateAndPlaceOfBirth.class, "DtAndPlcOfBirth");
		}
		
		public static PersonIdentificationSEPA1Choice_C1 fromDtAndPlcOfBirth(DateAndPlaceOfBirth dtAndPlcOfBirth) {
			return new PersonIdentificationSEPA1Choice_C1("DtAndPlcOfBirth", dtAndPlcOfBirth);
		}
		
		/** 
		 * <xs:element name="Othr" type="GenericPersonIdentification1"/>
		 */
		public GenericPersonIdentification1 getOthr() {
			return get(GenericPersonIdentification1.class, "Othr");
		}
		
		public static PersonIdentificationSEPA1Choice_C1 fromOthr(GenericPersonIdentification1 othr) {
			return new PersonIdentificationSEPA1Choice_C1("Othr", othr);
		}
		
		public PersonIdentificationSEPA1Choice_C1() {
			
		}
		
		/**
		 * Gatekeeper for the outer createChild. Only a DtAndPlcOfBirth or Othr tag in the parent's
		 * namespace gives true; anything else leaves the outer element returning null.
		 */
		static boolean matches(ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				if ("DtAndPlcOfBirth".equals(localName)) return true;
				if ("Othr".equals(localName)) return true;
			}
			return false;
		}
		
		/**
		 * Returns true: the outer element creates this choice on the alternative's own tag and
		 * prints it with no wrapping element.
		 */
		protected boolean isSubSequence() {
			return true;
		}
		
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// Both alternatives share slot 0, because only one may appear. setElement records
				// which tag arrived and returns the new child for the parser to fill.
				if ("DtAndPlcOfBirth".equals(localName) && parser.allowChild(0)) return setElement(localName, new DateAndPlaceOfBirth());
				if ("Othr".equals(localName) && parser.allowChild(0)) return setElement(localName, new GenericPersonIdentification1());
			}
			return null;
		}
		
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
		
	}
	
	/** 
	 * <xs:choice>
	 *     <xs:element name="DtAndPlcOfBirth" type="DateAndPlaceOfBirth"/>
	 *     <xs:element name="Othr" type="GenericPersonIdentification1"/>
	 * </xs:choice>
	 */
	private PersonIdentificationSEPA1Choice_C1 choice1;
	
	public PersonIdentificationSEPA1Choice_C1 getChoice1() {
		return choice1;
	}
	
	public PersonIdentificationSEPA1Choice(PersonIdentificationSEPA1Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	
	public PersonIdentificationSEPA1Choice() {
		
	}
	
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Stores and returns the new choice in one step. Returns null for any other tag.
		if (PersonIdentificationSEPA1Choice_C1.matches(parser, uri, localName) && parser.allowChild(0)) return choice1 = new PersonIdentificationSEPA1Choice_C1();
		return null;
	}
	
	protected void endElement(ElementParser parser) throws SAXException {
		// Checks slot 0, where the choice must be present.
		parser.checkLastMandatory(0);
	}
	
	protected void printValue(EbicsPrintStream ps) {
		choice1.printValue(ps);
	}
	
}
