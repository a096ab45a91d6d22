/*
 * Models a clearing system member identification: an optional ClrSysId choice followed by a MmbId
 * text. When parsing, createChild creates each child and stores it in its field, and printValue
 * writes the two back in that same order.
 */
package de.garvovio.format.iso20022.pain00100109;

public class ClearingSystemMemberIdentification2 extends de.garvovio.ebics.schema.EbicsElement {
	 private static final long serialVersionUID = 1L;
	 		private de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice clrSysId;
	
	 		public de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice getClrSysId() {
	 			return clrSysId;
	 		}
	
	 		public void setClrSysId(de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice clrSysId) {
	 			this.clrSysId = clrSysId;
	 		}
			private de.garvovio.format.iso20022.pain00100109.Max35Text mmbId;
	
	 		public de.garvovio.format.iso20022.pain00100109.Max35Text getMmbId() {
	 			return mmbId;
	 		}
	
	
			/**
			 * Sets only the member id; clrSysId has a setter, but mmbId has none, so this
			 * constructor and parsing are the only ways to fill it.
			 */
			public ClearingSystemMemberIdentification2(de.garvovio.format.iso20022.pain00100109.Max35Text mmbId) {
				this.mmbId = mmbId;
			}
		
	
			public ClearingSystemMemberIdentification2() {
			}
		
	
			@Override protected de.garvovio.ebics.schema.EbicsElement createChild(de.garvovio.ebics.schema.ElementParser parser, String uri, String localName, String name) throws org.xml.sax.SAXException {
				if(parser.isParentUri(uri)) {
					if("ClrSysId".equals(localName) && parser.allowChild(0)) return clrSysId = new de.garvovio.format.iso20022.pain00100109.ClearingSystemIdentification2Choice();
					// MmbId takes slot 1, after ClrSysId's slot 0, so the slot numbers follow
					// element order.
					if("MmbId".equals(localName) && parser.allowChild(-1, 1)) return mmbId = new de.garvovio.format.iso20022.pain00100109.Max35Text();
				}
				return null;
			}
	
	@Override protected void endElement(de.garvovio.ebics.schema.ElementParser parser) throws org.xml.sax.SAXException {
		// Slot 1 is MmbId, so this check at close concerns the member id rather than the clearing
		// system.
		parser.checkLastMandatory(1);
	}
	
	
	@Override
	protected void printValue(de.garvovio.ebics.schema.EbicsPrintStream ps) {
		ps.printElement(null, "ClrSysId", clrSysId);
		ps.printElement(null, "MmbId", mmbId);
	}

}
