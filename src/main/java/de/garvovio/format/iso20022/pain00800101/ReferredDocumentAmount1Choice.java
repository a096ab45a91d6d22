/*
 * Models an amount on a referred document as one of five alternatives, DuePyblAmt, DscntApldAmt,
 * RmtdAmt, CdtNoteAmt or TaxAmt, each a CurrencyAndAmount. The outer element keeps a single
 * ReferredDocumentAmount1Choice_C1. Parsing goes from the outer createChild, which uses matches to
 * recognise any of the five tags, to the holder's createChild, which builds the amount and stores
 * it under its tag name. Printing calls the holder's printValue, so the chosen tag is written
 * directly.
 */
package de.garvovio.format.iso20022.pain00800101;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentAmount1Choice extends EbicsElement
{
	private static final long serialVersionUID = 1L;

	public static class ReferredDocumentAmount1Choice_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		
		/**
		 * Protected, so code outside the package and subclasses goes through the from...
		 * factories, which pair each amount with its exact tag name.
		 */
		protected ReferredDocumentAmount1Choice_C1(String elementName, EbicsElement element) {
			super(elementName, element);
		}

		/**
		 * Looks up the held amount by the key DuePyblAmt; all five getters share the
		 * CurrencyAndAmount type, so the tag name alone tells which alternative was set.
		 */
		public CurrencyAndAmount getDuePyblAmt() {
			return get(CurrencyAndAmount.class, "DuePyblAmt"); // $NON-NLS-1$
		}
		
		public static ReferredDocumentAmount1Choice_C1 fromDuePyblAmt(CurrencyAndAmount duePyblAmt) {
			return new ReferredDocumentAmount1Choice_C1("DuePyblAmt", duePyblAmt); // $NON-NLS-1$
		}
		
		public CurrencyAndAmount getDscntApldAmt() {
			return get(CurrencyAndAmount.class, "DscntApldAmt"); // $NON-NLS-1$
		}
		
		public static ReferredDocumentAmount1Choice_C1 fromDscntApldAmt(CurrencyAndAmount dscntApldAmt) {
			return new ReferredDocumentAmount1Choice_C1("DscntApldAmt", dscntApldAmt); // $NON-NLS-1$
		}
		
		public CurrencyAndAmount getRmtdAmt() {
			return get(CurrencyAndAmount.class, "RmtdAmt"); // $NON-NLS-1$
		}
		
		public static ReferredDocumentAmount1Choice_C1 fromRmtdAmt(CurrencyAndAmount rmtdAmt) {
			return new ReferredDocumentAmount1Choice_C1("RmtdAmt", rmtdAmt); // $NON-NLS-1$
		}
		
		public CurrencyAndAmount getCdtNoteAmt() {
			return get(CurrencyAndAmount.class, "CdtNoteAmt"); // $NON-NLS-1$
		}
		
		public static ReferredDocumentAmount1Choice_C1 fromCdtNoteAmt(CurrencyAndAmount cdtNoteAmt) {
			return new ReferredDocumentAmount1Choice_C1("CdtNoteAmt", cdtNoteAmt); // $NON-NLS-1$
		}
		
		public CurrencyAndAmount getTaxAmt() {
			return get(CurrencyAndAmount.class, "TaxAmt"); // $NON-NLS-1$
		}
		
		public static ReferredDocumentAmount1Choice_C1 fromTaxAmt(CurrencyAndAmount taxAmt) {
			return new ReferredDocumentAmount1Choice_C1("TaxAmt", taxAmt); // $NON-NLS-1$
		}
		
		// Constructor for serialization.
		public ReferredDocumentAmount1Choice_C1() {
		}
		
		/**
		 * Answers for the parent element whether a tag begins this choice; the five names must
		 * stay in step with createChild and the getters, since a tag accepted here but unknown to
		 * createChild would find no child to build.
		 */
		static boolean matches(ElementParser parser, String parentUri,
				String localName)
		{
			if (parser.isParentUri(parentUri))
			{
				if ("DuePyblAmt".equals(localName))
					return true;
				
				if ("DscntApldAmt".equals(localName))
					return true;
				
				if ("RmtdAmt".equals(localName))
					return true;
				
				if ("CdtNoteAmt".equals(localName))
					return true;
				
				if ("TaxAmt".equals(localName))
					return true;
			}
			return false;
		}
		
		@Override
		protected boolean isSubSequence() {
			return true;
		}
		
		@Override
		protected EbicsElement createChild(ElementParser parser,
				String parentUri, String localName, String qName)
					throws SAXException
		{
			if (parser.isParentUri(parentUri))
			{
				// Every alternative requests position 0, because they are candidates for the same
				// single slot; setElement records localName so the getter keys match the parsed
				// tag.
				if ("DuePyblAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new CurrencyAndAmount());
				
				if ("DscntApldAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new CurrencyAndAmount());
				
				if ("RmtdAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new CurrencyAndAmount());
				
				if ("CdtNoteAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new CurrencyAndAmount());
				
				if ("TaxAmt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new CurrencyAndAmount());
			}
			return null;
		}
		
		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			parser.checkLastMandatory(0);
		}
	}
	
	private ReferredDocumentAmount1Choice_C1 choice1;
	
	public ReferredDocumentAmount1Choice_C1 getChoice1() {
		return choice1;
	}
	
	// Constructor for mandatory elements.
	public ReferredDocumentAmount1Choice(ReferredDocumentAmount1Choice_C1 choice1)
	{
		this.choice1 = choice1;
	}
	
	// Constructor for serialization.
	public ReferredDocumentAmount1Choice() {
	}
	
	@Override
	protected EbicsElement createChild(ElementParser parser, String parentUri,
			String localName, String qName) throws SAXException
	{
		// The holder is created whenever matches accepts the tag and slot 0 is allowed; the amount
		// itself is built by the holder's createChild.
		if (ReferredDocumentAmount1Choice_C1.matches(parser, parentUri, localName) &&
				parser.allowChild(0)) {
			return choice1 = new ReferredDocumentAmount1Choice_C1();
		}
		
		return null;
	}
	
	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		parser.checkLastMandatory(0);
	}
	
	@Override
	protected void printValue(EbicsPrintStream ps) {
		// choice1 is set either by the mandatory-elements constructor or during parsing; printing
		// writes its content in place of a wrapper.
		choice1.printValue(ps);
	}
}
