/*
 * Gives per-bank access to the persisted notification fetch settings. It loads the bank's
 * NotificationSetting row, or creates one filled with the static defaults and saves it. Setters
 * only change the held row, and save writes it back. getFetchTypes combines the flags, the fetch
 * types and the user's permissions into the list of fetch types to request. For each enabled
 * category it resolves a fetch type, either a stored override passed through
 * BankUtils.getProperFetchType or a default from FetchParameterUtil, and keeps it only if the user
 * may fetch it. Both sources depend on whether the bank's protocol is H005 or newer and on the
 * bank's country code.
 */
package de.garvovio.banking.transfer.api;

import de.garvovio.banking.api.BankUtils;
import de.garvovio.banking.api.FetchParameterUtil;
import de.garvovio.banking.api.Util;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.CmBank;
import de.garvovio.banking.database.vo.NotificationSetting;
import de.garvovio.bcs.core.YYMMDD;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.util.StringUtils;

import java.sql.Date;
import java.util.ArrayList;
import java.util.List;

public class NotificationSettings {
	
	/**
	 * Order types for the Bundesbank category; on H005 or newer protocols they are first
	 * translated to BTF form.
	 */
	private static final String[] bbkOrderTypes = {"YM3", "YM6", "YM7", "YM8", "YM9"};

	/**
	 * The wrapped row; every getter and setter reads or writes it directly.
	 */
	private NotificationSetting settings;
	
	
	/*
	 * Static factory
	 */
	
	public static NotificationSettings getForBank(BankSettings bank) {
		return new NotificationSettings(bank);
	}
	
	
    /*
     * constructor
     */
	
    public NotificationSettings(BankSettings bank) {
    	// Loads the existing row for the bank; a new one is built only when none is found.
    	NotificationSetting vo = NotificationSetting.get(bank);
    	
    	if (vo == null) {
    		vo = new NotificationSetting();
    		
    		vo.setBank(bank);

        	vo.setActive(getDefaultActive());
        	vo.setFetchMode(getDefaultFetchMode());
        	
        	vo.setCreditNotifications(getDefaultFetchCreditNotifications());
        	vo.setForeignNotifications(getDefaultFetchForeignNotifications());
        	vo.setRelayNotifications(getDefaultFetchRelayNotifications());
        	vo.setInstantNotifications(getDefaultFetchInstantNotifications());
        	vo.setUrgentNotifications(getDefaultFetchUrgentNotifications());
        	vo.setDebitNotifications(getDefaultFetchDebitNotifications());
        	vo.setCallbackNotifications(getDefaultFetchCallbackNotifications());
        	
        	vo.setBundesbank(getDefaultFetchBundesbankNotifications());
        	
        	// Saved immediately, so the new row is persisted even if the caller never calls save.
        	vo.save();
    	}
    	
    	this.settings = vo;
    }
    
    public void save() {
    	// Needed after any setter, since the setters only change the in-memory row.
    	this.settings.save();
    }
    
    public BankSettings getBank() {
        return settings.getBank();
    }
    
    /**
     * Returns an empty list when the settings are deactivated. The categories are checked in a
     * fixed order, and the list keeps that order. It is not deduplicated, so if two categories
     * resolve to the same permitted fetch type, it appears twice.
     */
    public List<String> getFetchTypes(BankUser bankUser, boolean isBundesbankClient) {
    	List<String> permittedFetchTypes = new ArrayList<>();
    	
    	if (isActivated()) {
	    	if (fetchCreditNotifications()) {
	    		checkPermissionForFetchType(bankUser, getFetchTypeForCreditNotifications(), permittedFetchTypes);
	    	}
	    	
	    	if (fetchForeignNotifications()) {
	    		checkPermissionForFetchType(bankUser, getFetchTypeForForeignNotifications(), permittedFetchTypes);
	    	}
	    	
	    	if (fetchRelayNotifications()) {
	    		checkPermissionForFetchType(bankUser, getFetchTypeForRelayNotifications(), permittedFetchTypes);
	    	}
	    	
	    	if (fetchInstantNotifications()) {
	    		checkPermissionForFetchType(bankUser, getFetchTypeForInstantNotifications(), permittedFetchTypes);
	    	}
	    	
	    	if (fetchUrgentNotifications()) {
	    		checkPermissionForFetchType(bankUser, getFetchTypeForUrgentNotifications(), permittedFetchTypes);
	    	}
	    	
	    	if (fetchDebitNotifications()) {
	    		checkPermissionForFetchType(bankUser, getFetchTypeForDebitNotifications(), permittedFetchTypes);
	    	}
	    	
	    	if (fetchVopNotifications()) {
	    		checkPermissionForFetchType(bankUser, getFetchTypeForVopNotifications(), permittedFetchTypes);
	    	}
	    	
	    	if (fetchCallbackNotifications()) {
	    		checkPermissionForFetchType(bankUser, getFetchTypeForCallbackNotifications(), permittedFetchTypes);
	    	}
			
			// Bundesbank types are requested only when the caller marks the client as a Bundesbank
			// client and the flag is on; each type is checked for permission on its own.
			if (isBundesbankClient && fetchBundesbankNotifications()) {
				for (String bbkFetchType : getFetchTypesForBBktNotifications()) {
					checkPermissionForFetchType(bankUser, bbkFetchType, permittedFetchTypes);
				}
			}
    	}
    	
    	return permittedFetchTypes;
    }
    
