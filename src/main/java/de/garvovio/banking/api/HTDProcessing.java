package de.garvovio.banking.api;

import de.garvovio.account.iban.SEPABankConnection;
import de.garvovio.banking.api.sepa.SepaOriginatorData;
import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.vo.Account;
import de.garvovio.banking.database.vo.AccountPermission;
import de.garvovio.banking.database.vo.ApOverwrite;
import de.garvovio.banking.database.vo.BankSettings;
import de.garvovio.banking.database.vo.BankUser;
import de.garvovio.banking.database.vo.BankUserHtdInfo;
import de.garvovio.banking.database.vo.OrderType;
import de.garvovio.banking.database.vo.PaymentOriginator;
import de.garvovio.banking.database.vo.PaymentType;
import de.garvovio.ebics.client.BTFTranslator;
import de.garvovio.ebics.schema.EbicsHandler;
import de.garvovio.ebics.schema.EbicsRootParser;
import de.garvovio.ebics.schema.ListElement;
import de.garvovio.ebics.schema.SimpleStringElement;
import de.garvovio.ebics.schema.h005.UsageOrderType;
import de.garvovio.ebics.schema.orders.AccountInfo;
import de.garvovio.ebics.schema.orders.AddressInfo;
import de.garvovio.ebics.schema.orders.HKDResponseOrderData;
import de.garvovio.ebics.schema.orders.HTDResponseOrderData;
import de.garvovio.ebics.schema.orders.OrderInfo;
import de.garvovio.ebics.schema.orders.PartnerInfo;
import de.garvovio.ebics.schema.orders.UserInfo;
import de.garvovio.ebics.schema.orders.UserPermission;
import de.garvovio.ebics.schema.types.Parameter;
import de.garvovio.ebics.schema.types.ProtocolVersion;
import de.garvovio.ebics.schema.types.TransferType;
import de.garvovio.format.AddressData;
import de.garvovio.util.BLLogger;
import de.garvovio.util.Currency;
import de.garvovio.util.StringUtils;
import de.garvovio.validation.RegularExpressions;

import io.ebean.Transaction;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.xml.sax.SAXException;

/**
 * Processes HTD and HKD responses and stores the contained accounts, order types and permissions.
 */
public class HTDProcessing {

	/**
	 * If this flag is set to true ,the account holders name will be used 
	 * as account name if the account has no name
	 */
	public static boolean USE_ACCOUNT_HOLDER_AS_NAME = false;

	/**
	 * If this flag is set to true, a payment originator will be created 
	 * for each account holder of a HTD account
	 */
	public static boolean CREATE_PAYMENT_ORIGINATORS_FOR_ACCOUNT_HOLDERS = false;

	protected BLLogger logger;

	/**
	 * @param obj1 the first object
	 * @param obj2 the second object
	 * 
	 * @return true if both objects are null or both are equal
	 */
	private static boolean areObjectsEqual(Object obj1, Object obj2){
		if (obj1 == null){
			return obj2 == null;
		}else{
			if (obj2 != null){
				return obj1.equals(obj2);
			}
		}
		return false;
	}

	/**
	 * Pads the account number with leading zeros to a length of 10.
	 * 
	 * @param accountNumber to normalize
	 * 
	 * @return the normalized account number
	 */
	private static String normalizeGermanAccountNumber(String accountNumber){
		// Longer numbers are returned unchanged. For example "1234567" becomes "0001234567".
		StringBuilder result = new StringBuilder(accountNumber);
		while (result.length() < 10){
			result.insert(0, '0');
		}
		return result.toString();
	}

	
	private static BankCodeType getBankCodeType(SimpleStringElement bankCodeElement){
		if (bankCodeElement == null || bankCodeElement.getValue() == null){
			return null;
		}
		if (RegularExpressions.GERMAN_BANK_CODE.matches(bankCodeElement.getValue())){
			return BankCodeType.GERMAN;
		}
		// An 8 or 11 character BIC. Any other value that isn't a German bank code counts as
		// national.
		if (bankCodeElement.getValue().matches("[A-Z]{6}[A-Z0-9]{2}([A-Z0-9]{3})?")){
			return BankCodeType.BIC;
		}
		// maybe there're more patterns, if we know them...
		return BankCodeType.NATIONAL;
	}
	
	private static AccountNumberType getAccountNumberType(SimpleStringElement accountNumberElement){
		if (accountNumberElement == null || accountNumberElement.getValue() == null){
			return null;
		}
		// Up to 10 digits count as a German account number. This is checked before the IBAN
		// pattern.
		if (accountNumberElement.getValue().matches("\\d{1,10}")){
			return AccountNumberType.GERMAN;
		}
		if (accountNumberElement.getValue().matches("[A-Z]{2}[0-9]{2}[A-Z0-9]{1,30}")){
			return AccountNumberType.IBAN;
		}
		return AccountNumberType.NATIONAL;
	}

	private enum BankCodeType{
		GERMAN,
		BIC, 
		NATIONAL
	}
	
	private enum AccountNumberType{
		GERMAN,
		IBAN, 
		NATIONAL
	}
	
	/**
	 * Sets the logger. The logger must implement the {@link BLLogger} interface
	 * 
	 * @param logger to set
	 */
	public void setLogger(BLLogger logger) {
		this.logger = logger;
	}

