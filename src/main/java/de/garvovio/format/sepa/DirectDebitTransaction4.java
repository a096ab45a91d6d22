/*
 * Groups a direct debit's mandate information and creditor scheme identification, prints both
 * children in order and parses them back. Parser assigns MndtRltdInf to slot 0 and CdtrSchmeId to
 * slot 1, and it accepts them only in the namespace of the enclosing element. endElement requires
 * both slots before returning.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class DirectDebitTransaction4 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	/* mandatory */
	private MandateRelatedInformation4 mndtRltdInf;
	/* mandatory */
	private PartyIdentification11 cdtrSchmeId;
	
	/**
	 * Used by Parser, which sets both fields through endChild.
	 */
	private DirectDebitTransaction4() {
	}

	public DirectDebitTransaction4(MandateRelatedInformation4 mndtRltdInf, PartyIdentification11 cdtrSchmeId) {
		this.mndtRltdInf = mndtRltdInf;
		this.cdtrSchmeId = cdtrSchmeId;
	}
	
	public MandateRelatedInformation4 getMndtRltdInf() {
		return mndtRltdInf;
	}
	
	public PartyIdentification11 getCdtrSchmeId() {
		return cdtrSchmeId;
	}
	
	@Override
	public void printValue(EbicsPrintStream ps) { 
		// Both children are called directly, so a null field throws NullPointerException.
		mndtRltdInf.printOut("MndtRltdInf", ps);
		cdtrSchmeId.printOut("CdtrSchmeId", ps);
	}

	public static class Parser extends ElementParser {

		final private DirectDebitTransaction4 toReturn = new DirectDebitTransaction4();
		final private String parentUri;
		
		/**
		 * parentUri is the namespace of the enclosing element, so this parser serves any message
		 * namespace that passes it in.
		 */
		public Parser(String parentUri) {
			super(0);
			this.parentUri = parentUri;
		}
		
		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			// Only tags in the parent's namespace are recognised; any other tag returns null.
			if(parentUri.equals(uri)) {
				if("MndtRltdInf".equals(localName) && allowChild(0)) {
					return new MandateRelatedInformation4.Parser(uri);
				} else if("CdtrSchmeId".equals(localName) && allowChild(1)) {
					return new PartyIdentification11.Parser(uri);
				}
			} 
			return null;
		}

		@Override
		protected void endChild(EbicsElement element) {
			switch(currentChild) {
				case 0: {
					toReturn.mndtRltdInf = (MandateRelatedInformation4)element;
					break;
				}
				case 1: {
					toReturn.cdtrSchmeId = (PartyIdentification11)element;
					break;
				}
			}
		}

		@Override
		protected EbicsElement endElement() throws SAXException {
			// Slot 1 is the last slot, so both children are mandatory.
			checkLastMandatory(1);
			return toReturn;
		}
		
	}
}
