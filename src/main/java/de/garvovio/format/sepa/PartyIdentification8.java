/*
 * Holds up to three optional parts of a party, namely name, postal address and country of
 * residence. printValue writes each part only when it is non-null, in the order Nm, PstlAdr,
 * CtryOfRes. The public Parser fills the parts from Nm (Max70Text), PstlAdr
 * (PostalAddress1.Parser, given the same namespace) and CtryOfRes (CountryCode.Parser), and sends
 * Id to AnyElement.PARSER. endElement runs no mandatory check, so an element with no children
 * yields an instance whose fields are all null.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.AnyElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class PartyIdentification8 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	/* Choice
		Nm
		PstlAdr
		Id
		CtryOfRes
	*/
	private String nm;
	private PostalAddress1 pstlAdr;
	private CountryCode ctryOfRes;
	
	public CountryCode getCtryOfRes() {
		return ctryOfRes;
	}
	public void setCtryOfRes(CountryCode ctryOfRes) {
		this.ctryOfRes = ctryOfRes;
	}
	public String getNm() {
		return nm;
	}
	public void setNm(String nm) {
		this.nm = nm;
	}
	public PostalAddress1 getPstlAdr() {
		return pstlAdr;
	}
	public void setPstlAdr(PostalAddress1 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	@Override
	public void printValue(EbicsPrintStream ps) {
		if (nm != null) ps.printStringElement("Nm", nm);
		if (pstlAdr != null) pstlAdr.printOut("PstlAdr", ps);
		if (ctryOfRes != null) ctryOfRes.printOut("CtryOfRes", ps);
	}
	/**
	 * The namespace passed in is compared using equals with each child's namespace, and the same
	 * namespace is passed on to the PostalAddress1 parser.
	 */
	static public class Parser extends ElementParser {
		private final PartyIdentification8 toReturn = new PartyIdentification8();
		private final String URI;

		public Parser(String URI) {
			super(0);
			this.URI = URI;
		}

		@Override
		protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (this.URI.equals(uri)) {
				if ("Nm".equals(localName) && allowChild(0)) return new Max70Text.Parser(); 
				else if ("PstlAdr".equals(localName) && allowChild(-1, 1)) return new PostalAddress1.Parser(uri);
				else if ("Id".equals(localName) && allowChild(-1, 2))  return AnyElement.PARSER;
				else if ("CtryOfRes".equals(localName) && allowChild(-1, 3))  return new CountryCode.Parser();
			}
			return null;
		}
		
		@Override
		protected void endChild(EbicsElement element) {
			// The cases follow the indices given to allowChild: 0 for Nm, 1 for PstlAdr and 3 for
			// CtryOfRes. Index 2, used for Id, has no case, so nothing is kept for it.
			switch(currentChild) {
			case 0:
				toReturn.nm = ((Max70Text)element).getValue();
				break;
			case 1:
				toReturn.pstlAdr = (PostalAddress1)element;
				break;
			case 3: 
				toReturn.ctryOfRes = (CountryCode)element;
				break;
			}		
		}
		@Override
		protected EbicsElement endElement() throws SAXException {
			return toReturn;
		}
		
	}
	
}
