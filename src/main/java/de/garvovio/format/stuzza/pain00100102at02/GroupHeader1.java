/*
 * Holds the group header of the payment message: message id, creation time, optional batch-booking
 * flag, transaction count, optional control sum, grouping code and initiating party, at positions
 * 0 to 6. createChild maps each tag in the parent's namespace to its field and position and
 * creates a fresh typed element to be filled. endElement checks the mandatory children up to the
 * initiating party at 6, and printValue writes the fields in the same order. Two nested types
 * narrow the count and the control sum with extra pattern and range checks.
 */
package de.garvovio.format.stuzza.pain00100102at02;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.SimpleStringElement;

import java.math.BigDecimal;
import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * <br>Default Element Namespace: APC:STUZZA:payments:ISO:pain:001:001:02:austrian:002
 */
public class GroupHeader1 extends EbicsElement
{
	/** Explicit serial version UID */
	private static final long serialVersionUID = 1L;

	/** 
	 * minOccurs 1 Nachrichtenkennung<br>
	 */
	private Max35Text msgId;

	public Max35Text getMsgId()
	{
		return msgId;
	}

	/** 
	 * minOccurs 1 Erstellungszeitpunkt<br>
	 */
	private ISODateTime creDtTm;

	public ISODateTime getCreDtTm()
	{
		return creDtTm;
	}

	/** 
	 * minOccurs 0 Sammelbuchung<br>
	 */
	private BatchBookingIndicator btchBookg;

	public BatchBookingIndicator getBtchBookg()
	{
		return btchBookg;
	}

	public void setBtchBookg(BatchBookingIndicator btchBookg)
	{
		this.btchBookg = btchBookg;
	}

	/** 
	 * minOccurs 1 Anzahl der Transaktionen<br>
	 */
	private GroupHeader1_L1 nbOfTxs;

	public GroupHeader1_L1 getNbOfTxs()
	{
		return nbOfTxs;
	}

	/** 
	 * minOccurs 0 Kontrollsumme, Mindesteinheit 0.01<br>
	 */
	private GroupHeader1_L2 ctrlSum;

	public GroupHeader1_L2 getCtrlSum()
	{
		return ctrlSum;
	}

	public void setCtrlSum(GroupHeader1_L2 ctrlSum)
	{
		this.ctrlSum = ctrlSum;
	}

	/** 
	 * minOccurs 1 Gruppierung, nur MIXD erlaubt<br>
	 */
	private Grouping1Code grpg;

	public Grouping1Code getGrpg()
	{
		return grpg;
	}

	/**
	 * minOccurs 1 Auftraggebende Partei<br>
	 */
	private RB32_InitgPty_PartyIdentification8 initgPty;

	public RB32_InitgPty_PartyIdentification8 getInitgPty()
	{
		return initgPty;
	}

	/**
	 * Takes the five mandatory children; batch booking and control sum stay null unless set
	 * through their setters.
	 */
	public GroupHeader1 (Max35Text msgId, ISODateTime creDtTm, GroupHeader1_L1 nbOfTxs, Grouping1Code grpg, RB32_InitgPty_PartyIdentification8 initgPty)
	{
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.grpg = grpg;
		this.initgPty = initgPty;
	}

	public GroupHeader1 ()
	{
		super();
	}

