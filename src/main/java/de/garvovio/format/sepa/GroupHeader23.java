/*
 * Holds a payment message's group header and converts it to and from XML. Callers build one with
 * the public constructor plus setCtrlSum, or the nested Parser builds one. The Parser receives
 * child elements in schema order, stores each converted value into a single fresh instance by slot
 * number, and returns that instance when the element closes. printValue writes the same fields
 * back in the same order and omits CtrlSum while it is null.
 */
package de.garvovio.format.sepa;

import de.garvovio.ebics.schema.DecimalElement;
import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;
import de.garvovio.ebics.schema.IntegerElement;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.types.TimeStamp;

import java.math.BigDecimal;
import java.util.Date;

import org.xml.sax.SAXException;

public class GroupHeader23 extends EbicsElement {

	private static final long serialVersionUID = 1L;
	private String msgId;
	private Date creDtTm;
	private BigDecimal ctrlSum;
	private long nbOfTxs;
	private Grouping1Code grpg;
	private PartyIdentification19 initgPty;
	
	/**
	 * Left empty for Parser, which fills the fields one child at a time.
	 */
	private GroupHeader23() {
	}
	/**
	 * ctrlSum is not set here and stays null, so it is not printed, until setCtrlSum is called.
	 */
	public GroupHeader23(String msgId, Date creDtTm, long nbOfTxs, PartyIdentification19 initgPty, Grouping1Code grpg) {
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

	public PartyIdentification19 getInitgPty() {
		return initgPty;
	}

	/**
	 * Output order matches parser slots 0 to 5. grpg and initgPty are dereferenced without a
	 * check, so both must be set before printing.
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
	
	static class Parser extends ElementParser {

		/**
		 * One header per parser: endChild writes into it and endElement returns it.
		 */
		final GroupHeader23 toReturn = new GroupHeader23();
		final String parentURI;
		
		Parser(String parentURI) {
			super(0);
			this.parentURI = parentURI;
		}
		
		@Override protected ElementParser createChild(String uri, String localName, String qName) throws SAXException {
			if (parentURI.equals(uri)) {
				if ("MsgId".equals(localName) && allowChild(0)) return new SimpleStringElement().createParser();
				if ("CreDtTm".equals(localName) && allowChild(1)) return new TimeStamp(null).createParser();
				if ("NbOfTxs".equals(localName) && allowChild(2)) return new IntegerElement().createParser();
				if ("CtrlSum".equals(localName) && allowChild(3)) return new DecimalElement().createParser();
				// Slot 4 is the case in endChild that stores Grpg. The lower bound 2 is the
				// NbOfTxs slot, so Grpg is accepted directly after NbOfTxs when the optional
				// CtrlSum (slot 3) is absent. GRPD only supplies the parser; the stored value is
				// whatever code was parsed.
				if ("Grpg".equals(localName) && allowChild(2, 4)) return Grouping1Code.GRPD.createParser();
				if ("InitgPty".equals(localName) && allowChild(5)) return new PartyIdentification19.Parser(uri);
			}
			return null;
		}

		@Override protected void endChild(EbicsElement element) {
			// currentChild is the slot of the child that just ended. Each case converts that
			// element to the field's type; for example, slot 2 turns an IntegerElement into a
			// long.
			switch(currentChild) {
			case 0: toReturn.msgId = ((SimpleStringElement)element).getValue(); break;
			case 1: toReturn.creDtTm = ((TimeStamp)element).getDate(); break;
			case 2: toReturn.nbOfTxs = ((IntegerElement)element).longValue(); break;
			case 3: toReturn.ctrlSum = ((DecimalElement)element).getValue(); break;
			case 4: toReturn.grpg = (Grouping1Code)element; break;
			case 5: toReturn.initgPty = (PartyIdentification19)element;
			}
		}

		@Override protected EbicsElement endElement() throws SAXException {
			// Slot 5, InitgPty, is named as the last mandatory child before the built header is
			// returned.
			checkLastMandatory(5);
			return toReturn;
		}
		
	}

}