	/**
	 * Parses an input stream of a HTD response for general information and the account and order type permissions
	 * 
	 * @param bankUser to process the HTD response for
	 * @param inputStream with the HTD response
	 * 
	 * @throws SAXException if the HTD response could not be read properly
	 * @throws IOException if there was a problem accessing the input stream
	 */
	public void handleHtdFromInputStream(BankUser bankUser, InputStream inputStream) throws SAXException, IOException {
		HTDResponseOrderData htd = new HTDResponseOrderData(ProtocolVersion.getInstance(bankUser.getBank().getProtocolVersion()));
		EbicsRootParser parser = new EbicsRootParser(null, htd);
		EbicsHandler.parse(inputStream, parser);

		handleHtd(bankUser, htd.getPartnerInfo(), htd.getUserInfo());
		UserEffectivePermissions.updatePermissions(bankUser);
	}
	
	/**
	 * Parses an input stream of a HKD response for general information and the account and order type permissions
	 * This is done for all users, that were returned with the HKD
	 * 
	 * @param bank to process the HKD response for
	 * @param inputStream with the HKD response
	 * 
	 * @throws SAXException if the HKD response could not be read properly
	 * @throws IOException if there was a problem accessing the input stream
	 */
	public void handleHkdFromInputStream(BankSettings bank, InputStream inputStream) throws SAXException, IOException{
		HKDResponseOrderData hkd = new HKDResponseOrderData(ProtocolVersion.getInstance(bank.getProtocolVersion()));
		EbicsRootParser parser = new EbicsRootParser(null, hkd);
		EbicsHandler.parse(inputStream, parser);

		for( UserInfo userInfo: hkd.getUserInfos() ){
			BankUser user = BankUser.findBankUser( bank, userInfo.getUserID().getValue() );
			handleHtd(user, hkd.getPartnerInfo(), userInfo);
		}
		UserEffectivePermissions.updatePermissions(bank);
	}
	
	/**
	 * Stores the general information in {@link BankUserHtdInfo} and 
	 * the order types and accounts the user has access to in
	 * {@link OrderType}s, {@link AccountPermission}s and user permissions.
	 * If there're already {@link Account}s and {@link OrderType}s the
	 * corresponding database objects will be updated. 
	 * 
	 * Expired permissions will be deleted. 
	 * 
	 * If there're more than one search criteria for a {@link Account}
	 * this order of critera will be used to identify an existing {@link Account}
	 * and to detect a change of the account attributes. 
	 * 1. IBAN + BIC
	 * 2. german account number + german bank number
	 * 3. national account number + national bank number
	 * 
	 * @param bankUser
	 * @param partnerInfo
	 * @param userInfo
	 */
	protected void handleHtd(BankUser bankUser, PartnerInfo partnerInfo, UserInfo userInfo){
		// first, store the information we have
		if (bankUser == null){
			return; // there is no user to add info about
		}
		BankSettings bank = bankUser.getBank();		

		checkForTransferSystem(bank, partnerInfo);
		checkGeneralInformation(bankUser, partnerInfo, userInfo);
		
		boolean isH005OrNewer = BankUtils.isProtocolH005OrNewer(bank.getProtocolVersion()); 
		
		// create all order types
		Map<String, OrderType> knownOrderTypes = new HashMap<String, OrderType>();
		Iterator<OrderInfo> orderIter = partnerInfo.getOrders().iterator();
		while (orderIter.hasNext()){
			OrderInfo orderInfo = orderIter.next();
			String orderFileType = (orderInfo.getOrderType() != null)? orderInfo.getOrderType().getValue(): ""; 
			String generalizedFileType = getGeneralizedFileType(isH005OrNewer, orderInfo);
			if (generalizedFileType != null){
				orderFileType += "/" + generalizedFileType; 
			}
			// Keys are "orderType/fileType", or just the order type when there is no file format
			// or service. checkUserPermission must build exactly the same key, or its permissions
			// find no order type and are dropped.
			knownOrderTypes.put(orderFileType, checkHtdOrderType(bank, orderInfo, generalizedFileType));
			
			if (isH005OrNewer){ // is VoO? then create this as BTU too
				OrderInfo vooInfo = getVOOOderInfo(orderInfo);
				if (vooInfo != null){
					String generalizedVooFileType = getGeneralizedFileType(true, vooInfo); 
					// The reversed VoO service is stored under the BTU key, so a permission for
					// the same service can match it when getVOOPermission builds the BTU variant.
					knownOrderTypes.put("BTU/" + generalizedVooFileType, checkHtdOrderType(bank, vooInfo, generalizedVooFileType));
				}
			}
		}

		// create all accounts
		List<Account> allAccountsList = Account.findAccountsForBank(bank);
		Map<String, Account> knownAccountIds = new HashMap<String, Account>();
		// Accounts without any usage order type or service are skipped entirely. They never reach
		// knownAccountIds, so their permissions get deactivated below.
		for (AccountInfo accountInfo: partnerInfo.getAccounts()){
			if (accountInfo.getUsageOrderTypes() instanceof ListElement){
				ListElement<SimpleStringElement> orderTypes = (ListElement<SimpleStringElement>)accountInfo.getUsageOrderTypes();
				if (orderTypes.isEmpty()){ 
					continue;
				}
			}else if (accountInfo.getUsageOrderTypes() instanceof UsageOrderType){
				UsageOrderType orderTypes = (UsageOrderType)accountInfo.getUsageOrderTypes();
				if (orderTypes.getServices().isEmpty()){ 
					continue;
				}
			}
			// check if the account is relevant for the user
			boolean isProtocolH005OrNewer = BankUtils.isProtocolH005OrNewer(bankUser.getBank().getProtocolVersion());
			boolean accountPermissionFromHTD = false;
			// An account becomes relevant only through a permission that has an authorisation
			// level and either names this account or names no account at all. Before H005 it also
			// needs at least one non-admin order type; from H005 on it needs a service.
			for (UserPermission userPermission : userInfo.getPermissions()){
				if (userPermission.getAuthorisationLevel() == null || userPermission.getAuthorisationLevel().isEmpty()){
					continue;
				}
				if(userPermission.getAccount() != null
						&& !userPermission.getAccount().getValue().equals(accountInfo.getID())) {
					continue;
				}
				if (!isProtocolH005OrNewer){
					for (SimpleStringElement s: userPermission.getOrderTypes()){
						if (!OrderTypeUtil.isAdminOrderType(s.getValue())){
							accountPermissionFromHTD = true;
							break;
						}
					}
				}else{
					if( userPermission.getService() != null ){
						accountPermissionFromHTD = true;
						break;
					}
				}
			}
			
			if (accountPermissionFromHTD) {
				Account account = checkHtdAccount(bank, allAccountsList, accountInfo);
				checkAccountPermission(bankUser, account);
				knownAccountIds.put(accountInfo.getID(), account);
			}
		}
		
		// Deactivate account permissions to deprecated accounts
		deactivateDeprecatedAccounts(bankUser, allAccountsList, knownAccountIds);

		// delete unknown user permissions
		List<de.garvovio.banking.database.vo.UserPermission> knownUserPermissions = new ArrayList<de.garvovio.banking.database.vo.UserPermission>();
		// Every permission this user still holds in the database must end up in this list.
		// Whatever is left out is deleted by deleteUnknownUserPermissions.
		for (UserPermission permission: userInfo.getPermissions()){
			knownUserPermissions.addAll(checkUserPermission(bankUser, permission, knownOrderTypes, knownAccountIds, isH005OrNewer));
			if (isH005OrNewer){ // is VoO? then create this as BTU too
				UserPermission vooPermission = getVOOPermission(permission);
				if (vooPermission != null){
					knownUserPermissions.addAll(checkUserPermission(bankUser, vooPermission, knownOrderTypes, knownAccountIds, true));	
				}
			}
		}
		// This comes after checkUserPermission has saved new permissions, so those are already in
		// the known list and are kept.
		de.garvovio.banking.database.vo.UserPermission.deleteUnknownUserPermissions(bankUser, knownUserPermissions);
		
		// create originators from account holders
		if (CREATE_PAYMENT_ORIGINATORS_FOR_ACCOUNT_HOLDERS){
			generateOriginatorsFromHTD(partnerInfo, allAccountsList);
		}
	}
	
