/*
 * Holds an organisation description with twelve possible children and converts it to and from XML.
 * createChild matches each child by local name and schema position 0 to 11. It keeps single
 * children in fields and appends the three repeatable ones (RprtvOffcr, MainMndtHldr, Sndr) to
 * lists. endElement then insists that position 7, OrgId, was reached, and printValue writes the
 * children back in position order. Instances built in code start from the OrgId constructor and
 * use the setters and the live list getters.
 */
package de.garvovio.format.iso20022.acmt01700102;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

/**
 * Organisation owning the account, as sent in a maintenance request: only the organisation id is
 * required, every other part is optional and given when it changes.
 */
public class Organisation14 extends EbicsElement {

	private static final long serialVersionUID = 1L;

	private Max350Text fullLglNm;
	public Max350Text getFullLglNm() {
		return fullLglNm;
	}
	public void setFullLglNm(Max350Text fullLglNm) {
		this.fullLglNm = fullLglNm;
	}

	private Max350Text tradgNm;
	public Max350Text getTradgNm() {
		return tradgNm;
	}
	public void setTradgNm(Max350Text tradgNm) {
		this.tradgNm = tradgNm;
	}

	private CountryCode ctryOfOpr;
	public CountryCode getCtryOfOpr() {
		return ctryOfOpr;
	}
	public void setCtryOfOpr(CountryCode ctryOfOpr) {
		this.ctryOfOpr = ctryOfOpr;
	}

	private ISODate regnDt;
	public ISODate getRegnDt() {
		return regnDt;
	}
	public void setRegnDt(ISODate regnDt) {
		this.regnDt = regnDt;
	}

	private PostalAddress6 oprlAdr;
	public PostalAddress6 getOprlAdr() {
		return oprlAdr;
	}
	public void setOprlAdr(PostalAddress6 oprlAdr) {
		this.oprlAdr = oprlAdr;
	}

	private PostalAddress6 bizAdr;
	public PostalAddress6 getBizAdr() {
		return bizAdr;
	}
	public void setBizAdr(PostalAddress6 bizAdr) {
		this.bizAdr = bizAdr;
	}

	private PostalAddress6 lglAdr;
	public PostalAddress6 getLglAdr() {
		return lglAdr;
	}
	public void setLglAdr(PostalAddress6 lglAdr) {
		this.lglAdr = lglAdr;
	}

	private OrganisationIdentification8 orgId;
	/**
	 * OrgId has no setter; it comes only from the constructor or from parsing.
	 */
	public OrganisationIdentification8 getOrgId() {
		return orgId;
	}

	private List<PartyIdentification43> rprtvOffcrs = new ArrayList<PartyIdentification43>(0);
	/**
	 * The getter hands out the list itself, so entries added by callers are printed; the same
	 * holds for getMainMndtHldrs and getSndrs.
	 */
	public List<PartyIdentification43> getRprtvOffcrs() {
		return rprtvOffcrs;
	}

	private PartyIdentification43 trsrMgr;
	public PartyIdentification43 getTrsrMgr() {
		return trsrMgr;
	}
	public void setTrsrMgr(PartyIdentification43 trsrMgr) {
		this.trsrMgr = trsrMgr;
	}

	private List<PartyIdentification43> mainMndtHldrs = new ArrayList<PartyIdentification43>(0);
	public List<PartyIdentification43> getMainMndtHldrs() {
		return mainMndtHldrs;
	}

	private List<PartyIdentification43> sndrs = new ArrayList<PartyIdentification43>(0);
	public List<PartyIdentification43> getSndrs() {
		return sndrs;
	}

	/**
	 * orgId is stored unchecked; every other child starts as null or as an empty list.
	 */
	public Organisation14(OrganisationIdentification8 orgId) {
		this.orgId = orgId;
	}

	public Organisation14() {
	}

	@Override
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			// Each child passes the index of the last mandatory child before it (or -1) and its own
			// index, so optional children may be left out; the repeatable ones use allowOrIsChild.
			if ("FullLglNm".equals(localName) && parser.allowChild(0))
				return fullLglNm = new Max350Text();
			if ("TradgNm".equals(localName) && parser.allowChild(-1, 1))
				return tradgNm = new Max350Text();
			if ("CtryOfOpr".equals(localName) && parser.allowChild(-1, 2))
				return ctryOfOpr = new CountryCode();
			if ("RegnDt".equals(localName) && parser.allowChild(-1, 3))
				return regnDt = new ISODate();
			if ("OprlAdr".equals(localName) && parser.allowChild(-1, 4))
				return oprlAdr = new PostalAddress6();
			if ("BizAdr".equals(localName) && parser.allowChild(-1, 5))
				return bizAdr = new PostalAddress6();
			if ("LglAdr".equals(localName) && parser.allowChild(-1, 6))
				return lglAdr = new PostalAddress6();
			// OrgId also passes -1, so a document may start with it when all seven optional
			// children before it are absent.
			if ("OrgId".equals(localName) && parser.allowChild(-1, 7))
				return orgId = new OrganisationIdentification8();
			// Position 8 sits right after the mandatory OrgId, so no separate lower bound is
			// passed; each occurrence adds a new entry to rprtvOffcrs.
			if ("RprtvOffcr".equals(localName) && parser.allowOrIsChild(8)) {
				PartyIdentification43 toReturn = new PartyIdentification43();
				rprtvOffcrs.add(toReturn);
				return toReturn;
			}
			if ("TrsrMgr".equals(localName) && parser.allowChild(7, 9))
				return trsrMgr = new PartyIdentification43();
			if ("MainMndtHldr".equals(localName) && parser.allowOrIsChild(7, 10)) {
				PartyIdentification43 toReturn = new PartyIdentification43();
				mainMndtHldrs.add(toReturn);
				return toReturn;
			}
			// Passing 7 as the lower bound lets Sndr follow OrgId directly. For OrgId followed by
			// Sndr, positions 8 to 10 are skipped and position 11 is still allowed. TrsrMgr and
			// MainMndtHldr work the same way.
			if ("Sndr".equals(localName) && parser.allowOrIsChild(7, 11)) {
				PartyIdentification43 toReturn = new PartyIdentification43();
				sndrs.add(toReturn);
				return toReturn;
			}
		}
		return null;
	}

	@Override
	protected void endElement(ElementParser parser) throws SAXException {
		// Position 7 (OrgId) is the last required child.
		parser.checkLastMandatory(7);
	}

	@Override
	protected void printValue(EbicsPrintStream ps) {
		// Print order follows positions 0 to 11 as in createChild, so output that is parsed again
		// meets the same order checks.
		ps.printElement(null, "FullLglNm", fullLglNm);
		ps.printElement(null, "TradgNm", tradgNm);
		ps.printElement(null, "CtryOfOpr", ctryOfOpr);
		ps.printElement(null, "RegnDt", regnDt);
		ps.printElement(null, "OprlAdr", oprlAdr);
		ps.printElement(null, "BizAdr", bizAdr);
		ps.printElement(null, "LglAdr", lglAdr);
		ps.printElement(null, "OrgId", orgId);
		ps.printElements(null, "RprtvOffcr", rprtvOffcrs);
		ps.printElement(null, "TrsrMgr", trsrMgr);
		ps.printElements(null, "MainMndtHldr", mainMndtHldrs);
		ps.printElements(null, "Sndr", sndrs);
	}
}
