/*
 * Models a mandatory choice between one deal price and a list of proprietary prices, for both
 * reading and writing. When parsing, the outer createChild first checks the tag with the nested
 * class's matches, then asks the parser for slot 0 and returns an empty choice holder. The
 * holder's own createChild builds the concrete element and stores it with setElement under its tag
 * name. For writing, a static factory pairs a tag name with an element, and the result goes to the
 * one-argument constructor. Printing delegates to the holder, so the choice itself writes no tag.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.ChoiceList;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * @xsd.class name="TransactionPrice4Choice" javaDoc=""
 * @xsd.type name="TransactionPrice4Choice"
 */
public class TransactionPrice4Choice extends EbicsElement {
	/**
	 * @xsd.ignored
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Choice between "DealPric" and a list of "Prtry" elements.
	 */
	public static class TransactionPrice4Choice_C1 extends ChoiceElement {
		/**
		 * @xsd.ignored
		 */
		private static final long serialVersionUID = 1L;
		
		protected TransactionPrice4Choice_C1( String elementName, EbicsElement element) {
			super( elementName, element);
		}
		
		/**
		 * @return the dealPric
		 * @xsd.choice.element name="DealPric" type="Price7" 
		 */
		public Price7 getDealPric() {
			// Reads through the base class keyed by tag name, so "DealPric" must match the name
			// used in fromDealPric and createChild.
			return this.get( Price7.class, "DealPric");
		}
		
		public static TransactionPrice4Choice_C1 fromDealPric( Price7 dealPric) {
			return new TransactionPrice4Choice_C1("DealPric", dealPric);
		}
		/**
		 * @return the prtrys
		 * @xsd.choice.element name="Prtry" type="ChoiceList&lt;ProprietaryPrice2&gt;" minOccurs="0" maxOccurs="unbounded"
		 */
		public ChoiceList<ProprietaryPrice2> getPrtrys() {
			// The raw ChoiceList class is passed, so the list's element type is not checked here;
			// createChild builds the list with ProprietaryPrice2.class.
			return this.get( ChoiceList.class, "Prtry");
		}
		
		public static TransactionPrice4Choice_C1 fromPrtrys( ChoiceList<ProprietaryPrice2> prtrys) {
			return new TransactionPrice4Choice_C1("Prtry", prtrys);
		}

		
		/**
		 * @xsd.ignored
		 */
		public TransactionPrice4Choice_C1() {
			super();
		}

		/**
		 * Checks only namespace and tag name and leaves the parser's order state untouched, so the
		 * outer class can test it before calling allowChild; "DealPric" gives true, any other name
		 * such as "Amt" gives false.
		 */
		static boolean matches( ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				// "DealPric" order="0"
				if ("DealPric".equals(localName)) {
					return true;
				}
				
				// "Prtry" order="1"
				if ("Prtry".equals(localName)) {
					return true;
				}
			}
			
			return false;
		}
		
		/* (non-Javadoc)
		 * @see de.garvovio.ebics.schema.ChoiceElement#isSubSequence()
		 */
		@Override
		protected boolean isSubSequence() {
			return true;
		}

		/* (non-Javadoc)
		 * @see de.garvovio.ebics.schema.ChoiceElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
		 */
		@Override
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
			if (parser.isParentUri(uri)) {
				// "DealPric" order="0"
				if ("DealPric".equals(localName) && parser.allowChild(0)) {
					// Both alternatives claim order slot 0, so they share one position in the
					// sequence.
					return this.setElement(localName, new Price7());
				}
				
				// "Prtry" order="1"
				if ("Prtry".equals(localName) && parser.allowOrIsChild(0)) {
					// Prtry asks allowOrIsChild, the call used elsewhere for unbounded lists such
					// as the Prtry list in TransactionDates3; the list is given its entry class
					// and tag name.
					return this.setElement(localName, new ChoiceList<ProprietaryPrice2>(ProprietaryPrice2.class, localName));
				}
			}
			
			return null;
		}

		/* (non-Javadoc)
		 * @see de.garvovio.ebics.schema.ChoiceElement#endElement(de.garvovio.ebics.schema.ElementParser)
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			parser.checkLastMandatory(0);
		}
	}
	
	private TransactionPrice4Choice_C1 choice1;

	/**
	 * @return the choice1
	 * @xsd.choice 	minOccurs="1" 
				maxOccurs="1" 
				order="0" 
				classRef="TransactionPrice4Choice_C1" 
				javaDoc=""
	 */
	public TransactionPrice4Choice_C1 getChoice1() {
		return this.choice1;
	}
	
	public TransactionPrice4Choice( TransactionPrice4Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	/**
	 * @xsd.ignored
	 */
	public TransactionPrice4Choice() {
		super();
	}

	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (TransactionPrice4Choice_C1.matches( parser, uri, localName) && parser.allowChild(0)) {
			this.choice1 = new TransactionPrice4Choice_C1();
			return this.choice1;
		}
		
		return null;
	}
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Output is the holder's content placed directly in this element: for a deal price, this
		// is a DealPric element with nothing in between.
		this.choice1.printValue(ps);
	}
}
