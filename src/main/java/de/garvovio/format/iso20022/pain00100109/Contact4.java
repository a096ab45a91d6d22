/*
 * Holds a party's contact details: name prefix, name, phone, mobile and fax numbers, email address
 * and purpose, job title, responsibility, department, any number of other contacts and a preferred
 * method. When parsing, createChild matches each child by local name within the parent namespace,
 * gives it a slot from 0 to 11 in document order and stores the new value in its field; printValue
 * writes the fields back in that same order. Othr alone is a list that grows by one entry per
 * element; every other field holds a single value.
 */
package de.garvovio.format.iso20022.pain00100109;

public class Contact4 extends de.garvovio.ebics.schema.EbicsElement {
	 private static final long serialVersionUID = 1L;
	 		private de.garvovio.format.iso20022.pain00100109.NamePrefix2Code nmPrfx;
	
	 		public de.garvovio.format.iso20022.pain00100109.NamePrefix2Code getNmPrfx() {
	 			return nmPrfx;
	 		}
	
	 		public void setNmPrfx(de.garvovio.format.iso20022.pain00100109.NamePrefix2Code nmPrfx) {
	 			this.nmPrfx = nmPrfx;
	 		}
			private de.garvovio.format.iso20022.pain00100109.Max140Text nm;
	
	 		public de.garvovio.format.iso20022.pain00100109.Max140Text getNm() {
	 			return nm;
	 		}
	
	 		public void setNm(de.garvovio.format.iso20022.pain00100109.Max140Text nm) {
	 			this.nm = nm;
	 		}
			private de.garvovio.format.iso20022.pain00100109.PhoneNumber phneNb;
	
	 		public de.garvovio.format.iso20022.pain00100109.PhoneNumber getPhneNb() {
	 			return phneNb;
	 		}
	
	 		public void setPhneNb(de.garvovio.format.iso20022.pain00100109.PhoneNumber phneNb) {
	 			this.phneNb = phneNb;
	 		}
			private de.garvovio.format.iso20022.pain00100109.PhoneNumber mobNb;
	
	 		public de.garvovio.format.iso20022.pain00100109.PhoneNumber getMobNb() {
	 			return mobNb;
	 		}
	
	 		public void setMobNb(de.garvovio.format.iso20022.pain00100109.PhoneNumber mobNb) {
	 			this.mobNb = mobNb;
	 		}
			private de.garvovio.format.iso20022.pain00100109.PhoneNumber faxNb;
	
	 		public de.garvovio.format.iso20022.pain00100109.PhoneNumber getFaxNb() {
	 			return faxNb;
	 		}
	
	 		public void setFaxNb(de.garvovio.format.iso20022.pain00100109.PhoneNumber faxNb) {
	 			this.faxNb = faxNb;
	 		}
			private de.garvovio.format.iso20022.pain00100109.Max2048Text emailAdr;
	
	 		public de.garvovio.format.iso20022.pain00100109.Max2048Text getEmailAdr() {
	 			return emailAdr;
	 		}
	
	 		public void setEmailAdr(de.garvovio.format.iso20022.pain00100109.Max2048Text emailAdr) {
	 			this.emailAdr = emailAdr;
	 		}
			private de.garvovio.format.iso20022.pain00100109.Max35Text emailPurp;
	
	 		public de.garvovio.format.iso20022.pain00100109.Max35Text getEmailPurp() {
	 			return emailPurp;
	 		}
	
	 		public void setEmailPurp(de.garvovio.format.iso20022.pain00100109.Max35Text emailPurp) {
	 			this.emailPurp = emailPurp;
	 		}
			private de.garvovio.format.iso20022.pain00100109.Max35Text jobTitl;
	
	 		public de.garvovio.format.iso20022.pain00100109.Max35Text getJobTitl() {
	 			return jobTitl;
	 		}
	
	 		public void setJobTitl(de.garvovio.format.iso20022.pain00100109.Max35Text jobTitl) {
	 			this.jobTitl = jobTitl;
	 		}
			private de.garvovio.format.iso20022.pain00100109.Max35Text rspnsblty;
	
	 		public de.garvovio.format.iso20022.pain00100109.Max35Text getRspnsblty() {
	 			return rspnsblty;
	 		}
	
	 		public void setRspnsblty(de.garvovio.format.iso20022.pain00100109.Max35Text rspnsblty) {
	 			this.rspnsblty = rspnsblty;
	 		}
			private de.garvovio.format.iso20022.pain00100109.Max70Text dept;
	
	 		public de.garvovio.format.iso20022.pain00100109.Max70Text getDept() {
	 			return dept;
	 		}
	
