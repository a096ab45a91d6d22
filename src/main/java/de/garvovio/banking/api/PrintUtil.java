/*
 * Helpers for printing bank protocol data to PDF. NameTranslator replaces the user names that
 * Hac2Pdf produces with the names of matching login users, looked up per bank and cached.
 * isFileTooLargeForDetails writes a notice into the document when a file exceeds the configured
 * size limit. HacTable is a Hac2Pdf that sets its translator's bank from each entry just before
 * adding that entry.
 */
package de.garvovio.banking.api;

import de.garvovio.banking.Messages;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.HacEntry;
import de.garvovio.banking.database.vo.Preference;
import de.garvovio.banking.database.vo.User;
import de.garvovio.banking.preferences.PreferenceConstants;
import de.garvovio.format.iso20022.pain00200103.Hac2Pdf;
import de.garvovio.pdf.BLDocument;
import de.garvovio.pdf.BLParagraph;
import de.garvovio.pdf.BLTable;
import de.garvovio.pdf.PDFCreator;
import de.garvovio.pdf.PDFException;

import io.ebean.Query;

import java.util.HashMap;
import java.util.Locale;

public class PrintUtil {
		
	public static class NameTranslator extends Hac2Pdf.NameTranslator {
	    private BankSettings bank;
	    /**
	     * Keyed by the base name from the superclass alone, not by bank, so once a name is mapped,
	     * later calls yielding the same base name reuse it.
	     */
	    private final HashMap<String, String> userMapping = new HashMap<String, String>();
	    
		public void setBank(BankSettings bank) {
			this.bank = bank;
		}
	    
	    @Override
		public String getUserName(String partnerId, String userId) {
	    	String rep = super.getUserName(partnerId, userId);
		    String mappedName = userMapping.get(rep);
		    if (mappedName != null) {
		    	return mappedName;
		    }
		    else if (userId!=null && bank != null) {
			    User u = BankUser.findLoginUserByUserIdAndCustomerId(bank, userId, partnerId);
		    	if (u != null) {
		    		userMapping.put(rep, u.getName());
		    		return u.getName();
		    	}
		    }
	    	return rep;
		}
	}
	
	/**
	 * The limit is compared strictly: with a limit of 1000, a size of 1000 returns false and adds
	 * nothing, while 1001 adds the spaced notice paragraph and returns true.
	 */
	public static boolean isFileTooLargeForDetails(long fileSize, BLDocument doc, User user, Locale locale) throws PDFException{
    	long maxFileSize = new DatabasePreferenceStore(Preference.ApplicationId.BANKING, user).getLong(PreferenceConstants.SEND_REPORT_MAX_FILE_SIZE_FOR_DETAILS);
    	if (fileSize > maxFileSize) {
    		BLParagraph<?> p = PDFCreator.getInstance().createParagraph(Messages.getString(locale, "PrintUtil.noDetailsTableForLargeFiles", maxFileSize));
    		p.setSpacingBefore(20f);
    		p.setSpacingAfter(20f);
    		doc.add(p);
    		return true;
    	}
    	else {
    		return false;
    	}
	}
	
	public static class HacTable extends Hac2Pdf {
		private final PrintUtil.NameTranslator myTranslator = new PrintUtil.NameTranslator();
		
		public HacTable(boolean showOrderNumber, Locale locale) throws PDFException {
			super(showOrderNumber, locale);
			 setTranslator(myTranslator);
		}
		
	    public void setBank(BankSettings bank) {
			// Writing the translator's private field directly is allowed because both classes are
			// nested in PrintUtil.
			myTranslator.bank = bank;
		}
		
		public BLTable<?> addHacEntry(HacEntry hac) {
			 myTranslator.bank = hac.getBank();
			addEntry(ProtocolUtil.toHAC(hac));
			return getHacTable();
		}

		public BLTable<?> addHacEntries(Query<HacEntry> hac) {
			 // The bank is set before each addEntry, so names in that row are resolved against the
			 // entry's own bank.
			 hac.findEach(h -> {
				 myTranslator.bank = h.getBank();
				 addEntry(ProtocolUtil.toHAC(h));
			 });
			return getHacTable();
		}
	}
	
}
