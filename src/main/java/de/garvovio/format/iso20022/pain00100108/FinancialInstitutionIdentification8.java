package de.garvovio.format.iso20022.pain00100108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

/**
 * <p>Object model for Ebics element <b>FinancialInstitutionIdentification8</b> type.</p>
 * <h4>Documentation:</h4>
 * <pre>
 * Unique and unambiguous identification of a financial institution or a branch of a financial institution.
 * </pre>
 */
public class FinancialInstitutionIdentification8
	extends EbicsElement
{
	//******************************************************************************************************************
	// Constants
	//******************************************************************************************************************
	/** Type-ID */
	private static final long serialVersionUID = 1L;
	
	//******************************************************************************************************************
	// Properties
	//******************************************************************************************************************
	/** 
	 * <p>Property of element <b>bICFI</b> of type <b>BICFIIdentifier</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Code allocated to a financial institution by the ISO 9362 Registration Authority, as
	 * described in ISO 9362 "Banking - Banking telecommunication messages - Business identifier code (BIC)".
	 * </pre>
	 */
	private BICFIIdentifier bICFI;

	/* Getter */
	public BICFIIdentifier getBICFI(){return bICFI;}
	/** Setter (to mark optional elements) */
	public void setBICFI(BICFIIdentifier bICFI){this.bICFI=bICFI;}

	/** 
	 * <p>Property of element <b>clrSysMmbId</b> of type <b>ClearingSystemMemberIdentification2</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Information used to identify a member within a clearing system.
	 * </pre>
	 */
	private ClearingSystemMemberIdentification2 clrSysMmbId;

	/* Getter */
	public ClearingSystemMemberIdentification2 getClrSysMmbId(){return clrSysMmbId;}
	/** Setter (to mark optional elements) */
	public void setClrSysMmbId(ClearingSystemMemberIdentification2 clrSysMmbId){this.clrSysMmbId=clrSysMmbId;}

	/** 
	 * <p>Property of element <b>nm</b> of type <b>Max140Text</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Name by which a party is known and which is usually used to identify that party.
	 * </pre>
	 */
	private Max140Text nm;

	/* Getter */
	public Max140Text getNm(){return nm;}
	/** Setter (to mark optional elements) */
	public void setNm(Max140Text nm){this.nm=nm;}

	/** 
	 * <p>Property of element <b>pstlAdr</b> of type <b>PostalAddress6</b>.</p>
	 * <h4>Sequence documentation:</h4>
	 * <pre>
	 * Information that locates and identifies a specific address, as defined by postal services.
	 * </pre>
	 */
	private PostalAddress6 pstlAdr;

	/* Getter */
	public PostalAddress6 getPstlAdr(){return pstlAdr;}
	/** Setter (to mark optional elements) */
	public void setPstlAdr(PostalAddress6 pstlAdr){this.pstlAdr=pstlAdr;}

	/** 
	 * <p>Property of element <b>othr</b> of type <b>GenericFinancialIdentification1</b>.</p>
	 */
	private GenericFinancialIdentification1 othr;

	/* Getter */
	public GenericFinancialIdentification1 getOthr(){return othr;}
	/** Setter (to mark optional elements) */
	public void setOthr(GenericFinancialIdentification1 othr){this.othr=othr;}

	
	//******************************************************************************************************************
	// Parsing and printing
	//******************************************************************************************************************
	/** Create an element by its tag name. */
	@Override protected EbicsElement createChild(ElementParser parser, String pathUri, String name, String tag) throws SAXException
	{
		// Children are created only for tags in this element's namespace path; anything else falls
		// through to null.
		if(parser.isParentUri(pathUri))
		{
			// BICFI uses the plain slot 0, while every later child is allowed through the (-1, n)
			// form. Changing the order breaks the sequence check that allowChild enforces.
			if("BICFI".equals(name)&&parser.allowChild(0)) return bICFI = new BICFIIdentifier();
			// The slots 1 to 4 follow the schema sequence. A child that arrives out of order, such
			// as Nm after PstlAdr, is not created.
			if("ClrSysMmbId".equals(name)&&parser.allowChild(-1,1)) return clrSysMmbId = new ClearingSystemMemberIdentification2();
			if("Nm".equals(name)&&parser.allowChild(-1,2)) return nm = new Max140Text();
			if("PstlAdr".equals(name)&&parser.allowChild(-1,3)) return pstlAdr = new PostalAddress6();
			if("Othr".equals(name)&&parser.allowChild(-1,4)) return othr = new GenericFinancialIdentification1();
		}
		return null;
	}

	/** Print to stream */
	@Override protected void printValue(EbicsPrintStream ps)
	{
		// Printing order matches the parse slots. This element has no endElement check, so an
		// empty element is accepted.
		ps.printElement(null,"BICFI",bICFI);
		ps.printElement(null,"ClrSysMmbId",clrSysMmbId);
		ps.printElement(null,"Nm",nm);
		ps.printElement(null,"PstlAdr",pstlAdr);
		ps.printElement(null,"Othr",othr);
	}
}
