/*
 * Represents an organisation identifier given either as a BICOrBEI or as an Othr element. When the
 * parser meets either tag, the outer createChild uses the static matches test to open the inner
 * choice holder. The holder then creates the actual child and records it under its tag name
 * through setElement. Code can also build the holder directly with fromBICOrBEI or fromOthr, and
 * printValue hands the writing to it.
 */
package de.garvovio.format.sepa.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class OrganisationIdentificationSEPAChoice extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the chosen alternative under its element name, and the getters look the value up by
	 * that same name. A holder built with fromOthr is stored as "Othr" and is read back through
	 * getOthr.
	 */
	public static class OrganisationIdentificationSEPAChoice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;
		
		protected OrganisationIdentificationSEPAChoice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}
		
		/*1:1*/public AnyBICIdentifier getBICOrBEI(){
			return get(AnyBICIdentifier.class, "BICOrBEI");
		}
		
		public static OrganisationIdentificationSEPAChoice_C1 fromBICOrBEI(AnyBICIdentifier value) {
			return new OrganisationIdentificationSEPAChoice_C1("BICOrBEI", value);
		}

		/*1:1*/public GenericOrganisationIdentification1 getOthr(){
			return get(GenericOrganisationIdentification1.class, "Othr");
		}
		
		public static OrganisationIdentificationSEPAChoice_C1 fromOthr(GenericOrganisationIdentification1 value) {
			return new OrganisationIdentificationSEPAChoice_C1("Othr", value);
		}


		public OrganisationIdentificationSEPAChoice_C1(){
		}
		
		/**
		 * Lets the outer element decide from the tag name alone whether to open this holder,
		 * before any child exists. It returns false for any other name, or when isParentUri
		 * rejects the uri.
		 */
		static boolean matches(ElementParser parser, String uri, String localName){
			if(parser.isParentUri(uri)){
				if("BICOrBEI".equals(localName)){
					return true;
				}else if("Othr".equals(localName)){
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
			if(parser.isParentUri(uri)){
				// Both alternatives use position 0, the single slot of the choice.
				if("BICOrBEI".equals(localName) && parser.allowChild(0)){
					return setElement(localName, new AnyBICIdentifier());
				}else if("Othr".equals(localName) && parser.allowChild(0)){
					return setElement(localName, new GenericOrganisationIdentification1());
				}
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}

	/*1:1*/private OrganisationIdentificationSEPAChoice_C1 choice1;

	public OrganisationIdentificationSEPAChoice_C1 getChoice1(){
		return choice1;
	}

	public OrganisationIdentificationSEPAChoice(OrganisationIdentificationSEPAChoice_C1 choice1){
		this.choice1 = choice1;
	}

	public OrganisationIdentificationSEPAChoice(){
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// matches runs before allowChild, so a tag that is neither alternative never reaches the
		// position check.
		if(OrganisationIdentificationSEPAChoice_C1.matches(parser, uri, localName) && parser.allowChild(0)){
			return choice1 = new OrganisationIdentificationSEPAChoice_C1();
		}
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes only what the holder prints, adding no element tag for this type.
		choice1.printValue(ps);
	}
}