    private void checkPermissionForFetchType(BankUser bankUser, String fetchType, List<String> permittedOrderTypes) {
        // Appends the fetch type only when the bank user holds fetch permission for it.
        if (Util.hasFetchPermission(bankUser, fetchType)) {
            permittedOrderTypes.add(fetchType);
        }
    }
    

    /*
     * Fetch Mode and Last Fetch Date
     */
    
    public boolean isActivated() {
    	return this.settings.isActive();
    }
    
    public void setIsActivated(boolean isActivated) {
        // Deactivating makes getFetchTypes return an empty list, whatever the category flags say.
        this.settings.setActive(isActivated);
    }
    
    public YYMMDD getLastFetchDate() {
    	Date dbLastFetch = this.settings.getLastFetch();
    	// A null stored date means no fetch has been recorded, and it is returned as null.
    	if (dbLastFetch == null) {
    		return null;
    	} else {
    		// Converted through the epoch milliseconds of the stored SQL date.
    		return new YYMMDD(dbLastFetch.getTime());
    	}
    }
    
    public void setLastFetchDate(YYMMDD lastFetch) {
    	// Passing null clears the stored date.
    	if (lastFetch == null) {
    		this.settings.setLastFetch(null);
    	} else {
    		this.settings.setLastFetch(new Date(lastFetch.getTime()));
    	}
    }
    
    public CmBank.FetchMode getFetchMode() {
        return this.settings.getFetchMode();
    }
    
    public void setFetchMode(CmBank.FetchMode fetchMode) {
        this.settings.setFetchMode(fetchMode);
    }
    

	/*
	 * Fetch credit notifications?
	 */
	
	public boolean fetchCreditNotifications() {
		// The category flags only gate getFetchTypes; the fetch type getters resolve a value
		// whether or not the flag is set.
		return this.settings.isCreditNotifications();
	}
	
	public void setFetchCreditNotifications(boolean fetchCreditNotifications) {
		this.settings.setCreditNotifications(fetchCreditNotifications);				
	}
	

	/*
	 * Fetch foreign notifications?
	 */
	
	public boolean fetchForeignNotifications() {
		return this.settings.isForeignNotifications();
	}
	
	public void setFetchForeignNotifications(boolean fetchForeignNotifications) {
		this.settings.setForeignNotifications(fetchForeignNotifications);					
	}
	

	/*
	 * Fetch relay notifications?
	 */
	
	public boolean fetchRelayNotifications() {
		return this.settings.isRelayNotifications();
	}
	
	public void setFetchRelayNotifications(boolean fetchRelayNotifications) {
		this.settings.setRelayNotifications(fetchRelayNotifications);					
	}
	

	/*
	 * Fetch instant notifications?
	 */
	
	public boolean fetchInstantNotifications() {
		return this.settings.isInstantNotifications();
	}
	
	public void setFetchInstantNotifications(boolean fetchInstantNotifications) {
		this.settings.setInstantNotifications(fetchInstantNotifications);					
	}
	
	
	/*
	 * Fetch urgent notifications?
	 */
	
	public boolean fetchUrgentNotifications() {
		return this.settings.isUrgentNotifications();
	}
	
	public void setFetchUrgentNotifications(boolean fetchUrgentNotifications) {
		this.settings.setUrgentNotifications(fetchUrgentNotifications);					
	}
	
	
	/*
	 * Fetch debit notifications?
	 */
	
	public boolean fetchDebitNotifications() {
		return this.settings.isDebitNotifications();
	}
	
	public void setFetchDebitNotifications(boolean fetchDebitNotifications) {
		this.settings.setDebitNotifications(fetchDebitNotifications);					
	}
	
	
	/*
	 * Fetch vop notifications?
	 */
	
	public boolean fetchVopNotifications() {
		return this.settings.isVopNotifications();
	}
	
	public void setFetchVopNotifications(boolean fetchVopNotifications) {
		this.settings.setVopNotifications(fetchVopNotifications);					
	}
	
	
	/*
	 * Fetch callback notifications?
	 */
	
	public boolean fetchCallbackNotifications() {
		return this.settings.isCallbackNotifications();
	}
	