	private void generateOriginatorsFromHTD(PartnerInfo partnerInfo, List<Account> accountsToCheck){
		try (Transaction t = DB.beginTransaction()) {
			for (Account account: accountsToCheck){
				if (account.getType() == Account.Type.HTD && account.getAccountHolderHTD() != null){
					String accountHolder = account.getAccountHolderHTD();
					String workName = accountHolder;
					// The name is cut to 70 characters and found or created under that shortened
					// name. Two holders who share the same first 70 characters end up with one
					// originator.
					if (workName.length() > 70){
						workName = workName.substring(0, 70);
					}
					PaymentOriginator originator = PaymentOriginator.findOriginatorByName(PaymentType.SEPA, workName, account.getBank().getTenant());
					if (originator == null){
						originator = new PaymentOriginator();
						originator.setPaymentType(PaymentType.SEPA);
						originator.setName(workName);
						originator.setTenant(account.getBank().getTenant());
						originator.save();
						if(logger != null) {
							logger.logInfo("Originator created for HTD account: '"+workName+"' for account ID " + account.getId());
						}
					}
					originator.setDefaultAccount(account);
					account.setSepaOriginator(originator);
					account.save();
					
					AddressInfo addressFromHtd = partnerInfo.getAddressInfo();
					if (addressFromHtd != null){
						String countryName = (addressFromHtd.getCountry() != null)? addressFromHtd.getCountry().getValue(): "";
						CountriesLoader countriesLoader = CountriesLoader.getInstance(Locale.GERMAN);
						int countryIndex = countriesLoader.getIndexForCountryName(countryName);
						// Falls back to English when the country name is not found as a German
						// name. If it is found in neither, no address data is stored.
						if (countryIndex == -1){
							countriesLoader = CountriesLoader.getInstance(Locale.ENGLISH);
							countryIndex = countriesLoader.getIndexForCountryName(countryName);
						}
						if (countryIndex > -1){
							// We have a country, so we can create an originator data object
							SepaOriginatorData sepaOriginatorData = new SepaOriginatorData();
							sepaOriginatorData.setPaymentOriginator(originator);
							String countryCode = countriesLoader.getCountryCodes()[countryIndex];
							String streetAndBuildingNumber = (addressFromHtd.getStreet() != null && addressFromHtd.getStreet().getValue() != null)? addressFromHtd.getStreet().getValue(): "";
							String postCode = (addressFromHtd.getPostCode() != null && addressFromHtd.getPostCode().getValue() != null)? addressFromHtd.getPostCode().getValue(): "";
							String city = (addressFromHtd.getCity() != null && addressFromHtd.getCity().getValue() != null)? addressFromHtd.getCity().getValue(): "";
							String addressLine1 = streetAndBuildingNumber;
							String addressLine2 = postCode + " " + city;
							AddressData address = AddressData.getStructuredAddress(addressLine1, addressLine2, countryCode);
							sepaOriginatorData.setAddress(address);
							sepaOriginatorData.save();
						}
					}
					originator.save();
				}
			}
			t.commit();
		}catch (Exception e){
			if(logger != null) {
				logger.logError("Error occurred while generating originators from HTD account holders: " + e.getMessage());
			}
		}
	}

