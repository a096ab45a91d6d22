/*
 * Holds a group header whose initiating party is a PartyIdentification13, and reads and writes it
 * as XML. The public Parser fills one private instance slot by slot as child elements end, then
 * returns it. printValue emits the fields in the same schema order, with CtrlSum written only when
 * set. Unlike the other header variant, MsgId is parsed through Max35Text, so its text must be 1
 * to 35 characters long.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.IntegerElement;
import de.garvovio.ebics.schema.types.TimeStamp;

import java.math.BigDecimal;
import java.util.Date;

import org.xml.sax.SAXException;

public class GroupHeader24 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private String msgId;
	private Date creDtTm;
	private BigDecimal ctrlSum;
	private long nbOfTxs;
	private Grouping1Code grpg;
	private PartyIdentification13 initgPty;
	
	/**
	 * Used only by Parser, which assigns the fields from parsed children.
	 */
	private GroupHeader24() {
	}
	/**
	 * CtrlSum is left null here; setCtrlSum supplies it, and printValue skips it until then.
	 */
	public GroupHeader24(String msgId, Date creDtTm, long nbOfTxs, PartyIdentification13 initgPty, Grouping1Code grpg) {
		this.msgId = msgId;
		this.creDtTm = creDtTm;
		this.nbOfTxs = nbOfTxs;
		this.initgPty = initgPty;
		this.grpg = grpg;
	}

	public Date getCreDtTm() {
		return creDtTm;
	}

	public String getMsgId() {
		return msgId;
	}

	public BigDecimal getCtrlSum() {
		return ctrlSum;
	}

	public void setCtrlSum(BigDecimal ctrlSum) {
		this.ctrlSum = ctrlSum;
	}

	public long getNbOfTxs() {
		return nbOfTxs;
	}

	public PartyIdentification13 getInitgPty() {
		return initgPty;
	}

	/**
	 * grpg and initgPty are printed unconditionally, so a header built without them cannot be
	 * written.
	 */
	@Override
	public void printValue(EbicsPrintStream ps) {
		ps.printStringElement("MsgId", msgId);
		TimeStamp.printOut(creDtTm, "CreDtTm", ps);
		ps.printStringElement("NbOfTxs", Long.toString(nbOfTxs));
		if (ctrlSum != null) {
			DecimalElement.printOut(ctrlSum, "CtrlSum", ps);
		}
		grpg.printOut("Grpg", ps);
		initgPty.printOut("InitgPty", ps);
	}
	
	public static class Parser extends ElementParser {

		/**
		 * Public, so code outside the class can read the header this parser is filling.
		 */
		public final GroupHeader24 toReturn = new GroupHeader24();
		final String parentURI;
		
		public Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}
		
		@Override protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (parentURI.equals(uri)) {
				if ("MsgId".equals(localName) && allowChild(0)) return new Max35Text.Parser();
				if ("CreDtTm".equals(localName) && allowChild(1)) return new TimeStamp(null).createParser();
				if ("NbOfTxs".equals(localName) && allowChild(2)) return new IntegerElement().createParser();
				if ("CtrlSum".equals(localName) && allowChild(3)) return new DecimalElement().createParser();
				// The lower bound 2 lets Grpg follow NbOfTxs directly when the optional CtrlSum at
				// slot 3 is missing. Its value lands in slot 4. GRPD is used only to create the
				// parser.
				if ("Grpg".equals(localName) && allowChild(2, 4)) return Grouping1Code.GRPD.createParser();
				if ("InitgPty".equals(localName) && allowChild(5)) return new PartyIdentification13.Parser(uri);
			}
			return null;
		}

		@Override protected void endChild(EbicsElement element) {
			switch(currentChild) {
			// Max35Text has already checked the 1 to 35 length; only its string value is kept.
			case 0: toReturn.msgId = ((Max35Text)element).getValue(); break;
			case 1: toReturn.creDtTm = ((TimeStamp)element).getDate(); break;
			case 2: toReturn.nbOfTxs = ((IntegerElement)element).longValue(); break;
			case 3: toReturn.ctrlSum = ((DecimalElement)element).getValue(); break;
			case 4: toReturn.grpg = (Grouping1Code)element; break;
			case 5: toReturn.initgPty = (PartyIdentification13)element;
			}
		}

		@Override protected EbicsElement endElement() throws SAXException {
			// InitgPty at slot 5 is the last mandatory child; endElement returns the filled header
			// after this check.
			checkLastMandatory(5);
			return toReturn;
		}
		
	}

}
