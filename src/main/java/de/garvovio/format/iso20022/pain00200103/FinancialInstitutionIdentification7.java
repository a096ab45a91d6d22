/*
 * Holds up to five parts that identify a financial institution: a BIC, a clearing system member
 * id, a name, a postal address and another identification. Each part has a plain getter and
 * setter. Parsing creates one child object per recognised element name and stores it in the
 * matching field. Printing writes the fields back in one fixed order. This class adds no
 * end-of-element check of its own.
 */
package de.garvovio.format.iso20022.pain00200103;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification7 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	private BICIdentifier bIC;
	private ClearingSystemMemberIdentification2 clrSysMmbId;
	private Max140Text nm;
	private PostalAddress6 pstlAdr;
	private GenericFinancialIdentification1 othr;
	public BICIdentifier getBIC() {
		return bIC;
	}
	public void setBIC(BICIdentifier bIC) {
		this.bIC = bIC;
	}
	public ClearingSystemMemberIdentification2 getClrSysMmbId() {
		return clrSysMmbId;
	}
	public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId) {
		this.clrSysMmbId = clrSysMmbId;
	}
	public Max140Text getNm() {
		return nm;
	}
	public void setNm(Max140Text nm) {
		this.nm = nm;
	}
	public PostalAddress6 getPstlAdr() {
		return pstlAdr;
	}
	public void setPstlAdr(PostalAddress6 pstlAdr) {
		this.pstlAdr = pstlAdr;
	}
	public GenericFinancialIdentification1 getOthr() {
		return othr;
	}
	public void setOthr(GenericFinancialIdentification1 othr) {
		this.othr = othr;
	}
    public FinancialInstitutionIdentification7() {
	}
	@Override
	protected de.garvovio.ebics.schema.EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		// Children are matched by local name within the parent's namespace. BIC is checked with
		// index 0, and the other four with -1 paired with 1 to 4. An unknown name, or a match that
		// allowChild refuses, falls through to null.
		if (parser.isParentUri(uri)) {
			if ("BIC".equals(localName) && parser.allowChild(0)) {
				return bIC = new BICIdentifier();
			}
			if ("ClrSysMmbId".equals(localName) && parser.allowChild(-1,1)) {
				return clrSysMmbId = new ClearingSystemMemberIdentification2();
			}
			if ("Nm".equals(localName) && parser.allowChild(-1,2)) {
				return nm = new Max140Text();
			}
			if ("PstlAdr".equals(localName) && parser.allowChild(-1,3)) {
				return pstlAdr = new PostalAddress6();
			}
			if ("Othr".equals(localName) && parser.allowChild(-1,4)) {
				return othr = new GenericFinancialIdentification1();
			}
		}
		return null;
	}	
	@Override
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		// The order of these calls sets the order of the child elements in the output, and it
		// follows the order of the indices used in createChild.
		ps.printElement(null, "BIC", bIC);
		ps.printElement(null, "ClrSysMmbId", clrSysMmbId);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PstlAdr", pstlAdr);
		ps.printElement(null, "Othr", othr);
	}
}
