/*
 * Identifies a financial institution by one of two alternatives, a BIC or an Othr element, held
 * through the nested choice class. When parsing, the outer createChild asks the static matches
 * method whether a child name belongs to the choice, and if so creates an empty choice and stores
 * it in choice1. The choice's own createChild, given BIC or Othr, records the alternative through
 * setElement. Printing hands off to the choice instead of naming a child element here.
 */
package de.garvovio.format.dk33.pain00100103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA3 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	
			/**
			 * Either-or wrapper: getBIC and getOthr look the value up under the matching element
			 * name, and fromBIC or fromOthr build a choice already holding one alternative.
			 */
			public static class FinancialInstitutionIdentificationSEPA3_C1 extends ChoiceElement {
				private static final long serialVersionUID = 1L;

				protected FinancialInstitutionIdentificationSEPA3_C1(String elementName, EbicsElement element) {
					super(elementName, element);
				}
				
		  
			public BICIdentifier getBIC() {
				return get(BICIdentifier.class, "BIC");
			}
			
	
			
						public static FinancialInstitutionIdentificationSEPA3_C1 fromBIC(BICIdentifier bIC) {
							return new FinancialInstitutionIdentificationSEPA3_C1("BIC", bIC);
						}
					  
			public OthrIdentification getOthr() {
				return get(OthrIdentification.class, "Othr");
			}
			
	
			
						public static FinancialInstitutionIdentificationSEPA3_C1 fromOthr(OthrIdentification othr) {
							return new FinancialInstitutionIdentificationSEPA3_C1("Othr", othr);
						}
					
			
				
					public FinancialInstitutionIdentificationSEPA3_C1() {
						super();
					}
				
     /**
      * Tests the name only and makes no allowChild call, so the outer createChild can decide
      * whether to open the choice at all.
      */
     static boolean matches(ElementParser parser, String uri, String localName) {
					if (parser.isParentUri(uri)) {
						if ("BIC".equals(localName)) return true;
			if ("Othr".equals(localName)) return true;
			
					}
					return false;
				}

				protected boolean isSubSequence() {
					return true;
				}
				
				
				protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
					if (parser.isParentUri(uri)) {
			// Both alternatives pass position 0 because they fill the same slot in place of each
			// other.
			if ("BIC".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new BICIdentifier());
			}
			if ("Othr".equals(localName) && parser.allowChild(0)) {
				return setElement(localName, new OthrIdentification());
			}
			
					}
	
	return null;
				}
			
			protected void endElement(ElementParser parser) throws SAXException {
					parser.checkLastMandatory(0);
				}
			
			}
			
	

	private FinancialInstitutionIdentificationSEPA3_C1 choice1;

	public FinancialInstitutionIdentificationSEPA3_C1 getChoice1() {
		return choice1;
	}
	
	
			public FinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3_C1 choice1) {
				this.choice1 = choice1;
			}

			public FinancialInstitutionIdentificationSEPA3() {
				super();
			}

			
			/**
			 * A match here creates only the empty choice. The BIC or Othr element itself is
			 * created by the choice's createChild, not here.
			 */
			protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
				if (FinancialInstitutionIdentificationSEPA3_C1.matches(parser, uri, localName)) {
				if(parser.allowChild(0)) {
					return (choice1 = new FinancialInstitutionIdentificationSEPA3_C1());
				}
			}
			
	return null;
			}

			
			protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
				
				parser.checkLastMandatory(0);
				
			}

			
			protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
				
				// Printing goes to choice1's printValue rather than printElement, so no element
				// name for the choice itself is given here.
				choice1.printValue(ps);
			}
			

}
