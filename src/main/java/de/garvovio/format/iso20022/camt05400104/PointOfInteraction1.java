/*
 * Models a point of interaction: an identification plus an optional system name, group id and
 * capabilities, and any number of components. createChild turns each recognised child element into
 * a new typed object, keeps it in its field or adds it to cmpnts, and hands it back for the parser
 * to fill. endElement then checks the required Id, and printValue writes the same children in the
 * same order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PointOfInteraction1 extends EbicsElement
{
	private static final long	serialVersionUID	= 1L;

	private GenericIdentification32 id;

	public GenericIdentification32 getId()
	{
		return this.id;
	}

	private Max70Text sysNm;

	public Max70Text getSysNm()
	{
		return this.sysNm;
	}

	public void setSysNm(Max70Text sysNm)
	{
		this.sysNm = sysNm;
	}

	private Max35Text grpId;

	public Max35Text getGrpId()
	{
		return this.grpId;
	}

	public void setGrpId(Max35Text grpId)
	{
		this.grpId = grpId;
	}

	private PointOfInteractionCapabilities1 cpblties;

	public PointOfInteractionCapabilities1 getCpblties()
	{
		return this.cpblties;
	}

	public void setCpblties(PointOfInteractionCapabilities1 cpblties)
	{
		this.cpblties = cpblties;
	}

	/**
	 * Gets one entry per Cmpnt element during parsing; there is no setter, so callers add
	 * components through the list that the getter returns.
	 */
	private List<PointOfInteractionComponent1> cmpnts = new ArrayList<PointOfInteractionComponent1>(0);

	public List<PointOfInteractionComponent1> getCmpnts()
	{
		return this.cmpnts;
	}

	public PointOfInteraction1(GenericIdentification32 id)
	{
		this.id = id;
	}

	public PointOfInteraction1()
	{
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			// Position 0 is Id; the later indexes 1 to 4 match the order in which printValue
			// writes.
			if ("Id".equals(localName) && parser.allowChild(0))
				return id = new GenericIdentification32();
			if ("SysNm".equals(localName) && parser.allowChild(1))
				return sysNm = new Max70Text();
			if ("GrpId".equals(localName) && parser.allowChild(0, 2))
				return grpId = new Max35Text();
			if ("Cpblties".equals(localName) && parser.allowChild(0, 3))
				return cpblties = new PointOfInteractionCapabilities1();
			if ("Cmpnt".equals(localName) && parser.allowOrIsChild(0, 4))
			{
				PointOfInteractionComponent1 toReturn = new PointOfInteractionComponent1();
				cmpnts.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException
	{
		// Position 0 is Id, the field the one-argument constructor sets and the only one here
		// without a setter apart from the list.
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "Id", id);
		ps.printElement(null, "SysNm", sysNm);
		ps.printElement(null, "GrpId", grpId);
		ps.printElement(null, "Cpblties", cpblties);
		ps.printElements(null, "Cmpnt", cmpnts);
	}

}
