/*
 * Describes one component of a point of interaction: a required component type plus an optional
 * manufacturer, model, version, serial number and approval numbers. Parsing goes through
 * createChild, which creates a typed child, stores it or adds it to a list, and returns it for
 * filling. It ends in endElement, which checks that the type at position 0 was given. printValue
 * writes the same children in that order.
 */
package de.garvovio.format.iso20022.camt05400104;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class PointOfInteractionComponent1 extends EbicsElement
{
	private static final long	serialVersionUID	= 1L;

	private POIComponentType1Code pOICmpntTp;

	public POIComponentType1Code getPOICmpntTp()
	{
		return this.pOICmpntTp;
	}

	private Max35Text manfctrId;

	public Max35Text getManfctrId()
	{
		return this.manfctrId;
	}

	public void setManfctrId(Max35Text manfctrId)
	{
		this.manfctrId = manfctrId;
	}

	private Max35Text mdl;

	public Max35Text getMdl()
	{
		return this.mdl;
	}

	public void setMdl(Max35Text mdl)
	{
		this.mdl = mdl;
	}

	private Max16Text vrsnNb;

	public Max16Text getVrsnNb()
	{
		return this.vrsnNb;
	}

	public void setVrsnNb(Max16Text vrsnNb)
	{
		this.vrsnNb = vrsnNb;
	}

	private Max35Text srlNb;

	public Max35Text getSrlNb()
	{
		return this.srlNb;
	}

	public void setSrlNb(Max35Text srlNb)
	{
		this.srlNb = srlNb;
	}

	/**
	 * Gets one entry per ApprvlNb element; with none, the list stays empty and printElements
	 * receives an empty list.
	 */
	private List<Max70Text> apprvlNbs = new ArrayList<Max70Text>(0);

	public List<Max70Text> getApprvlNbs()
	{
		return this.apprvlNbs;
	}

	/**
	 * Sets only the component type, the one field that has no setter and the one that endElement
	 * checks.
	 */
	public PointOfInteractionComponent1(POIComponentType1Code PCmpntTp)
	{
		this.pOICmpntTp = PCmpntTp;
	}

	public PointOfInteractionComponent1()
	{
	}

	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name)
			throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("POICmpntTp".equals(localName) && parser.allowChild(0))
				return pOICmpntTp = new POIComponentType1Code();
			if ("ManfctrId".equals(localName) && parser.allowChild(1))
				return manfctrId = new Max35Text();
			if ("Mdl".equals(localName) && parser.allowChild(0, 2))
				return mdl = new Max35Text();
			if ("VrsnNb".equals(localName) && parser.allowChild(0, 3))
				return vrsnNb = new Max16Text();
			if ("SrlNb".equals(localName) && parser.allowChild(0, 4))
				return srlNb = new Max35Text();
			// ApprvlNb may repeat, so each occurrence adds a new Max70Text instead of overwriting
			// a field.
			if ("ApprvlNb".equals(localName) && parser.allowOrIsChild(0, 5))
			{
				Max70Text toReturn = new Max70Text();
				apprvlNbs.add(toReturn);
				return toReturn;
			}
		}
		// Returns null for names outside this sequence and for children in another namespace.
		return null;
	}

	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(0);
	}

	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "POICmpntTp", pOICmpntTp);
		ps.printElement(null, "ManfctrId", manfctrId);
		ps.printElement(null, "Mdl", mdl);
		ps.printElement(null, "VrsnNb", vrsnNb);
		ps.printElement(null, "SrlNb", srlNb);
		ps.printElements(null, "ApprvlNb", apprvlNbs);
	}

}