	protected EbicsElement createChild (ElementParser parser, String uri, String localName, String namespace) throws SAXException
	{
		if (parser.isParentUri(uri))
		{
			if ("MsgId".equals(localName))
			{
				if (parser.allowChild(0))
				{
					this.msgId = new Max35Text();
					return msgId;
				}
			}
			else
			if ("CreDtTm".equals(localName))
			{
				if (parser.allowChild(1))
				{
					this.creDtTm = new ISODateTime();
					return creDtTm;
				}
			}
			else
			if ("BtchBookg".equals(localName))
			{
				if (parser.allowChild(2))
				{
					this.btchBookg = new BatchBookingIndicator();
					return btchBookg;
				}
			}
			else
			if ("NbOfTxs".equals(localName))
			{
				// Position 1 is CreDtTm, the last mandatory child before this one, and 3 is its
				// own, because the optional BtchBookg at 2 may be missing.
				if (parser.allowChild(1,3))
				{
					this.nbOfTxs = new GroupHeader1_L1();
					return nbOfTxs;
				}
			}
			else
			if ("CtrlSum".equals(localName))
			{
				if (parser.allowChild(4))
				{
					this.ctrlSum = new GroupHeader1_L2();
					return ctrlSum;
				}
			}
			else
			if ("Grpg".equals(localName))
			{
				// Same scheme: NbOfTxs at 3 is the last mandatory child before Grpg at 5, with the
				// optional CtrlSum at 4 in between.
				if (parser.allowChild(3,5))
				{
					this.grpg = new Grouping1Code();
					return grpg;
				}
			}
			else
			if ("InitgPty".equals(localName))
			{
				if (parser.allowChild(6))
				{
					this.initgPty = new RB32_InitgPty_PartyIdentification8();
					return initgPty;
				}
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException
	{
		parser.checkLastMandatory(6);
	}

	@Override
	protected void printValue(EbicsPrintStream ps)
	{
		ps.printElement(null, "MsgId", msgId);
		ps.printElement(null, "CreDtTm", creDtTm);
		// Optional fields are passed here whether set or null; the print order follows positions 0
		// to 6.
		ps.printElement(null, "BtchBookg", btchBookg);
		ps.printElement(null, "NbOfTxs", nbOfTxs);
		ps.printElement(null, "CtrlSum", ctrlSum);
		ps.printElement(null, "Grpg", grpg);
		ps.printElement(null, "InitgPty", initgPty);
	}

	/**
	 * Transaction count: keeps the Max15NumericText checks and adds a pattern that, matched
	 * against the whole string, is a digit 1 to 9 followed by up to five characters, e.g. "250"
	 * fits and "0" does not.
	 */
	public static class GroupHeader1_L1 extends Max15NumericText
	{
		/** Explicit serial version UID */
		private static final long serialVersionUID = 1L;

		public GroupHeader1_L1 (String value)
		{
			super(value);
		}

		public GroupHeader1_L1 ()
		{
			super();
		}

		/** 
		 * Beginnt mit 1-9, höchstens sechs Zeichen.<br>
		 */
		private static final Pattern PATTERN = Pattern.compile("[1-9].{0,5}");

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			// Base checks run first, then this pattern through the SimpleStringElement parser
			// cast.
			super.endElement(parser);
			((SimpleStringElement.Parser)parser).checkPattern(PATTERN);

		}
	}

	/**
	 * Control sum: as a DecimalNumber it first gets the 17 fraction and 18 total digit checks,
	 * then is limited to 0.01 through 999999999999.99 with at most two decimal places.
	 */
	public static class GroupHeader1_L2 extends DecimalNumber
	{
		/** Explicit serial version UID */
		private static final long serialVersionUID = 1L;

		public GroupHeader1_L2 (BigDecimal value)
		{
			super(value);
		}

		public GroupHeader1_L2 ()
		{
			super();
		}

		/** 
		 * Höchstens zwei Nachkommastellen.<br>
		 */
		private static final Pattern PATTERN = Pattern.compile("(([1-9]\\d*)|(0))(\\.\\d{1,2})?");

		/** 
		 * minInclusive: 0.01<br>
		 */
		private static final BigDecimal MIN_INCLUSIVE = new BigDecimal("0.01");

		/** 
		 * maxInclusive: 999999999999.99<br>
		 */
		private static final BigDecimal MAX_INCLUSIVE = new BigDecimal("999999999999.99");

		@Override
		protected void endElement(ElementParser parser) throws SAXException
		{
			// Checks run as inherited digit limits, minimum, maximum, then pattern; e.g. 1234.50
			// meets all, 0.005 is below 0.01 and has three decimals, and 1000000000000 is above
			// the maximum.
			super.endElement(parser);
			checkMinInclusive(MIN_INCLUSIVE);
			checkMaxInclusive(MAX_INCLUSIVE);
			((SimpleStringElement.Parser)parser).checkPattern(PATTERN);

		}
	}
}