	private OrderInfo getVOOOderInfo(OrderInfo orderInfo){
		if( BTFTranslator.isVOO(orderInfo.getService()) ){
			OrderInfo voo = new OrderInfo(orderInfo.getOrderType(), orderInfo.getDescription(), orderInfo.getNumSigRequired());
			voo.setService(SendParameters.reverseVOO(orderInfo.getService()));
			return voo;
		}
		return null;
	}
	
	private UserPermission getVOOPermission(UserPermission permission){
		if( BTFTranslator.isVOO(permission.getService()) ){
			UserPermission voo = new UserPermission(permission.getAdminOrderType(), permission.getAccount(), permission.getMaxAmount(), permission.getAuthorisationLevel());
			voo.setService(SendParameters.reverseVOO(permission.getService()));
			return voo;
		}
		return null;
	}
	
	private String getGeneralizedFileType(boolean isH005OrNewer, OrderInfo orderInfo){
		if (isH005OrNewer){
			if (orderInfo.getService() != null){
				return BTFTranslator.convertToString(orderInfo.getService());
			}
		}else{
			if (orderInfo.getFileFormat() != null){
				return orderInfo.getFileFormat().getValue();
			}
		}
		return null;
	}
	
	private void checkForTransferSystem(BankSettings bank, PartnerInfo partnerInfo){
		List<Parameter> parameters = partnerInfo.getBankInfo().getParameters();
		if (parameters == null || parameters.isEmpty()){
			setTransferSystemFlag(bank, false);
			return;
		}
		for (Parameter parameter: parameters ){
			if (parameter.getName() != null && parameter.getName().getValue() != null && parameter.getName().getValue().equals("BL-Transfersystem")){
				setTransferSystemFlag(bank, true);
				return;
			}
		}
		setTransferSystemFlag(bank, false);
	}
	
	private void setTransferSystemFlag(BankSettings bank, boolean flag){
		// Saves only when the flag actually changes.
		if (bank.isTransferSystem() != flag){
			bank.setTransferSystem(flag);
			bank.save();
		}
	}
	
	private void checkGeneralInformation(BankUser bankUser, PartnerInfo partnerInfo, UserInfo userInfo){
		BankUserHtdInfo bankUserHtdInfo = BankUserHtdInfo.findForBankUser(bankUser);
		if (bankUserHtdInfo == null){
			bankUserHtdInfo = new BankUserHtdInfo();
			bankUserHtdInfo.setBankUser(bankUser);
		}
		
		bankUserHtdInfo.setEbicsHostId(partnerInfo.getBankInfo().getHostID().getValue());
		// The fields are rewritten every time, and a missing element clears the stored value.
		// getAddressInfo and getHostID must not be null here.
		if (partnerInfo.getAddressInfo().getName() != null){
			bankUserHtdInfo.setName(partnerInfo.getAddressInfo().getName().getValue());
		}else{
			bankUserHtdInfo.setName(null);
		}
		if (partnerInfo.getAddressInfo().getStreet() != null){
			bankUserHtdInfo.setStreet(partnerInfo.getAddressInfo().getStreet().getValue());
		}else{
			bankUserHtdInfo.setStreet(null);
		}
		if (partnerInfo.getAddressInfo().getPostCode() != null){
			bankUserHtdInfo.setPostCode(partnerInfo.getAddressInfo().getPostCode().getValue());
		}else{
			bankUserHtdInfo.setPostCode(null);
		}
		if (partnerInfo.getAddressInfo().getCity() != null){
			bankUserHtdInfo.setCity(partnerInfo.getAddressInfo().getCity().getValue());
		}else{
			bankUserHtdInfo.setCity(null);
		}
		if (partnerInfo.getAddressInfo().getRegion() != null){
			bankUserHtdInfo.setRegion(partnerInfo.getAddressInfo().getRegion().getValue());
		}else{
			bankUserHtdInfo.setRegion(null);
		}
		if (partnerInfo.getAddressInfo().getCountry() != null){
			bankUserHtdInfo.setCountry(partnerInfo.getAddressInfo().getCountry().getValue());
		}else{
			bankUserHtdInfo.setCountry(null);
		}
		if (userInfo.getUserID() != null){
			bankUserHtdInfo.setUserId(userInfo.getUserID().getValue());
		}else{
			bankUserHtdInfo.setUserId(null);
		}
		if (userInfo.getName() != null){
			bankUserHtdInfo.setUserName(userInfo.getName().getValue());
		}else{
			bankUserHtdInfo.setUserName(null);
		}
		bankUserHtdInfo.setHtdTime(new Timestamp(System.currentTimeMillis()));
		bankUserHtdInfo.save();
	}

	
	private OrderType checkHtdOrderType(BankSettings bank, OrderInfo orderInfo, String generalizedFileType){
		String orderTypeString = orderInfo.getOrderType().getValue();
		OrderType.TransferType transferType;
		if (TransferType.DOWNLOAD.equals(orderInfo.getTransferType())){
			transferType = OrderType.TransferType.FETCH;
		}else if (TransferType.UPLOAD.equals(orderInfo.getTransferType())){
			transferType = OrderType.TransferType.SEND;
		}else{
			// If the response gives no transfer direction, it is derived from the order type,
			// falling back to SEND.
			transferType = OrderTypeUtil.getTransferType(orderTypeString);
			if (transferType == null){
				transferType = OrderType.TransferType.SEND;
				if(logger != null) {
					logger.logWarning("Unexpected order type "+orderTypeString+". Setting transfer type to "+transferType);
				}
			}
		}

		OrderType orderType = OrderType.findOrderType(bank, transferType, orderTypeString, generalizedFileType);
		if (orderType == null){
			orderType = new OrderType();
			orderType.setBank(bank);
			orderType.setOrderType(orderInfo.getOrderType().getValue());
			orderType.setTransferType(transferType);
			orderType.setFileFormat(generalizedFileType);
		}
		if (orderInfo.getOrderFormat() != null){
			orderType.setOrderFormat(orderInfo.getOrderFormat().getValue());
		}else{
			orderType.setOrderFormat(null);
		}
		if (orderInfo.getNumSigRequired() != null){
			orderType.setNumSigRequired(orderInfo.getNumSigRequired().intValue());
		}else{
			orderType.setNumSigRequired(null);
		}
		if (orderInfo.getDescription() != null && orderInfo.getDescription().getValue() != null){
			// Cut to 255 characters.
			if (orderInfo.getDescription().getValue().length() > 255){
				orderType.setDescription(orderInfo.getDescription().getValue().substring(0, 255));
			}else{
				orderType.setDescription(orderInfo.getDescription().getValue());
			}
		}else{
			orderType.setDescription(null);
		}
		orderType.save();
		// Runs after the save, so the order type already exists in the database.
		BankUser.setPermissionsForLocalUser(orderType);
		BankUser.setPermissionsForNotInitializedUser(orderType);
		return orderType;
	}
	
