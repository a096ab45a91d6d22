/*
 * Models an XML element whose content is a choice between a BIC child and an Othr child, used for
 * both parsing and printing. During parsing, createChild asks the nested choice class whether the
 * tag is BIC or Othr in the parent namespace. If it is, createChild stores a fresh, empty choice
 * object in choice1, and that choice's own createChild builds the BICIdentifier or
 * OthrIdentification through setElement. For output, printValue hands the stream to the stored
 * choice, so choice1 must be set before printing, either by parsing or by the one-argument
 * constructor.
 */
package de.garvovio.format.sepa.pain00800302;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentificationSEPA3 extends EbicsElement{
	
	private static final long serialVersionUID = 1L;
	/**
	 * Holds the chosen alternative; it stays null after the no-argument constructor until
	 * createChild fills it.
	 */
	private FinancialInstitutionIdentificationSEPA3_C1 choice1;

	
	static public class FinancialInstitutionIdentificationSEPA3_C1 extends ChoiceElement{

		private static final long serialVersionUID = 1L;

        /**
         * Asks the ChoiceElement base for the element stored under the name "BIC", typed as
         * BICIdentifier.
         */
        public BICIdentifier getBIC(){
            return get(BICIdentifier.class, "BIC");
        }
        
        /**
         * Builds a choice that already holds a BIC, which pairs with the one-argument outer
         * constructor when building content in code instead of parsing it.
         */
        static public FinancialInstitutionIdentificationSEPA3_C1 fromBIC(BICIdentifier element){
        	return new FinancialInstitutionIdentificationSEPA3_C1("BIC", element);
        }

        public OthrIdentification getOthr(){
            return get(OthrIdentification.class, "Othr");
        }
        
        static public FinancialInstitutionIdentificationSEPA3_C1 fromOthr(OthrIdentification element){
        	return new FinancialInstitutionIdentificationSEPA3_C1("Othr", element);
        }
		
		
		
		public FinancialInstitutionIdentificationSEPA3_C1(){
		}
		protected FinancialInstitutionIdentificationSEPA3_C1(String name, EbicsElement element){
			super(name, element);
		}

		/**
		 * A static test, so the outer createChild can run it before any choice object exists; a
		 * tag in another namespace, or with any other local name, yields false.
		 */
		static boolean matches(ElementParser parser, String namespace, String localName){
            if (parser.isParentUri(namespace))
            {
                if ("BIC".equals(localName))
                    return true;
                if ("Othr".equals(localName))
                    return true;
            }
            return false;
		}

        @Override
        protected boolean isSubSequence(){
            return true;
        }

        @Override
        protected EbicsElement createChild(ElementParser parser, String namespace, String localName, String qName) throws SAXException{
            if (parser.isParentUri(namespace))
            {
                // Both alternatives pass the same index 0 to allowChild, matching a single slot
                // that either one may fill; a rejected or unknown tag returns null.
                if ("BIC".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new BICIdentifier());
                if ("Othr".equals(localName) && parser.allowChild(0))
                    return setElement(localName, new OthrIdentification());
            }
            return null;
        }

        @Override
        protected void endElement(ElementParser parser) throws SAXException{
            parser.checkLastMandatory(0);
        }
		
	}

	public FinancialInstitutionIdentificationSEPA3_C1 getChoice1(){
		return choice1;
	}

	public FinancialInstitutionIdentificationSEPA3(FinancialInstitutionIdentificationSEPA3_C1 choice1){
		this.choice1 = choice1;
	}
	public FinancialInstitutionIdentificationSEPA3(){
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String namespace, String localName, String qName) throws SAXException{
		if ( FinancialInstitutionIdentificationSEPA3_C1.matches(parser, namespace, localName)){
			if(parser.allowChild(0))
				return choice1 = new FinancialInstitutionIdentificationSEPA3_C1();
		}
		return null;
	}

    @Override
    protected void endElement(ElementParser parser) throws SAXException{
    	parser.checkLastMandatory(0);
    }
	
	@Override
	protected void printValue(EbicsPrintStream ps){
		choice1.printValue(ps);
	}
}
