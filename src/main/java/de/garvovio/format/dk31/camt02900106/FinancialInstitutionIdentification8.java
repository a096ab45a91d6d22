/*
 * Holds up to five optional parts that identify a financial institution, each with its own setter.
 * The fields are filled either in code through those setters or by the parser through createChild.
 * During parsing, each recognized start tag creates a fresh child object, stores it in the
 * matching field and returns it for filling. printValue writes the fields back out in the same
 * fixed order.
 */
package de.garvovio.format.dk31.camt02900106;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class FinancialInstitutionIdentification8 extends EbicsElement {
	private static final long serialVersionUID = 1L;
	
   private BICFIIdentifier bICFI;
   private ClearingSystemMemberIdentification2 clrSysMmbId;
   private Max140Text nm;
   private PostalAddress6 pstlAdr;
   private GenericFinancialIdentification1 othr;

	public BICFIIdentifier getBICFI() {
		return bICFI;
	}

	public void setBICFI(BICFIIdentifier bICFI) {
		this.bICFI = bICFI;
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





	@Override
	protected EbicsElement createChild(ElementParser parser, String uri,
			String localName, String name) throws SAXException {
		// Only the BICFI branch calls allowChild with one argument; the others pass -1 followed by
		// their position 1 to 4, the same order printValue writes them in. Any other name, or a
		// tag from another namespace, yields null.
		if (parser.isParentUri(uri)) {
			if ("BICFI".equals(localName)
					&& parser.allowChild(0))
				return bICFI = new BICFIIdentifier();
			if ("ClrSysMmbId".equals(localName)
					&& parser.allowChild(-1,1))
				return clrSysMmbId = new ClearingSystemMemberIdentification2();
			if ("Nm".equals(localName)
					&& parser.allowChild(-1,2))
				return nm = new Max140Text();
			if ("PstlAdr".equals(localName)
					&& parser.allowChild(-1,3))
				return pstlAdr = new PostalAddress6();
			if ("Othr".equals(localName)
					&& parser.allowChild(-1,4))
				return othr = new GenericFinancialIdentification1();
		}
		return null;
	}


	@Override
	protected void printValue(EbicsPrintStream ps) {
		// The fields are handed to printElement in declaration order with no null checks here, so
		// whatever printElement does with a null applies to every unset part.
		ps.printElement(null,"BICFI",bICFI);
		ps.printElement(null,"ClrSysMmbId",clrSysMmbId);
		ps.printElement(null,"Nm",nm);
		ps.printElement(null,"PstlAdr",pstlAdr);
		ps.printElement(null,"Othr",othr);
	}



}