	private Account checkHtdAccount(BankSettings bank, List<Account> allAccountsList, AccountInfo accountInfo){
		// read the bank code fields (values from bankCode2 take precedence)
		String germanBankCode = null;
		String bic = null;
		String nationalBankCode = null;
		BankCodeType bankCodeType = getBankCodeType(accountInfo.getBankCode());
		if (bankCodeType == BankCodeType.GERMAN){
			germanBankCode = accountInfo.getBankCode().getValue();
		}else if (bankCodeType == BankCodeType.BIC){
			bic = accountInfo.getBankCode().getValue();
		}else if (bankCodeType == BankCodeType.NATIONAL){
			nationalBankCode = accountInfo.getBankCode().getValue();
		}
		
		// bankCode2 is read second so it overwrites a value of the same kind taken from bankCode.
		bankCodeType = getBankCodeType(accountInfo.getBankCode2());
		if (bankCodeType == BankCodeType.GERMAN){
			germanBankCode = accountInfo.getBankCode2().getValue();
		}else if (bankCodeType == BankCodeType.BIC){
			bic = accountInfo.getBankCode2().getValue();
		}else if (bankCodeType == BankCodeType.NATIONAL){
			nationalBankCode = accountInfo.getBankCode2().getValue();
		}

		String germanAccountNumber = null;
		String iban = null;
		String nationalAccountNumber = null;
		// A 1-10 digit number counts as a German account number only when a German bank code
		// exists. Otherwise it is kept as a national number. Leading zeros are stripped, for
		// example "0001234567" becomes "1234567".
		AccountNumberType accountNumberType = getAccountNumberType(accountInfo.getAccountNumber());
		if (accountNumberType == AccountNumberType.GERMAN){
			if (germanBankCode != null){
				germanAccountNumber = StringUtils.removeLeadingChars(accountInfo.getAccountNumber().getValue(), '0');
			}else{
				nationalAccountNumber = accountInfo.getAccountNumber().getValue();
			}
		}else if (accountNumberType == AccountNumberType.IBAN){
			iban = accountInfo.getAccountNumber().getValue();
		}else if (accountNumberType == AccountNumberType.NATIONAL){
			nationalAccountNumber  = accountInfo.getAccountNumber().getValue();
		}
		
		accountNumberType = getAccountNumberType(accountInfo.getAccountNumber2());
		if (accountNumberType == AccountNumberType.GERMAN){
			if (germanBankCode != null){
				germanAccountNumber = StringUtils.removeLeadingChars(accountInfo.getAccountNumber2().getValue(), '0');
			}else{
				nationalAccountNumber = accountInfo.getAccountNumber2().getValue();
			}
		}else if (accountNumberType == AccountNumberType.IBAN){
			iban = accountInfo.getAccountNumber2().getValue();
		}else if (accountNumberType == AccountNumberType.NATIONAL){
			nationalAccountNumber = accountInfo.getAccountNumber2().getValue();
		}

		// remove invalid German fields
        if (germanBankCode != null && germanAccountNumber == null){
        	// German bank code without German account number is nonsense
        	nationalBankCode = germanBankCode;
        	germanBankCode = null;
		}
		// Non-German IBAN, or a BIC with no IBAN whose country code (characters 4 and 5) isn't DE,
		// means any digits classed as German are really a national bank code and account number,
		// so they are moved to the national fields. Precondition: IBAN and BIC are at least 2 and
		// 6 characters long, which the IBAN and BIC patterns guarantee.
		if (   iban != null && !"DE".equals(iban.substring(0, 2))
		    || iban == null && bic != null && !"DE".equals(bic.substring(4, 6))){
			// IBAN or BIC is not German => remove any German data, because this data is BlZ and bank account number
			if (germanBankCode != null){
				nationalBankCode = germanBankCode;
				germanBankCode = null;
			}
			if (germanAccountNumber != null){
				nationalAccountNumber = germanAccountNumber;
				germanAccountNumber = null;
			}
		}
		// IBAN and BIC are filled in from the BLZ cache only where they are missing. Values that
		// came in the response are never overwritten.
		if (germanBankCode != null && germanAccountNumber != null && (iban == null || bic == null)){
			// look up IBAN and BIC of this account number
			SEPABankConnection sepaBankConnection = BLZCache.getSEPABankConnection(germanBankCode, germanAccountNumber);
			if (sepaBankConnection != null){
				if (iban == null){
					iban = sepaBankConnection.getIban();
				}
				if (bic == null){
					bic = sepaBankConnection.getBic();
				}
			}
		}

        // get French details from IBAN
		String frenchBankCode = null;
		String frenchBranchCode = null;
		String frenchAccountNumber = null;
		String frenchCheckCode = null;
		if (iban != null){
			// Fields are only split out of French IBANs with the full 27-character layout. For any
			// other IBAN the French fields are set to null when the account is written.
			Matcher frIbanMatcher = Pattern.compile("FR[0-9]{2}([0-9]{5})([0-9]{5})([A-Z0-9]{11})([0-9]{2})").matcher(iban);
			if (frIbanMatcher.matches()){
				frenchBankCode = frIbanMatcher.group(1); // code banque (5 digits)
				frenchBranchCode = frIbanMatcher.group(2); // code guichet (5 digits)
				frenchAccountNumber  = frIbanMatcher.group(3); // numero de compte (11 chars)
				frenchCheckCode  = frIbanMatcher.group(4); // Cle RIB (2 digits)
			}
		}
		
		// find the account 
		String currency = accountInfo.getCurrency();
		String invalidCurrency = null;
		Account accountWithInvalidCurrency = null;
		// An invalid or missing currency is replaced by EUR. An existing account stored under the
		// invalid currency is looked up first, so the data goes into it instead of a duplicate
		// being created.
		try{
			Currency.getInstance(currency);
		}catch(Exception e){ // invalid or missing currency
			invalidCurrency = currency;
			currency = "EUR"; // use default currency
			accountWithInvalidCurrency = findAccount(allAccountsList, iban, bic, germanAccountNumber, germanBankCode, nationalAccountNumber, nationalBankCode, invalidCurrency);
		}
		Account account = findAccount(allAccountsList, iban, bic, germanAccountNumber, germanBankCode, nationalAccountNumber, nationalBankCode, currency);
		if (account == null && accountWithInvalidCurrency != null){ // Prevent to create and use a second account with the same properties
			if(logger != null && invalidCurrency != null){
				logger.logWarning("Account " + getAccountNumber(iban, nationalAccountNumber, germanAccountNumber, frenchAccountNumber) + " has invalid currency " + invalidCurrency + ". Change the account currency to " + currency);
			}
			account = accountWithInvalidCurrency;
		}

		// create account if it does not exist
		if (account == null){
			account = new Account();
			account.setBank(bank);
			// The new account is added to the shared list so that later AccountInfos in the same
			// response and deactivateDeprecatedAccounts can see it.
			allAccountsList.add(account);
			if(logger != null && invalidCurrency != null){
				logger.logWarning("Account " + getAccountNumber(iban, nationalAccountNumber, germanAccountNumber, frenchAccountNumber) + " has invalid currency " + invalidCurrency + ". Create account with currency " + currency);
			}
		}
		
		// write information from HTD into database
		account.setDescription(accountInfo.getDescription());
		// The displayed holder only follows the HTD holder if it was unset or still equal to the
		// previous HTD value. A name the user changed by hand is kept.
		if (accountInfo.getAccountHolder() != null && accountInfo.getAccountHolder().getValue() != null && !accountInfo.getAccountHolder().getValue().isEmpty()){
			String old = account.getAccountHolderHTD();
			account.setAccountHolderHTD(accountInfo.getAccountHolder().getValue());
			if ((old == null) && (account.getAccountHolder() == null)){
				account.setAccountHolder(accountInfo.getAccountHolder().getValue());
			} else if ( (old != null) && (old.equals(account.getAccountHolder())) ){
				account.setAccountHolder(accountInfo.getAccountHolder().getValue());
			}
			if (USE_ACCOUNT_HOLDER_AS_NAME){
				if (account.getName() == null || (old == null) || (account.getName().equals(old))){
					account.setName(account.getAccountHolderHTD());
				}
			}
		}
		
		account.setGermanBankCode(germanBankCode);
		account.setGermanAccountNumber(germanAccountNumber);
		account.setFrenchBankCode(frenchBankCode);
		account.setFrenchBranchCode(frenchBranchCode);
		account.setFrenchAccountNumber(frenchAccountNumber);
		account.setFrenchCheckCode(frenchCheckCode);
		account.setIban(iban);
		account.setBic(bic);
		account.setNationalBankCode(nationalBankCode);
		account.setNationalAccountNumber(nationalAccountNumber);
		account.setCurrency(currency);
		account.setType(Account.Type.HTD);
		
		// Update name of EUR accounts if the flag to include a currency information in the default name is activated
		if (Account.INLCUDE_EUR_IN_DEFAULT_NAME && "EUR".equals(currency)){
			String standardNameWithEUR = Account.getCmDisplayName(account);
			// The name is replaced only when it is null or equals the default name without " /
			// EUR". A custom name stays.
			if (account.getName() == null || (account.getName() + " / EUR").equals(standardNameWithEUR)){
				account.setName(standardNameWithEUR);
			}
		}
		
		account.save();
		return account;
	}
	