	public void setFetchCallbackNotifications(boolean fetchCallbackNotifications) {
		this.settings.setCallbackNotifications(fetchCallbackNotifications);					
	}
	
	
	/*
	 * Fetch bundesbank notifications?
	 */
	
	public boolean fetchBundesbankNotifications() {
		return this.settings.isBundesbank();
	}
	
	public void setFetchBundesbankNotifications(boolean fetchBundesbankNotifications) {
		this.settings.setBundesbank(fetchBundesbankNotifications);					
	}
	
	
	/*
	 * Default Settings (for new Customer Settings)
	 */
	public static boolean getDefaultActive() {
    	// Used by the constructor for a newly created row, so new settings start active.
    	return true;
    }
	
	public static CmBank.FetchMode getDefaultFetchMode() {
		// New rows start in DATE fetch mode.
		return CmBank.FetchMode.DATE;
	}
	
	public static boolean getDefaultFetchCreditNotifications() {
		return true;
	}
	public static boolean getDefaultFetchForeignNotifications() {
		return true;
	}
	public static boolean getDefaultFetchRelayNotifications() {
		return true;
	}
	public static boolean getDefaultFetchVopNotifications() {
		return true;
	}
	public static boolean getDefaultFetchInstantNotifications() {
		return true;
	}
	public static boolean getDefaultFetchUrgentNotifications() {
		return true;
	}
	
	public static boolean getDefaultFetchDebitNotifications() {
		return true;
	}
	
	public static boolean getDefaultFetchCallbackNotifications() {
		return true;
	}
	
