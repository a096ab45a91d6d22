/*
 * Identifies a member of a clearing system, with an optional system id (ClrSysId) followed by a
 * member id (MmbId). The parse fills the two fields through createChild, endElement passes 1 to
 * checkLastMandatory, and printValue writes both fields in the same order.
 */
package de.garvovio.format.iso20022.pain00100103;

public class ClearingSystemMemberIdentification2
	extends
		de.garvovio.ebics.schema.EbicsElement
{
	private static final long serialVersionUID = 1L;
	
	/**
	 * Optional. Set by the setter, or by a parse when a ClrSysId element appears.
	 */
	private de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice clrSysId;
	
	public de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice getClrSysId()
	{
		return this.clrSysId;
	}
	
	public void setClrSysId(de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice clrSysId)
	{
		this.clrSysId = clrSysId;
	}
	
	/**
	 * Has no setter, so only the one-argument constructor or a parse can set it.
	 */
	private de.garvovio.format.iso20022.pain00100103.Max35Text mmbId;
	
	public de.garvovio.format.iso20022.pain00100103.Max35Text getMmbId()
	{
		return this.mmbId;
	}
	
	/**
	 * Takes only the member id. The clearing-system id can be added afterwards with setClrSysId.
	 */
	public ClearingSystemMemberIdentification2 (de.garvovio.format.iso20022.pain00100103.Max35Text mmbId)
	{
		this.mmbId = mmbId;
	}
	public ClearingSystemMemberIdentification2 () {}
	
	/**
	 * The two fields are checked in schema order, ClrSysId at position 0 and MmbId at position 1
	 * (the second argument to allowChild). Each call assigns the new empty element to its field
	 * and returns it for the parser to fill.
	 */
	@Override protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name)
		throws
			org.xml.sax.SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("ClrSysId".equals(localName))
			{
				if (parser.allowChild(0))
				{
					return this.clrSysId = new de.garvovio.format.iso20022.pain00100103.ClearingSystemIdentification2Choice();
				}
			}
			if ("MmbId".equals(localName))
			{
				if (parser.allowChild(-1, 1))
				{
					return this.mmbId = new de.garvovio.format.iso20022.pain00100103.Max35Text();
				}
			}
		}
		return null;
	}
	
	@Override protected void endElement(de.garvovio.ebics.schema.ElementParser parser)
		throws
			org.xml.sax.SAXException
	{
		// The 1 passed here is the same position number used for MmbId in createChild.
		parser.checkLastMandatory(1);
	}
	
	/**
	 * Fields are written in declaration order, which matches the order createChild accepts.
	 */
	@Override protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps)
	{
		ps.printElement(null, "ClrSysId", this.clrSysId);
		ps.printElement(null, "MmbId", this.mmbId);
	}
}