	private String getAccountNumber(String iban, String nationalAccountNumber, String germanAccountNumber, String frenchAccountNumber){
		if (iban != null){
			return iban;
		}
		if (nationalAccountNumber != null){
			return nationalAccountNumber;
		}
		if (germanAccountNumber != null){
			return germanAccountNumber;
		}
		if (frenchAccountNumber != null){
			return frenchAccountNumber;
		}
		return "";
	}

	/**
	 * Matching order: exact match on all fields, then IBAN plus currency (narrowed down by BIC,
	 * then by accounts without a BIC), then German number with zero padding, bank code and
	 * currency, then national number. Returns null if nothing matches.
	 */
	private Account findAccount(List<Account> allAccountsList, String iban, String bic, String germanAccountNumber, String germanBankCode, String nationalAccountNumber, String nationalBankCode, String currency){
		for (Account account: allAccountsList){
			if (   areObjectsEqual(iban, account.getIban())
				&& areObjectsEqual(bic, account.getBic())
				&& areObjectsEqual(germanAccountNumber, account.getGermanAccountNumber())
				&& areObjectsEqual(germanBankCode, account.getGermanBankCode())
				&& areObjectsEqual(nationalAccountNumber, account.getNationalAccountNumber())
				&& areObjectsEqual(nationalBankCode, account.getNationalBankCode())
				&& areObjectsEqual(currency, account.getCurrency())){
				return account;
			}
		}

		// no exact match, look for an existing account with the same IBAN
		if (iban != null){
			List<Account> ibanAccountsList = new ArrayList<Account>();
			for (Account account: allAccountsList){
				if (iban.equals(account.getIban()) && areObjectsEqual(currency, account.getCurrency())){
					ibanAccountsList.add(account);
				}
			}
			// A single IBAN match is accepted even if its BIC differs.
			if (ibanAccountsList.size() == 1){
				return ibanAccountsList.get(0);
			}
			if (bic != null && ibanAccountsList.size() > 1){
				// There were several accounts with the same IBAN. 
				// Now, we try to identify the correct account by using the BIC of the bank.
				List<Account> ibanBicAccountsList = new ArrayList<Account>();
				for (Account account: ibanAccountsList){
					if (bic.equals(account.getBic())){
						ibanBicAccountsList.add(account);
					}
				}
				if (ibanBicAccountsList.size() != 0){
					return ibanBicAccountsList.get(0);
				}
				for (Account account: ibanAccountsList){
					if (account.getBic() == null){
						return account;
					}
				}
			}
		}
		// If there's a German bank account number, compare with all accounts from that bank
		if (germanBankCode != null && germanAccountNumber != null){
			// Both sides are padded to 10 digits, so "1234567" and "0001234567" count as the same
			// account.
			String normalizedAccountNumber = normalizeGermanAccountNumber(germanAccountNumber);
			for (Account account: allAccountsList){
				if (account.getGermanAccountNumber() != null &&
				    normalizedAccountNumber.equals(normalizeGermanAccountNumber(account.getGermanAccountNumber())) &&
				    germanBankCode.equals(account.getGermanBankCode()) &&
				    account.getCurrency() != null &&
				    areObjectsEqual(currency, account.getCurrency())){
					// Account already exists
					return account;
				}
			}
		}
		
		if (nationalAccountNumber != null){
			List<Account> nationalAccountsList = new ArrayList<Account>();
			for (Account account: allAccountsList){
				// Currency is normally not null, because checkHtdAccount falls back to EUR. It may,
				// however, be the invalid or missing currency when the invalid-currency lookup
				// is done.
				if (nationalAccountNumber.equals(account.getNationalAccountNumber()) && areObjectsEqual(currency, account.getCurrency()) && areObjectsEqual(nationalBankCode, account.getNationalBankCode())){
					nationalAccountsList.add(account);
				}
			}
			if (nationalAccountsList.size() == 1){
				return nationalAccountsList.get(0);
			}
			if (nationalAccountsList.size() > 1){
				// There were several accounts with the same national account number. 
				// now, we try to identify the correct account by using the BIC of the bank.
				for (Account account: nationalAccountsList){
					if (areObjectsEqual(bic, account.getBic())){
						return account;
					}
				}
			}
		}
		return null;
	}
	
