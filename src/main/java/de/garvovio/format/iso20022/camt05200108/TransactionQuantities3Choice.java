/*
 * Models a mandatory choice among a financial instrument quantity, original and current face
 * amounts, and a proprietary quantity. Parsing goes in two steps. First, the outer createChild
 * tests the tag with the nested class's matches, asks the parser for order slot 0 and returns an
 * empty holder. Then the holder's own createChild creates the concrete element and records it with
 * setElement under its tag name. Writing code builds the holder through one of three static
 * factories and passes it to the one-argument constructor. Printing is delegated to the holder
 * without a wrapper tag.
 */
package de.garvovio.format.iso20022.camt05200108;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * @xsd.class name="TransactionQuantities3Choice" javaDoc=""
 * @xsd.type name="TransactionQuantities3Choice"
 */
public class TransactionQuantities3Choice extends EbicsElement {
	/**
	 * @xsd.ignored
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Choice between "Qty", "OrgnlAndCurFaceAmt" and "Prtry".
	 */
	public static class TransactionQuantities3Choice_C1 extends ChoiceElement {
		/**
		 * @xsd.ignored
		 */
		private static final long serialVersionUID = 1L;
		
		/**
		 * The factories pass the same tag names that the getters look up.
		 */
		protected TransactionQuantities3Choice_C1( String elementName, EbicsElement element) {
			super( elementName, element);
		}
		
		/**
		 * @return the qty
		 * @xsd.choice.element name="Qty" type="FinancialInstrumentQuantity1Choice" 
		 */
		public FinancialInstrumentQuantity1Choice getQty() {
			return this.get( FinancialInstrumentQuantity1Choice.class, "Qty");
		}
		
		public static TransactionQuantities3Choice_C1 fromQty( FinancialInstrumentQuantity1Choice qty) {
			return new TransactionQuantities3Choice_C1("Qty", qty);
		}
		/**
		 * @return the orgnlAndCurFaceAmt
		 * @xsd.choice.element name="OrgnlAndCurFaceAmt" type="OriginalAndCurrentQuantities1" 
		 */
		public OriginalAndCurrentQuantities1 getOrgnlAndCurFaceAmt() {
			return this.get( OriginalAndCurrentQuantities1.class, "OrgnlAndCurFaceAmt");
		}
		
		public static TransactionQuantities3Choice_C1 fromOrgnlAndCurFaceAmt( OriginalAndCurrentQuantities1 orgnlAndCurFaceAmt) {
			return new TransactionQuantities3Choice_C1("OrgnlAndCurFaceAmt", orgnlAndCurFaceAmt);
		}
		/**
		 * @return the prtry
		 * @xsd.choice.element name="Prtry" type="ProprietaryQuantity1" 
		 */
		public ProprietaryQuantity1 getPrtry() {
			return this.get( ProprietaryQuantity1.class, "Prtry");
		}
		
		public static TransactionQuantities3Choice_C1 fromPrtry( ProprietaryQuantity1 prtry) {
			return new TransactionQuantities3Choice_C1("Prtry", prtry);
		}

		
		/**
		 * @xsd.ignored
		 */
		public TransactionQuantities3Choice_C1() {
			super();
		}

		/**
		 * Only namespace and tag names are tested here, so the outer createChild can decide which
		 * class handles a tag before the parser's order check runs; "Prtry" matches, "Amt" does
		 * not.
		 */
		static boolean matches( ElementParser parser, String uri, String localName) {
			if (parser.isParentUri(uri)) {
				// "Qty" order="0"
				if ("Qty".equals(localName)) {
					return true;
				}
				
				// "OrgnlAndCurFaceAmt" order="1"
				if ("OrgnlAndCurFaceAmt".equals(localName)) {
					return true;
				}
				
				// "Prtry" order="2"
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
				// "Qty" order="0"
				if ("Qty".equals(localName) && parser.allowChild(0)) {
					// All three alternatives ask allowChild(0), so they share one order slot;
					// unlike the price choice, none of them is a list.
					return this.setElement(localName, new FinancialInstrumentQuantity1Choice());
				}
				
				// "OrgnlAndCurFaceAmt" order="1"
				if ("OrgnlAndCurFaceAmt".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new OriginalAndCurrentQuantities1());
				}
				
				// "Prtry" order="2"
				if ("Prtry".equals(localName) && parser.allowChild(0)) {
					return this.setElement(localName, new ProprietaryQuantity1());
				}
			}
			
			return null;
		}

		/* (non-Javadoc)
		 * @see de.garvovio.ebics.schema.ChoiceElement#endElement(de.garvovio.ebics.schema.ElementParser)
		 */
		@Override
		protected void endElement(ElementParser parser) throws SAXException {
			// Passes slot 0, the one slot all three alternatives claim, to the parser's mandatory
			// check.
			parser.checkLastMandatory(0);
		}
	}
	
	/**
	 * Null until createChild or the one-argument constructor sets it.
	 */
	private TransactionQuantities3Choice_C1 choice1;

	/**
	 * @return the choice1
	 * @xsd.choice 	minOccurs="1" 
				maxOccurs="1" 
				order="0" 
				classRef="TransactionQuantities3Choice_C1" 
				javaDoc=""
	 */
	public TransactionQuantities3Choice_C1 getChoice1() {
		return this.choice1;
	}
	
	public TransactionQuantities3Choice( TransactionQuantities3Choice_C1 choice1) {
		this.choice1 = choice1;
	}
	/**
	 * @xsd.ignored
	 */
	public TransactionQuantities3Choice() {
		super();
	}

	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#createChild(de.garvovio.ebics.schema.ElementParser, java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// An unknown tag fails matches before allowChild is called and falls through to null,
		// leaving choice1 unchanged.
		if (TransactionQuantities3Choice_C1.matches( parser, uri, localName) && parser.allowChild(0)) {
			this.choice1 = new TransactionQuantities3Choice_C1();
			return this.choice1;
		}
		
		return null;
	}
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#endElement(de.garvovio.ebics.schema.ElementParser)
	 */
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// The choice is mandatory (minOccurs 1) at slot 0, so the parent also runs the mandatory
		// check for that slot.
		parser.checkLastMandatory(0);
	}
	
	/* (non-Javadoc)
	 * @see de.garvovio.ebics.schema.EbicsElement#printValue(de.garvovio.ebics.schema.EbicsPrintStream)
	 */
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Writes the holder's content straight into this element; for a holder made by fromQty,
		// the output is a Qty element with no tag for the choice around it.
		this.choice1.printValue(ps);
	}
}
