/*
 * Models a group header with a MsgId, a CreDtTm timestamp and an optional choice between a DbtrAgt
 * and a CdtrAgt child, both of type BranchAndFinancialInstitutionIdentificationSEPA1. In code,
 * MsgId and CreDtTm come from the constructor and the choice from setChoice1. During parsing,
 * createChild fills msgId and creDtTm directly and passes DbtrAgt or CdtrAgt tags to a new nested
 * choice object. That object creates the alternative and records it with setElement. printValue
 * writes MsgId, then CreDtTm, then the choice when one is present.
 */
package de.garvovio.format.sepa.pain00200103;

import de.garvovio.ebics.schema.ChoiceElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import org.xml.sax.SAXException;

public class GroupHeaderSEPA extends EbicsElement
{
	private static final long serialVersionUID = 1L;
	private RestrictedIdentificationSEPA1 msgId;
	private ISODateTime creDtTm;
	/**
	 * May stay null: printValue tests it and writes nothing in that case, unlike msgId and
	 * creDtTm, which go straight to printElement.
	 */
	private GroupHeaderSEPA_C1 choice1;
	
	public static class GroupHeaderSEPA_C1 extends ChoiceElement
	{
		private static final long serialVersionUID = 1L;
		protected GroupHeaderSEPA_C1(String elementName, EbicsElement element)
		{
			super(elementName, element);
		}
		public BranchAndFinancialInstitutionIdentificationSEPA1 getDbtrAgt()
		{
			return get(BranchAndFinancialInstitutionIdentificationSEPA1.class, "DbtrAgt");
		}
		public static GroupHeaderSEPA_C1 fromDbtrAgt(BranchAndFinancialInstitutionIdentificationSEPA1 dbtrAgt)
		{
			return new GroupHeaderSEPA_C1("DbtrAgt", dbtrAgt);
		}
		public BranchAndFinancialInstitutionIdentificationSEPA1 getCdtrAgt()
		{
			return get(BranchAndFinancialInstitutionIdentificationSEPA1.class, "CdtrAgt");
		}
		public static GroupHeaderSEPA_C1 fromCdtrAgt(BranchAndFinancialInstitutionIdentificationSEPA1 cdtrAgt)
		{
			return new GroupHeaderSEPA_C1("CdtrAgt", cdtrAgt);
		}
		public GroupHeaderSEPA_C1()
		{
		}
		static boolean matches(ElementParser parser, String uri, String localName)
		{
			if (parser.isParentUri(uri))
			{
				if ("DbtrAgt".equals(localName))
					return true;
				if ("CdtrAgt".equals(localName))
					return true;
			}
			return false;
		}
		protected boolean isSubSequence()
		{
			return true;
		}
		protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
		{
			if (parser.isParentUri(uri))
			{
				if ("DbtrAgt".equals(localName) && parser.allowChild(0))
					return setElement(localName, new BranchAndFinancialInstitutionIdentificationSEPA1());
				// CdtrAgt passes -1 and 0 to allowChild where DbtrAgt passes only 0. Both
				// alternatives are stored through setElement under their tag name, which
				// getDbtrAgt and getCdtrAgt read back.
				if ("CdtrAgt".equals(localName) && parser.allowChild(-1, 0))
					return setElement(localName, new BranchAndFinancialInstitutionIdentificationSEPA1());
			}
			return null;
		}
	}
	public RestrictedIdentificationSEPA1 getMsgId()
	{
		return msgId;
	}
	public ISODateTime getCreDtTm()
	{
		return creDtTm;
	}
	public GroupHeaderSEPA_C1 getChoice1()
	{
		return choice1;
	}
	public void setChoice1(GroupHeaderSEPA_C1 choice1)
	{
		this.choice1 = choice1;
	}
	public GroupHeaderSEPA(RestrictedIdentificationSEPA1 msgId, ISODateTime creDtTm)
	{
		this.msgId = msgId;
		this.creDtTm = creDtTm;
	}
	public GroupHeaderSEPA()
	{
	}
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("MsgId".equals(localName) && parser.allowChild(0))
				return msgId = new RestrictedIdentificationSEPA1();
			if ("CreDtTm".equals(localName) && parser.allowChild(1))
				return creDtTm = new ISODateTime();
		}
		// This test sits outside the namespace block, but matches repeats the isParentUri check
		// itself; the choice uses index 2, after the 0 and 1 used by MsgId and CreDtTm.
		if (GroupHeaderSEPA_C1.matches(parser, uri, localName) && parser.allowChild(2))
			return choice1 = new GroupHeaderSEPA_C1();
		return null;
	}
	protected void endElement(ElementParser parser) throws SAXException
	{
		// Passes 1, the index CreDtTm uses in createChild, where the other classes in this package
		// pass 0.
		parser.checkLastMandatory(1);
	}
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		if (choice1 != null)
			choice1.printValue(ps);
	}
}