	private AccountPermission checkAccountPermission(BankUser bankUser, Account account){
		AccountPermission accountPermission = AccountPermission.findAccountPermissionForBank(bankUser, account);
		ApOverwrite overwrite = ApOverwrite.findByBankAndAccount(bankUser, account);

		// No AccountPermission is created when an ApOverwrite exists, so in that case the method
		// returns null.
		if (accountPermission == null && overwrite == null){
			accountPermission = new AccountPermission();
			accountPermission.setBankUser(bankUser);
			accountPermission.setAccount(account);
			accountPermission.save();
		}

		// Reset the previously enabled flag to true, if this account appeared in an HTD 
		if (overwrite != null && !overwrite.isPreviousEnabled()){
			overwrite.setPreviousEnabled(true);
			overwrite.save();
		}

		return accountPermission;
	}

	/**
	 * Deactivate account permissions to deprecated accounts.
	 *
	 * @param bankUser bank user
	 * @param allAccounts all accounts of the bank
	 * @param activeAccounts currently active accounts
	 */
	private void deactivateDeprecatedAccounts(BankUser bankUser, List<Account> allAccounts, Map<String, Account> activeAccounts) {
		HashSet<Account> deactivatedAccounts = new HashSet<>(allAccounts);
		deactivatedAccounts.removeAll(activeAccounts.values());
		if (!deactivatedAccounts.isEmpty()) {
			// Manual and CM accounts are never deactivated here, because they do not come from the
			// HTD.
			deactivatedAccounts.removeIf(account -> account.isManualAccount() || account.isCMAccount());
			AccountPermission.deleteForUser(bankUser, new ArrayList<>(deactivatedAccounts));
		}
	}