	 		public void setDept(de.garvovio.format.iso20022.pain00100109.Max70Text dept) {
	 			this.dept = dept;
	 		}
	 		/**
	 		 * Starts empty and is never replaced; getOthrs returns this list itself, and there is
	 		 * no setter, so callers add other contacts to it directly.
	 		 */
	 		private java.util.List<de.garvovio.format.iso20022.pain00100109.OtherContact1> othrs = new java.util.ArrayList<de.garvovio.format.iso20022.pain00100109.OtherContact1>(0);
	 		private de.garvovio.format.iso20022.pain00100109.PreferredContactMethod1Code prefrdMtd;
	
	 		public java.util.List<de.garvovio.format.iso20022.pain00100109.OtherContact1> getOthrs() {
	 			return othrs;
	 		}
	
	
	 		public de.garvovio.format.iso20022.pain00100109.PreferredContactMethod1Code getPrefrdMtd() {
	 			return prefrdMtd;
	 		}
	
	 		public void setPrefrdMtd(de.garvovio.format.iso20022.pain00100109.PreferredContactMethod1Code prefrdMtd) {
	 			this.prefrdMtd = prefrdMtd;
	 		}
	
	    /**
	     * The slot number passed to the parser rises with each element's position, from NmPrfx at
	     * 0 to PrefrdMtd at 11, so reordering these checks or their numbers changes which element
	     * orders are accepted.
	     */
	    @Override protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
	if(parser.isParentUri(uri)) {
	// NmPrfx is the first slot and the only one checked with allowChild(0); the rest pass -1 with
	// their slot number.
	if("NmPrfx".equals(localName) && parser.allowChild(0)) return nmPrfx = new de.garvovio.format.iso20022.pain00100109.NamePrefix2Code();
	if("Nm".equals(localName) && parser.allowChild(-1, 1)) return nm = new de.garvovio.format.iso20022.pain00100109.Max140Text();
	if("PhneNb".equals(localName) && parser.allowChild(-1, 2)) return phneNb = new de.garvovio.format.iso20022.pain00100109.PhoneNumber();
	if("MobNb".equals(localName) && parser.allowChild(-1, 3)) return mobNb = new de.garvovio.format.iso20022.pain00100109.PhoneNumber();
	if("FaxNb".equals(localName) && parser.allowChild(-1, 4)) return faxNb = new de.garvovio.format.iso20022.pain00100109.PhoneNumber();
	if("EmailAdr".equals(localName) && parser.allowChild(-1, 5)) return emailAdr = new de.garvovio.format.iso20022.pain00100109.Max2048Text();
	if("EmailPurp".equals(localName) && parser.allowChild(-1, 6)) return emailPurp = new de.garvovio.format.iso20022.pain00100109.Max35Text();
	if("JobTitl".equals(localName) && parser.allowChild(-1, 7)) return jobTitl = new de.garvovio.format.iso20022.pain00100109.Max35Text();
	if("Rspnsblty".equals(localName) && parser.allowChild(-1, 8)) return rspnsblty = new de.garvovio.format.iso20022.pain00100109.Max35Text();
	if("Dept".equals(localName) && parser.allowChild(-1, 9)) return dept = new de.garvovio.format.iso20022.pain00100109.Max70Text();
	// Othr is the only slot checked with allowOrIsChild, and each accepted Othr appends a new
	// OtherContact1 instead of overwriting a field, so three Othr elements give a list of three.
	if("Othr".equals(localName) && parser.allowOrIsChild(-1, 10)) { de.garvovio.format.iso20022.pain00100109.OtherContact1 toReturn = new de.garvovio.format.iso20022.pain00100109.OtherContact1(); othrs.add(toReturn); return toReturn; }
	if("PrefrdMtd".equals(localName) && parser.allowChild(-1, 11)) return prefrdMtd = new de.garvovio.format.iso20022.pain00100109.PreferredContactMethod1Code();
	}
	// Null is returned for a name from another namespace, a name not listed, or a child the
	// parser's slot check refused.
	return null;
	}
	
	
	@Override
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		// The write order matches the slot order used in createChild, so parsed and printed
		// documents keep the same element sequence.
		ps.printElement(null, "NmPrfx", nmPrfx);
		ps.printElement(null, "Nm", nm);
		ps.printElement(null, "PhneNb", phneNb);
		ps.printElement(null, "MobNb", mobNb);
		ps.printElement(null, "FaxNb", faxNb);
		ps.printElement(null, "EmailAdr", emailAdr);
		ps.printElement(null, "EmailPurp", emailPurp);
		ps.printElement(null, "JobTitl", jobTitl);
		ps.printElement(null, "Rspnsblty", rspnsblty);
		ps.printElement(null, "Dept", dept);
		// The whole list goes out under the Othr name, after Dept and before PrefrdMtd, as in
		// parsing.
		ps.printElements(null, "Othr", othrs);
		ps.printElement(null, "PrefrdMtd", prefrdMtd);
	}

}
