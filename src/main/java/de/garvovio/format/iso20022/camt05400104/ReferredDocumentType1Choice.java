/*
 * Models a choice between a coded and a proprietary document type. The outer element holds one
 * ReferredDocumentType1Choice_C1. When parsing, its createChild first asks the nested matches
 * whether the tag is Cd or Prtry and then creates the holder. The holder's own createChild stores
 * the actual child through setElement under its tag name. Printing goes straight to the holder, so
 * whichever child it stores decides what is written.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class ReferredDocumentType1Choice extends EbicsElement {

	/**
	 * Holds whichever one of Cd or Prtry was chosen, keyed by its element name. Each getter asks
	 * get for the expected class and name, and fromCd and fromPrtry build a holder that already
	 * carries its child.
	 */
	static public class ReferredDocumentType1Choice_C1 extends ChoiceElement {

		private static final long serialVersionUID = 1L;

		protected ReferredDocumentType1Choice_C1( String elementName, EbicsElement element ) {
			super( elementName, element );
		}

		public DocumentType5Code getCd() {
			return get( DocumentType5Code.class, "Cd" );
		}
		
		static public ReferredDocumentType1Choice_C1 fromCd( DocumentType5Code cd ) {
			return new ReferredDocumentType1Choice_C1( "Cd", cd );
		}
		
		public Max35Text getPrtry() {
			return get( Max35Text.class, "Prtry" );
		}
		
		static public ReferredDocumentType1Choice_C1 fromPrtry( Max35Text prtry ) {
			return new ReferredDocumentType1Choice_C1( "Prtry", prtry );
		}
		
		public ReferredDocumentType1Choice_C1() {
		}
		
		/**
		 * Static lookahead used by the outer createChild: it returns true for Cd or Prtry in the
		 * parent namespace, so the holder can be created before its child is parsed.
		 */
		static boolean matches( ElementParser parser, String uri, String localName ) {
			if ( parser.isParentUri( uri ) ) {
				if ( "Cd".equals( localName ) ) {
					return true;
				}
	
				if ( "Prtry".equals( localName ) ) {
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
		protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {
	
			if ( parser.isParentUri( uri ) ) {
				// Cd and Prtry both pass index 0 because they are alternatives for the same single
				// slot.
				if ( "Cd".equals( localName ) && parser.allowChild( 0 ) ) {
					return setElement( localName, new DocumentType5Code() );
				}
	
				if ( "Prtry".equals( localName ) && parser.allowChild( 0 ) ) {
					return setElement( localName, new Max35Text() );
				}
			}
	
			return null;
		}
		
		
	
		@Override
		protected void endElement( ElementParser parser ) throws SAXException {
			parser.checkLastMandatory( 0 );
		}
	}
	private static final long serialVersionUID = 1L;

	private ReferredDocumentType1Choice_C1 choice1;

	
	public ReferredDocumentType1Choice_C1 getChoice1() {
		return choice1;
	}
	
	
	public ReferredDocumentType1Choice( ReferredDocumentType1Choice_C1 choice1 ) {
		this.choice1 = choice1;
	}
	
	public ReferredDocumentType1Choice() {
	}
	
	
	@Override
	protected EbicsElement createChild( ElementParser parser, String uri, String localName, String name ) throws SAXException {

		if ( ReferredDocumentType1Choice_C1.matches( parser, uri, localName ) && parser.allowChild( 0 ) ) {
			return choice1 = new ReferredDocumentType1Choice_C1();
		}

		return null;
	}
	
	

	@Override
	protected void endElement( ElementParser parser ) throws SAXException {
		parser.checkLastMandatory( 0 );
	}
	
	@Override
	protected void printValue( EbicsPrintStream ps ) {
		choice1.printValue( ps );
	}

}