	private List<de.garvovio.banking.database.vo.UserPermission> checkUserPermission(BankUser bankUser, UserPermission permission, Map<String, OrderType> knownOrderTypes, Map<String, Account> knownAccountIds, boolean isProtocolH005OrNewer){
		List<de.garvovio.banking.database.vo.UserPermission> userPermissions = new ArrayList<de.garvovio.banking.database.vo.UserPermission>();
		// From H005 on each permission has one admin order type with a service. Before H005 it can
		// list several order types that share one file format.
		int countOrderTypes = (isProtocolH005OrNewer)? 1: permission.getOrderTypes().size(); // only with H004 the user can have more than one order type per permission element
		for (int i=0; i<countOrderTypes; i++){
			String orderFileType;
			if (isProtocolH005OrNewer){
				orderFileType = permission.getAdminOrderType().getValue();
				if (permission.getService() != null){
					orderFileType += "/" + BTFTranslator.convertToString(permission.getService());
				}
			}else{
				orderFileType = permission.getOrderTypes().get(i).getValue();
				if (permission.getFileFormat() != null){
					orderFileType += "/" + permission.getFileFormat().getValue();
				}
			}
			OrderType orderType = knownOrderTypes.get(orderFileType);
			if (orderType != null){
				Account account;
				if (permission.getAccount() != null){
					account = knownAccountIds.get(permission.getAccount().getValue());
				}else{
					account = null;
				}
				de.garvovio.banking.database.vo.UserPermission.AuthorizationLevel authLevel;
				// Any other authorisation level maps to null.
				if ("A".equals(permission.getAuthorisationLevel())){
					authLevel = de.garvovio.banking.database.vo.UserPermission.AuthorizationLevel.FIRST;
				}else if ("B".equals(permission.getAuthorisationLevel())){
					authLevel = de.garvovio.banking.database.vo.UserPermission.AuthorizationLevel.SECOND;
				}else if ("E".equals(permission.getAuthorisationLevel())){
					authLevel = de.garvovio.banking.database.vo.UserPermission.AuthorizationLevel.SINGLE;
				}else if ("T".equals(permission.getAuthorisationLevel())){ 
					authLevel = de.garvovio.banking.database.vo.UserPermission.AuthorizationLevel.TRANSPORT;
				}else{
					authLevel = null;
				}
				BigDecimal maxAmount;
				String maxAmountCurrency;
				if (permission.getMaxAmount() != null){
					maxAmount = permission.getMaxAmount().getValue();
					if (permission.getMaxAmount().getCurrency() != null){
						maxAmountCurrency = permission.getMaxAmount().getCurrency().getCurrencyCode();
					}else{
						// A max amount without a currency is taken to be in EUR.
						maxAmountCurrency = "EUR";
					}
				}else{
					maxAmount = null;
					maxAmountCurrency = null;
				}
				
				int userPermissionsSize = userPermissions.size();
				userPermissions.addAll(de.garvovio.banking.database.vo.UserPermission.findUserPermission(bankUser, orderType, account, authLevel, maxAmount));
				// If the size did not change, findUserPermission found nothing, so a new
				// permission is created.
				if (userPermissions.size() == userPermissionsSize){
					// The user permission did not exist so far
					AccountPermission ap = null; 
					if (account != null){
						ap = AccountPermission.findAccountPermissionForBank(bankUser, account);
						if (ap == null){
							// A permission tied to an account is only created if the user has an
							// AccountPermission for that account. Without it the permission is
							// skipped, not created without an account.
							continue; // This permission is based on an account without permission => skip this permission
						}
					}
					de.garvovio.banking.database.vo.UserPermission newUserPermission = new de.garvovio.banking.database.vo.UserPermission();
					newUserPermission.setBankUser(bankUser);
					newUserPermission.setOrderType(orderType);
					newUserPermission.setAuthLevel(authLevel);
					newUserPermission.setMaxAmount(maxAmount);
					newUserPermission.setMaxAmountCurrency(maxAmountCurrency);
					newUserPermission.setAccountPermission(ap);
					newUserPermission.save();
					userPermissions.add(newUserPermission);
				}
			}
		}
		return userPermissions;
	}
}