	public static boolean getDefaultFetchBundesbankNotifications() {
		return true;
	}
	
	
	/*
	 *  Order Types
	 */
	public String getFetchTypeForCreditNotifications() {
		// A stored override that is empty after trimming counts as unset and falls back to the
		// default; otherwise it is adapted to the bank's protocol generation and country. The
		// other getFetchTypeFor methods follow the same pattern, each with its own stored field
		// and default.
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(this.settings.getCreditFetchType());
		if (fetchTypeFromDb.length() > 0) {
			// Convert Fetch type to BTF if necessary
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, getBank().getCountryCode());
		} else {
			return getDefaultFetchTypeForCreditNotifications();
		}
	}
	
	public void setFetchTypeForCreditNotifications(String fetchType) {
		// Stored as given, without trimming or conversion; the conversion happens on read in
		// getFetchTypeForCreditNotifications.
		this.settings.setCreditFetchType(fetchType);
	}


	public String getFetchTypeForForeignNotifications() {
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(this.settings.getForeignFetchType());
		if (fetchTypeFromDb.length() > 0) {
			// Convert Fetch type to BTF if necessary
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, getBank().getCountryCode());
		} else {
			return getDefaultFetchTypeForForeignNotifications();
		}
	}
	
	public void setFetchTypeForForeignNotifications(String fetchType) {
		this.settings.setForeignFetchType(fetchType);
	}


	public String getFetchTypeForRelayNotifications() {
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(this.settings.getRelayFetchType());
		if (fetchTypeFromDb.length() > 0) {
			// Convert Fetch type to BTF if necessary
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, getBank().getCountryCode());
		} else {
			return getDefaultFetchTypeForRelayNotifications();
		}
	}
	
	public void setFetchTypeForRelayNotifications(String fetchType) {
		this.settings.setRelayFetchType(fetchType);
	}

	public String getFetchTypeForInstantNotifications() {
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(this.settings.getInstantFetchType());
		if (fetchTypeFromDb.length() > 0) {
			// Convert Fetch type to BTF if necessary
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, getBank().getCountryCode());
		} else {
			return getDefaultFetchTypeForInstantNotifications();
		}
	}
	
	public void setFetchTypeForInstantNotifications(String fetchType) {
		this.settings.setInstantFetchType(fetchType);
	}
	
	public String getFetchTypeForUrgentNotifications() {
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(this.settings.getUrgentFetchType());
		if (fetchTypeFromDb.length() > 0) {
			// Convert Fetch type to BTF if necessary
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, getBank().getCountryCode());
		} else {
			return getDefaultFetchTypeForUrgentNotifications();
		}
	}
	
	public void setFetchTypeForUrgentNotifications(String fetchType) {
		this.settings.setUrgentFetchType(fetchType);
	}
	
	public String getFetchTypeForDebitNotifications() {
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(this.settings.getDebitFetchType());
		if (fetchTypeFromDb.length() > 0) {
			// Convert Fetch type to BTF if necessary
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, getBank().getCountryCode());
		} else {
			return getDefaultFetchTypeForDebitNotifications();
		}
	}
	
	public void setFetchTypeForDebitNotifications(String fetchType) {
		this.settings.setDebitFetchType(fetchType);
	}
	
	public String getFetchTypeForVopNotifications() {
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(this.settings.getVopFetchType());
		if (fetchTypeFromDb.length() > 0) {
			// Convert Fetch type to BTF if necessary
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, getBank().getCountryCode());
		} else {
			return getDefaultFetchTypeForVopNotifications();
		}
	}
	
	public void setFetchTypeForVopNotifications(String fetchType) {
		this.settings.setVopFetchType(fetchType);
	}
	
	public String getFetchTypeForCallbackNotifications() {
		String fetchTypeFromDb = StringUtils.checkNullAndTrim(this.settings.getCallbackFetchType());
		if (fetchTypeFromDb.length() > 0) {
			// Convert Fetch type to BTF if necessary
			return BankUtils.getProperFetchType(isEbics30OrNewer(), fetchTypeFromDb, getBank().getCountryCode());
		} else {
			return getDefaultFetchTypeForCallbackNotifications();
		}
	}
	
	public void setFetchTypeForCallbackNotifications(String fetchType) {
		this.settings.setCallbackFetchType(fetchType);
	}
	
	
	/*
	 * Default Order Types
	 */
	
	public String getDefaultFetchTypeForCreditNotifications() {
		// Picks the default parameter for the pain002 SCT report, in the form that matches the
		// bank's protocol generation and country.
		return FetchParameterUtil.getDefaultFetchParameter(FetchParameterUtil.StatementType.pain002ReportSCT, isEbics30OrNewer(),
				this.settings.getBank().getCountryCode());
	}

	public String getDefaultFetchTypeForForeignNotifications() {
		return FetchParameterUtil.getDefaultFetchParameter(FetchParameterUtil.StatementType.pain002ReportXCT, isEbics30OrNewer(),
				this.settings.getBank().getCountryCode());
	}

	public String getDefaultFetchTypeForRelayNotifications() {
		return FetchParameterUtil.getDefaultFetchParameter(FetchParameterUtil.StatementType.pain002ReportRFT, isEbics30OrNewer(),
				this.settings.getBank().getCountryCode());
	}
	
	public String getDefaultFetchTypeForInstantNotifications() {
		return FetchParameterUtil.getDefaultFetchParameter(FetchParameterUtil.StatementType.pain002ReportSCI, isEbics30OrNewer(),
				this.settings.getBank().getCountryCode());
	}
	
	public String getDefaultFetchTypeForUrgentNotifications() {
		return FetchParameterUtil.getDefaultFetchParameter(FetchParameterUtil.StatementType.pain002ReportURG, isEbics30OrNewer(),
				this.settings.getBank().getCountryCode());
	}
	
	public String getDefaultFetchTypeForDebitNotifications() {
		return FetchParameterUtil.getDefaultFetchParameter(FetchParameterUtil.StatementType.pain002ReportSDD, isEbics30OrNewer(),
				this.settings.getBank().getCountryCode());
	}
	
	public String getDefaultFetchTypeForVopNotifications() {
		// The VOP default is resolved the same way and reaches getFetchTypes through the VOP
		// category.
		return FetchParameterUtil.getDefaultFetchParameter(FetchParameterUtil.StatementType.pain002ReportVOP, isEbics30OrNewer(),
				this.settings.getBank().getCountryCode());
	}
	
	public String getDefaultFetchTypeForCallbackNotifications() {
		// Callback notifications differ from the other categories: their default comes from the
		// camt029 report type, not from a pain002 one.
		return FetchParameterUtil.getDefaultFetchParameter(FetchParameterUtil.StatementType.camt029Report, isEbics30OrNewer(),
				this.settings.getBank().getCountryCode());
	}
	
	
	/*
	 * Helper methods
	 */
	
	private boolean isEbics30OrNewer() {
		// True for protocol H005 and later; this result decides whether fetch types are converted
		// to BTF in the fetch type and Bundesbank helpers.
		return BankUtils.isProtocolH005OrNewer(this.settings.getBank().getProtocolVersion());
	}
	
	private String[] getFetchTypesForBBktNotifications() {
		// On H005 or newer, each order type is translated to its BTF, and types without a
		// translation are dropped. The result can therefore be shorter than five: if one type has
		// no BTF, four entries are returned.
		if (isEbics30OrNewer()) {
			List<String> bbkBTFs = new ArrayList<>();
			
			for (String orderType : bbkOrderTypes) {
				String btf = BTFTranslator.getBTFFromFetchOrderType(orderType);
				if (btf != null) {
					bbkBTFs.add(btf);
				}
			}
	
			return bbkBTFs.toArray(new String[0]);
		} else {
			// Older protocols get the static array itself, not a copy, so callers must not modify
			// it.
			return bbkOrderTypes;
		}
	}
	
}
