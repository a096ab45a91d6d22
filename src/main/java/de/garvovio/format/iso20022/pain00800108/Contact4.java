/*
 * Holds the contact details of a party as optional typed child elements and moves them between XML
 * and objects. While parsing, createChild maps each child tag in the parent's namespace to a
 * field, creates the typed element and hands it back to the parser to fill. printValue writes the
 * fields back in one fixed order, which matches the position indexes passed to the parser.
 * Repeated Othr children collect in a list, and every other child is a single field.
 */
package de.garvovio.format.iso20022.pain00800108;

import de.garvovio.ebics.schema.EbicsElement;
import de.garvovio.ebics.schema.EbicsPrintStream;
import de.garvovio.ebics.schema.ElementParser;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class Contact4 extends EbicsElement {
	private static final long serialVersionUID = 1L;

	/**
	 * Fields are filled either by the setters or by createChild during parsing. If the parser
	 * admits a second tag of the same name, the new assignment replaces the earlier object.
	 */
	private NamePrefix2Code        nmPrfx;
	public NamePrefix2Code getNmPrfx() { return nmPrfx; }
	public void setNmPrfx(NamePrefix2Code nmPrfx) { this.nmPrfx = nmPrfx; }

	private Max140Text             nm;
	public Max140Text getNm() { return nm; }
	public void setNm(Max140Text nm) { this.nm = nm; }
	
	private PhoneNumber            phneNb;
	public PhoneNumber getPhneNb() { return phneNb; }
	public void setPhneNb(PhoneNumber phneNb) { this.phneNb = phneNb; }
	
	private PhoneNumber            mobNb;
	public PhoneNumber getMobNb() { return mobNb; }
	public void setMobNb(PhoneNumber mobNb) { this.mobNb = mobNb; }
	
	private PhoneNumber            faxNb;
	public PhoneNumber getFaxNb() { return faxNb; }
	public void setFaxNb(PhoneNumber faxNb) { this.faxNb = faxNb; }
	
	private Max2048Text            emailAdr;
	public Max2048Text getEmailAdr() { return emailAdr; }
	public void setEmailAdr(Max2048Text emailAdr) { this.emailAdr = emailAdr; }
	
	private Max35Text              emailPurp;
	public Max35Text getEmailPurp() { return emailPurp; }
	public void setEmailPurp(Max35Text emailPurp) { this.emailPurp = emailPurp; }
	
	private Max35Text              jobTitl;
	public Max35Text getJobTitl() { return jobTitl; }
	public void setJobTitl(Max35Text jobTitl) { this.jobTitl = jobTitl; }
	
	private Max35Text              rspnsblty;
	public Max35Text getRspnsblty() { return rspnsblty; }
	public void setRspnsblty(Max35Text rspnsblty) { this.rspnsblty = rspnsblty; }
	
	private Max70Text              dept;
	public Max70Text getDept() { return dept; }
	public void setDept(Max70Text dept) { this.dept = dept; }

	/**
	 * The getter returns this list itself, so callers add entries through it; it starts empty and
	 * has no setter.
	 */
	private List<OtherContact1> othrs = new ArrayList<OtherContact1>(0);
	public List<OtherContact1> getOthrs() { return othrs; }

	private PreferredContactMethod1Code prefrdMtd;
	public PreferredContactMethod1Code getPrefrdMtd() { return prefrdMtd; }
	public void setPrefrdMtd(PreferredContactMethod1Code prefrdMtd) { this.prefrdMtd = prefrdMtd; }


	/**
	 * Tags outside the parent's namespace, or with unknown names, give null. The number after -1
	 * is the tag's position, from 1 for Nm up to 11 for PrefrdMtd; NmPrfx alone uses the
	 * one-argument form at position 0.
	 */
	protected EbicsElement createChild(ElementParser parser, String uri, String localName, String name) throws SAXException {
		if (parser.isParentUri(uri)) {
			if ("NmPrfx".equals(localName) && parser.allowChild(0)) return nmPrfx = new NamePrefix2Code();
			if ("Nm".equals(localName) && parser.allowChild(-1, 1)) return nm = new Max140Text();
			if ("PhneNb".equals(localName) && parser.allowChild(-1, 2)) return phneNb = new PhoneNumber();
			if ("MobNb".equals(localName) && parser.allowChild(-1, 3)) return mobNb = new PhoneNumber();
			if ("FaxNb".equals(localName) && parser.allowChild(-1, 4)) return faxNb = new PhoneNumber();
			if ("EmailAdr".equals(localName) && parser.allowChild(-1, 5)) return emailAdr = new Max2048Text();
			if ("EmailPurp".equals(localName) && parser.allowChild(-1, 6)) return emailPurp = new Max35Text();
			if ("JobTitl".equals(localName) && parser.allowChild(-1, 7)) return jobTitl = new Max35Text();
			if ("Rspnsblty".equals(localName) && parser.allowChild(-1, 8)) return rspnsblty = new Max35Text();
			if ("Dept".equals(localName) && parser.allowChild(-1, 9)) return dept = new Max70Text();
			// Othr uses allowOrIsChild, so each occurrence gets its own OtherContact1, appended in
			// document order. The PrefrdMtd test on the same line is a separate check.
			if ("Othr".equals(localName) && parser.allowOrIsChild(-1, 10)) { OtherContact1 toReturn = new OtherContact1(); othrs.add(toReturn); return toReturn; }			if ("PrefrdMtd".equals(localName) && parser.allowChild(-1, 11)) return prefrdMtd = new PreferredContactMethod1Code();
		}
		return null;
	}

	

	protected void printValue(EbicsPrintStream ps) {
		// printElement and printElements are called for every field, null ones included, in the
		// order of the position indexes used by createChild, so moving a call changes the output
		// order.
		ps.printElement(null, "NmPrfx", nmPrfx);ps.printElement(null, "Nm", nm);ps.printElement(null, "PhneNb", phneNb);ps.printElement(null, "MobNb", mobNb);ps.printElement(null, "FaxNb", faxNb);ps.printElement(null, "EmailAdr", emailAdr);ps.printElement(null, "EmailPurp", emailPurp);ps.printElement(null, "JobTitl", jobTitl);ps.printElement(null, "Rspnsblty", rspnsblty);ps.printElement(null, "Dept", dept);ps.printElements(null, "Othr", othrs);ps.printElement(null, "PrefrdMtd", prefrdMtd);
	}
}
