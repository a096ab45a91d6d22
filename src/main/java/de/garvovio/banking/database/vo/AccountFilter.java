/*
 * Stores one user's account-search criteria and turns them into an Ebean query Expression. The
 * criteria are six text values, each with a comparator, plus the bank, a folder and an active
 * flag; date and order fields come from the base class. getFilter loads the user's row or builds a
 * fresh one with every comparator set to CONTAINS. The text setters store empty strings as null,
 * so isEmpty and getExpression treat them as unset. getExpression combines the bank expression
 * with one expression per set text field, and IBAN and BIC each test several columns. The
 * index-based methods at the end route persistence reads and writes by property position 0–22,
 * fixed by _ebean_props.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expr;
import io.ebean.Expression;
import io.ebean.Update;
import io.ebean.bean.EntityBean;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name="account_filter")
public class AccountFilter extends BaseFilterWithOrderTypeBank implements EntityBean {

	private static final long serialVersionUID = 1L;
	/**
	 * These fields are property indices 9 to 16 in _ebean_props. Class code reads and writes them
	 * through the _ebean_get_/_ebean_set_ pairs so the interception object sees each access.
	 */
	private boolean accountActive;
	private String accountHolder;
	private String name;
	private String description;
	private String iban;
	private String bic;
	private String currency;
	private CmFolder folder;
	
	
	/**
	 * Each comparator decides how its text value is matched in getExpression; they occupy property
	 * indices 17 to 22. A null comparator is stored when an out-of-range int is passed to an int
	 * setter.
	 */
	@Column(name="holder_comp")
	private FilterComparator.Text accountHolderComparator;
	@Column(name="name_comp")
	private FilterComparator.Text nameComparator;
	@Column(name="descr_comp")
	private FilterComparator.Text descriptionComparator;
	@Column(name="iban_comp")
	private FilterComparator.Text ibanComparator;
	@Column(name="bic_comp")
	private FilterComparator.Text bicComparator;
	@Column(name="cur_comp")
	private FilterComparator.Text currencyComparator;
	
	
	/**
	 * Only getFilter calls this. It sets all six comparators to CONTAINS through the intercepting
	 * setters, unlike the public no-arg constructor, which leaves them null.
	 */
	private AccountFilter(User user) {
		super(user);
		
		_ebean_set_accountHolderComparator(FilterComparator.Text.CONTAINS);
		_ebean_set_nameComparator(FilterComparator.Text.CONTAINS);
		_ebean_set_descriptionComparator(FilterComparator.Text.CONTAINS);
		_ebean_set_ibanComparator(FilterComparator.Text.CONTAINS);
		_ebean_set_bicComparator(FilterComparator.Text.CONTAINS);
		_ebean_set_currencyComparator(FilterComparator.Text.CONTAINS);
	}
	
	/**
	 * Returns the persisted filter for the user, or a new unsaved one with CONTAINS comparators.
	 * The caller must save it for it to reach the database.
	 */
	public static AccountFilter getFilter(User user){
		// findOne expects at most one account_filter row per user.
		AccountFilter f = DB.find(AccountFilter.class).where().eq("user", user).findOne();
		if(f == null){
			return new AccountFilter(user);
		}
		return f;
	}
	
	/**
	 * deletes the accountfilter from the database
	 * that has the given user assigned
	 * 
	 * @param user the user
	 * @return 1 if a filter was found, otherwise 0
	 */
	public static int deleteByUser(User user) {
		// Same per-user lookup as getFilter; the entity is deleted only when a row exists,
		// otherwise 0 is returned without touching the database.
		AccountFilter accFilter = DB.find(AccountFilter.class).where().eq("user", user).findOne();
		if (accFilter != null) {
			DB.delete(accFilter);
			return 1;
		}
		return 0;
	}
	
	/**
	 * Removes the bank from every accountfilter in the db that has the given banksettings assigned
	 * @param bank the banksettings
	 * @return the number of updated accountfilters
	 */
	public static int deleteByBank(BankSettings bank) {
		// This is a bulk ORM update, not a delete. Matching rows keep all other criteria and only
		// lose their bank reference, so each affected filter then matches across all banks.
		Update<AccountFilter> delete = DB.createUpdate(AccountFilter.class, "UPDATE AccountFilter SET bank=NULL WHERE bank=:bank");
		// The bank is bound by its id, so a BankSettings with a null id matches no rows.
		delete.setParameter("bank", bank.getBankId());
		return delete.execute();
	}
	
	/**
	 * Only the bank and the six text values count. Comparators, folder, accountActive and the
	 * inherited date and order fields are ignored. A filter with only accountActive=true and a
	 * CONTAINS comparator still reports true. The isEmpty() checks also cover values loaded
	 * straight into the fields without the normalising setters.
	 */
	public final boolean isEmpty(){
		return	getBank() == null &&
				(_ebean_get_accountHolder() == null || _ebean_get_accountHolder().isEmpty()) &&
				(_ebean_get_name() == null || _ebean_get_name().isEmpty()) &&
				(_ebean_get_description() == null || _ebean_get_description().isEmpty()) &&
				(_ebean_get_iban() == null || _ebean_get_iban().isEmpty()) &&
				(_ebean_get_bic() == null || _ebean_get_bic().isEmpty()) &&
				(_ebean_get_currency() == null || _ebean_get_currency().isEmpty());
	}
	
	public CmFolder getFolder() {
		return _ebean_get_folder();
	}

	public void setFolder(CmFolder folder) {
		_ebean_set_folder(folder);
	}

	/**
	 * accountActive is stored and exposed here, but getExpression never reads it.
	 */
	public boolean isAccountActive() {
		return _ebean_get_accountActive();
	}
	public void setAccountActive(boolean accountActive) {
		_ebean_set_accountActive(accountActive);
	}
	
	public String getAccountHolder() {
		return _ebean_get_accountHolder();
	}	
	public void setAccountHolder(String accountHolder) {
		// An empty string is stored as null so the value counts as unset. A single space " " is
		// kept, which would make getExpression build a criterion for it.
		if(accountHolder == null || accountHolder.length() == 0){
			_ebean_set_accountHolder(null);
		}else{
			_ebean_set_accountHolder(accountHolder);
		}
	}
	public FilterComparator.Text getAccountHolderComparator() {
		return _ebean_get_accountHolderComparator();
	}
	/**
	 * The comparator is exposed as its enum ordinal. A null comparator reports 0, the same as the
	 * first constant, so a caller cannot tell the two apart.
	 */
	public int getAccountHolderComparatorId(){
		if(_ebean_get_accountHolderComparator()!=null){
			return _ebean_get_accountHolderComparator().ordinal();
		}else{
			return 0;
		}
	}
	public void setAccountHolderComparator(FilterComparator.Text accountHolderComparator) {
		_ebean_set_accountHolderComparator(accountHolderComparator);
	}
	/**
	 * Inverse of the ordinal getter. With N constants, 0..N-1 selects values()[i]; -1 or N stores
	 * null instead of throwing.
	 */
	public void setAccountHolderComparator(int comparator) {
		if(comparator>=0 && comparator<FilterComparator.Text.values().length){
			setAccountHolderComparator(FilterComparator.Text.values()[comparator]);
		}else{
			setAccountHolderComparator((FilterComparator.Text)null);
		}
	}
	
	public String getName() {
		return _ebean_get_name();
	}

	/**
	 * Same empty-to-null rule as setAccountHolder.
	 */
	public void setName(String name) {
		if(name == null || name.length() == 0){
			_ebean_set_name(null);
		}else{
			_ebean_set_name(name);
		}
	}
	
	public FilterComparator.Text getNameComparator() {
		return _ebean_get_nameComparator();
	}
	/**
	 * Ordinal of the name comparator, 0 when null.
	 */
	public int getNameComparatorId(){
		if(_ebean_get_nameComparator()!=null){
			return _ebean_get_nameComparator().ordinal();
		}else{
			return 0;
		}
	}

	public void setNameComparator(FilterComparator.Text nameComparator) {
		_ebean_set_nameComparator(nameComparator);
	}
	/**
	 * Ordinal to name comparator; out-of-range values clear it to null.
	 */
	public void setNameComparator(int comparator) {
		if(comparator>=0 && comparator<FilterComparator.Text.values().length){
			setNameComparator(FilterComparator.Text.values()[comparator]);
		}else{
			setNameComparator((FilterComparator.Text)null);
		}
	}

	public String getDescription() {
		return _ebean_get_description();
	}

	/**
	 * Same empty-to-null rule as setAccountHolder.
	 */
	public void setDescription(String description) {
		if(description == null || description.length() == 0){
			_ebean_set_description(null);
		}else{
			_ebean_set_description(description);
		}
	}

	public FilterComparator.Text getDescriptionComparator() {
		return _ebean_get_descriptionComparator();
	}
	/**
	 * Ordinal of the description comparator, 0 when null.
	 */
	public int getDescriptionComparatorId(){
		if(_ebean_get_descriptionComparator() != null){
			return _ebean_get_descriptionComparator().ordinal();
		}else{
			return 0;
		}
	}

	public void setDescriptionComparator(FilterComparator.Text descriptionComparator) {
		_ebean_set_descriptionComparator(descriptionComparator);
	}
	/**
	 * Ordinal to description comparator; out-of-range values clear it to null.
	 */
	public void setDescriptionComparator(int comparator) {
		if(comparator>=0 && comparator<FilterComparator.Text.values().length){
			setDescriptionComparator(FilterComparator.Text.values()[comparator]);
		}else{
			setDescriptionComparator((FilterComparator.Text)null);
		}
	}

	public String getIban() {
		return _ebean_get_iban();
	}

	/**
	 * Empty becomes null; spaces are kept here and only stripped when getExpression builds the
	 * query.
	 */
	public void setIban(String iban) {
		if(iban == null || iban.length()==0){
			_ebean_set_iban(null);
		}else{
			_ebean_set_iban(iban);
		}
	}

	public FilterComparator.Text getIbanComparator() {
		return _ebean_get_ibanComparator();
	}
	/**
	 * Ordinal of the IBAN comparator, 0 when null.
	 */
	public int getIbanComparatorId(){
		if(_ebean_get_ibanComparator() != null){
			return _ebean_get_ibanComparator().ordinal();
		}else{
			return 0;
		}
	}

	public void setIbanComparator(FilterComparator.Text ibanComparator) {
		_ebean_set_ibanComparator(ibanComparator);
	}
	/**
	 * Ordinal to IBAN comparator; out-of-range values clear it to null.
	 */
	public void setIbanComparator(int comparator) {
		if(comparator>=0 && comparator<FilterComparator.Text.values().length){
			setIbanComparator(FilterComparator.Text.values()[comparator]);
		}else{
			setIbanComparator((FilterComparator.Text)null);
		}
	}

	public String getBic() {
		return _ebean_get_bic();
	}

	/**
	 * Same empty-to-null rule; the BIC text is also used to match bank-code columns in
	 * getExpression.
	 */
	public void setBic(String bic) {
		if(bic == null || bic.length()==0){
			_ebean_set_bic(null);
		}else{
			_ebean_set_bic(bic);
		}
	}

	public FilterComparator.Text getBicComparator() {
		return _ebean_get_bicComparator();
	}
	/**
	 * Ordinal of the BIC comparator, 0 when null.
	 */
	public int getBicComparatorId(){
		if(_ebean_get_bicComparator() != null){
			return _ebean_get_bicComparator().ordinal();
		}else{
			return 0;
		}
	}

	public void setBicComparator(FilterComparator.Text bicComparator) {
		_ebean_set_bicComparator(bicComparator);
	}
	/**
	 * Ordinal to BIC comparator; out-of-range values clear it to null.
	 */
	public void setBicComparator(int comparator) {
		if(comparator >= 0 && comparator<FilterComparator.Text.values().length){
			setBicComparator(FilterComparator.Text.values()[comparator]);
		}else{
			setBicComparator((FilterComparator.Text)null);
		}
	}

	public String getCurrency() {
		return _ebean_get_currency();
	}

	/**
	 * Same empty-to-null rule as the other text setters.
	 */
	public void setCurrency(String currency) {
		if(currency == null || currency.length()==0){
			_ebean_set_currency(null);
		}else{
			_ebean_set_currency(currency);
		}
	}

	public FilterComparator.Text getCurrencyComparator() {
		return _ebean_get_currencyComparator();
	}

	public void setCurrencyComparator(FilterComparator.Text currencyComparator) {
		_ebean_set_currencyComparator(currencyComparator);
	}
	/**
	 * Ordinal to currency comparator; out-of-range values clear it to null.
	 */
	public void setCurrencyComparator(int comparator) {
		if(comparator>=0 && comparator<FilterComparator.Text.values().length){
			setCurrencyComparator(FilterComparator.Text.values()[comparator]);
		}else{
			setCurrencyComparator((FilterComparator.Text)null);
		}
	}
	
	/**
	 * Builds the query by starting from the inherited bank expression on column "bank". Each
	 * criterion is then added through FilterExpressions.addExpression in a fixed order: holder,
	 * name, description, IBAN, BIC, currency. A null from getTextExpression means the criterion is
	 * left out.
	 */
	public Expression getExpression(){
		Expression toReturn = getBankExpression("bank");
		
		Expression accHolderExpression = FilterExpressions.getTextExpression(_ebean_get_accountHolder(), _ebean_get_accountHolderComparator(), "account_holder");
		if(accHolderExpression != null){
			toReturn = FilterExpressions.addExpression(toReturn, accHolderExpression);
		}
		
		Expression nameExpression = FilterExpressions.getTextExpression(_ebean_get_name(), _ebean_get_nameComparator(), "name");
		if(nameExpression != null){
			toReturn = FilterExpressions.addExpression(toReturn, nameExpression);
		}
		
		Expression descriptionExpression = FilterExpressions.getTextExpression(_ebean_get_description(), _ebean_get_descriptionComparator(), "description");
		if(descriptionExpression != null) {
			toReturn = FilterExpressions.addExpression(toReturn, descriptionExpression);
		}
		
		//the iban filter also matches the national account number fields
		if (_ebean_get_iban() != null) {
			// Spaces are removed before matching. An entered "DE12 3456" is searched as "DE123456"
			// in all four columns, so grouped input still matches stored values without spaces.
			String ibanIgnoreSpaces = _ebean_get_iban().replace(" ", "");
			Expression ibanExpression = FilterExpressions.getTextExpression(ibanIgnoreSpaces, _ebean_get_ibanComparator(),
					"iban");
			Expression accountNumberExpression = FilterExpressions.getTextExpression(ibanIgnoreSpaces,
					_ebean_get_ibanComparator(), "national_account_number");
			Expression deAccountNumberExpression = FilterExpressions.getTextExpression(ibanIgnoreSpaces,
					_ebean_get_ibanComparator(), "de_account_number");
			Expression frAccountNumberExpression = FilterExpressions.getTextExpression(ibanIgnoreSpaces,
					_ebean_get_ibanComparator(), "fr_account_number");

			Expression ibanOrAccNo;
			// CONTAINS_NOT combines the four column tests with AND, so no column may contain the
			// text. Every other comparator uses OR, so one matching column is enough. For example,
			// IBAN "1234" with CONTAINS matches a row whose iban lacks it but whose
			// de_account_number contains it.
			if (FilterComparator.Text.CONTAINS_NOT.equals(_ebean_get_ibanComparator())) {
				ibanOrAccNo = Expr.and(Expr.and(Expr.and(ibanExpression, accountNumberExpression), deAccountNumberExpression), frAccountNumberExpression);
			} else {
				ibanOrAccNo = Expr.or(Expr.or(Expr.or(ibanExpression, accountNumberExpression), deAccountNumberExpression), frAccountNumberExpression);
			}

			toReturn = FilterExpressions.addExpression(toReturn, ibanOrAccNo);
		}
		
		// Unlike the IBAN branch, the BIC text is used as entered, spaces included, against the
		// bic column and the three bank-code columns.
		if (_ebean_get_bic() != null) {
			Expression bicExpression = FilterExpressions.getTextExpression(_ebean_get_bic(), _ebean_get_bicComparator(),
					"bic");
			Expression bankCodeExpression = FilterExpressions.getTextExpression(_ebean_get_bic(),
					_ebean_get_bicComparator(), "national_bank_code");
			Expression deBankCodeExpression = FilterExpressions.getTextExpression(_ebean_get_bic(),
					_ebean_get_bicComparator(), "de_bank_code");
			Expression frBankCodeExpression = FilterExpressions.getTextExpression(_ebean_get_bic(),
					_ebean_get_bicComparator(), "fr_bank_code");

			Expression bicOrBankCodeEx;
			// Same AND-for-CONTAINS_NOT, OR-otherwise rule as the IBAN branch, applied to BIC and
			// bank codes.
			if (FilterComparator.Text.CONTAINS_NOT.equals(_ebean_get_bicComparator())) {
				bicOrBankCodeEx = Expr.and(Expr.and(Expr.and(bicExpression, bankCodeExpression), deBankCodeExpression), frBankCodeExpression);
			} else {
				bicOrBankCodeEx = Expr.or(Expr.or(Expr.or(bicExpression, bankCodeExpression), deBankCodeExpression), frBankCodeExpression);
			}

			toReturn = FilterExpressions.addExpression(toReturn, bicOrBankCodeEx);
		}

		Expression currencyExpression = FilterExpressions.getTextExpression(_ebean_get_currency(), _ebean_get_currencyComparator(), "currency");
		if(currencyExpression != null) {
			toReturn = FilterExpressions.addExpression(toReturn, currencyExpression);
		}

		return toReturn;
	}
	
	/**
	 * Clears the bank and all six text values and restores each comparator to CONTAINS, matching a
	 * fresh getFilter result. Folder, accountActive and the inherited date and order fields are
	 * left unchanged. The final save call writes the change at once, so callers need no separate
	 * save.
	 */
	public void reset(){
		this.setBank(null);
		this._ebean_set_name(null);
		this._ebean_set_nameComparator(FilterComparator.Text.CONTAINS);
		this._ebean_set_description(null);
		this._ebean_set_descriptionComparator(FilterComparator.Text.CONTAINS);
		this._ebean_set_iban(null);
		this._ebean_set_ibanComparator(FilterComparator.Text.CONTAINS);
		this._ebean_set_bic(null);
		this._ebean_set_bicComparator(FilterComparator.Text.CONTAINS);
		this._ebean_set_accountHolder(null);
		this._ebean_set_accountHolderComparator(FilterComparator.Text.CONTAINS);
		this._ebean_set_currency(null);
		this._ebean_set_currencyComparator(FilterComparator.Text.CONTAINS);
		save();
	}
	
	/**
	 * Public no-arg constructor, used by _ebean_newInstance. Unlike the private constructor it
	 * sets no comparators, so they stay null until set or loaded.
	 */
	public AccountFilter(){}

	/**
	 * The array position is the property index passed to preGetter, preSetter and
	 * setLoadedProperty and used by the index switches below. Entries 0–8 belong to the base
	 * class. Reordering or inserting names shifts every index and breaks that mapping.
	 */
	public static String[] _ebean_props = {"id", "user", "fromDate", "toDate", "dateComparator", "orderType",
			"orderTypeComparator", "bank", "bankComparator", "accountActive", "accountHolder", "name", "description",
			"iban", "bic", "currency", "folder", "accountHolderComparator", "nameComparator", "descriptionComparator",
			"ibanComparator", "bicComparator", "currencyComparator"};

	@Override
	public String[] _ebean_getPropertyNames() {
		return _ebean_props;
	}

	@Override
	public String _ebean_getPropertyName(int pos) {
		// No bounds check: a position outside 0..22 throws ArrayIndexOutOfBoundsException.
		return _ebean_props[pos];
	}

	protected boolean _ebean_get_accountActive() {
		// Lets the interception object act on property 9 before the field is read; all class code
		// reads fields through these getters.
		_ebean_intercept.preGetter(9);
		return accountActive;
	}

	protected void _ebean_set_accountActive(boolean newValue) {
		// The old value is read through the intercepting getter and passed to preSetter with the
		// new one before the field is overwritten.
		_ebean_intercept.preSetter(true, 9, _ebean_get_accountActive(), newValue);
		accountActive = newValue;
	}

	/**
	 * The getni/setni pair bypasses interception. setni marks property 9 as loaded, which is how
	 * values are filled in through _ebean_setField.
	 */
	protected boolean _ebean_getni_accountActive() {
		return accountActive;
	}

	protected void _ebean_setni_accountActive(boolean _newValue) {
		accountActive = _newValue;
		_ebean_intercept.setLoadedProperty(9);
	}

	/**
	 * Same four-accessor pattern for accountHolder at index 10; every index below must match its
	 * position in _ebean_props.
	 */
	protected String _ebean_get_accountHolder() {
		_ebean_intercept.preGetter(10);
		return accountHolder;
	}

	protected void _ebean_set_accountHolder(String newValue) {
		_ebean_intercept.preSetter(true, 10, _ebean_get_accountHolder(), newValue);
		accountHolder = newValue;
	}

	protected String _ebean_getni_accountHolder() {
		return accountHolder;
	}

	protected void _ebean_setni_accountHolder(String _newValue) {
		accountHolder = _newValue;
		_ebean_intercept.setLoadedProperty(10);
	}

	/**
	 * name uses index 11 in the same accessor pattern.
	 */
	protected String _ebean_get_name() {
		_ebean_intercept.preGetter(11);
		return name;
	}

	protected void _ebean_set_name(String newValue) {
		_ebean_intercept.preSetter(true, 11, _ebean_get_name(), newValue);
		name = newValue;
	}

	protected String _ebean_getni_name() {
		return name;
	}

	protected void _ebean_setni_name(String _newValue) {
		name = _newValue;
		_ebean_intercept.setLoadedProperty(11);
	}

	/**
	 * description uses index 12.
	 */
	protected String _ebean_get_description() {
		_ebean_intercept.preGetter(12);
		return description;
	}

	protected void _ebean_set_description(String newValue) {
		_ebean_intercept.preSetter(true, 12, _ebean_get_description(), newValue);
		description = newValue;
	}

	protected String _ebean_getni_description() {
		return description;
	}

	protected void _ebean_setni_description(String _newValue) {
		description = _newValue;
		_ebean_intercept.setLoadedProperty(12);
	}

	/**
	 * iban uses index 13.
	 */
	protected String _ebean_get_iban() {
		_ebean_intercept.preGetter(13);
		return iban;
	}

	protected void _ebean_set_iban(String newValue) {
		_ebean_intercept.preSetter(true, 13, _ebean_get_iban(), newValue);
		iban = newValue;
	}

	protected String _ebean_getni_iban() {
		return iban;
	}

	protected void _ebean_setni_iban(String _newValue) {
		iban = _newValue;
		_ebean_intercept.setLoadedProperty(13);
	}

	/**
	 * bic uses index 14.
	 */
	protected String _ebean_get_bic() {
		_ebean_intercept.preGetter(14);
		return bic;
	}

	protected void _ebean_set_bic(String newValue) {
		_ebean_intercept.preSetter(true, 14, _ebean_get_bic(), newValue);
		bic = newValue;
	}

	protected String _ebean_getni_bic() {
		return bic;
	}

	protected void _ebean_setni_bic(String _newValue) {
		bic = _newValue;
		_ebean_intercept.setLoadedProperty(14);
	}

	/**
	 * currency uses index 15.
	 */
	protected String _ebean_get_currency() {
		_ebean_intercept.preGetter(15);
		return currency;
	}

	protected void _ebean_set_currency(String newValue) {
		_ebean_intercept.preSetter(true, 15, _ebean_get_currency(), newValue);
		currency = newValue;
	}

	protected String _ebean_getni_currency() {
		return currency;
	}

	protected void _ebean_setni_currency(String _newValue) {
		currency = _newValue;
		_ebean_intercept.setLoadedProperty(15);
	}

	/**
	 * folder uses index 16. It is persisted and exposed, but getExpression and isEmpty ignore it.
	 */
	protected CmFolder _ebean_get_folder() {
		_ebean_intercept.preGetter(16);
		return folder;
	}

	protected void _ebean_set_folder(CmFolder newValue) {
		_ebean_intercept.preSetter(true, 16, _ebean_get_folder(), newValue);
		folder = newValue;
	}

	protected CmFolder _ebean_getni_folder() {
		return folder;
	}

	protected void _ebean_setni_folder(CmFolder _newValue) {
		folder = _newValue;
		_ebean_intercept.setLoadedProperty(16);
	}

	/**
	 * The comparators use indices 17 to 22 in the same pattern, starting here with
	 * accountHolderComparator.
	 */
	protected FilterComparator.Text _ebean_get_accountHolderComparator() {
		_ebean_intercept.preGetter(17);
		return accountHolderComparator;
	}

	protected void _ebean_set_accountHolderComparator(FilterComparator.Text newValue) {
		_ebean_intercept.preSetter(true, 17, _ebean_get_accountHolderComparator(), newValue);
		accountHolderComparator = newValue;
	}

	protected FilterComparator.Text _ebean_getni_accountHolderComparator() {
		return accountHolderComparator;
	}

	protected void _ebean_setni_accountHolderComparator(FilterComparator.Text _newValue) {
		accountHolderComparator = _newValue;
		_ebean_intercept.setLoadedProperty(17);
	}

	/**
	 * nameComparator uses index 18.
	 */
	protected FilterComparator.Text _ebean_get_nameComparator() {
		_ebean_intercept.preGetter(18);
		return nameComparator;
	}

	protected void _ebean_set_nameComparator(FilterComparator.Text newValue) {
		_ebean_intercept.preSetter(true, 18, _ebean_get_nameComparator(), newValue);
		nameComparator = newValue;
	}

	protected FilterComparator.Text _ebean_getni_nameComparator() {
		return nameComparator;
	}

	protected void _ebean_setni_nameComparator(FilterComparator.Text _newValue) {
		nameComparator = _newValue;
		_ebean_intercept.setLoadedProperty(18);
	}

	/**
	 * descriptionComparator uses index 19.
	 */
	protected FilterComparator.Text _ebean_get_descriptionComparator() {
		_ebean_intercept.preGetter(19);
		return descriptionComparator;
	}

	protected void _ebean_set_descriptionComparator(FilterComparator.Text newValue) {
		_ebean_intercept.preSetter(true, 19, _ebean_get_descriptionComparator(), newValue);
		descriptionComparator = newValue;
	}

	protected FilterComparator.Text _ebean_getni_descriptionComparator() {
		return descriptionComparator;
	}

	protected void _ebean_setni_descriptionComparator(FilterComparator.Text _newValue) {
		descriptionComparator = _newValue;
		_ebean_intercept.setLoadedProperty(19);
	}

	/**
	 * ibanComparator uses index 20.
	 */
	protected FilterComparator.Text _ebean_get_ibanComparator() {
		_ebean_intercept.preGetter(20);
		return ibanComparator;
	}

	protected void _ebean_set_ibanComparator(FilterComparator.Text newValue) {
		_ebean_intercept.preSetter(true, 20, _ebean_get_ibanComparator(), newValue);
		ibanComparator = newValue;
	}

	protected FilterComparator.Text _ebean_getni_ibanComparator() {
		return ibanComparator;
	}

	protected void _ebean_setni_ibanComparator(FilterComparator.Text _newValue) {
		ibanComparator = _newValue;
		_ebean_intercept.setLoadedProperty(20);
	}

	/**
	 * bicComparator uses index 21.
	 */
	protected FilterComparator.Text _ebean_get_bicComparator() {
		_ebean_intercept.preGetter(21);
		return bicComparator;
	}

	protected void _ebean_set_bicComparator(FilterComparator.Text newValue) {
		_ebean_intercept.preSetter(true, 21, _ebean_get_bicComparator(), newValue);
		bicComparator = newValue;
	}

	protected FilterComparator.Text _ebean_getni_bicComparator() {
		return bicComparator;
	}

	protected void _ebean_setni_bicComparator(FilterComparator.Text _newValue) {
		bicComparator = _newValue;
		_ebean_intercept.setLoadedProperty(21);
	}

	/**
	 * currencyComparator uses index 22, the last entry in _ebean_props.
	 */
	protected FilterComparator.Text _ebean_get_currencyComparator() {
		_ebean_intercept.preGetter(22);
		return currencyComparator;
	}

	protected void _ebean_set_currencyComparator(FilterComparator.Text newValue) {
		_ebean_intercept.preSetter(true, 22, _ebean_get_currencyComparator(), newValue);
		currencyComparator = newValue;
	}

	protected FilterComparator.Text _ebean_getni_currencyComparator() {
		return currencyComparator;
	}

	protected void _ebean_setni_currencyComparator(FilterComparator.Text _newValue) {
		currencyComparator = _newValue;
		_ebean_intercept.setLoadedProperty(22);
	}

	@Override
	public Object _ebean_getField(int index) {
		// Raw read by property index with no interception. Cases 0–8 delegate to the inherited
		// getni accessors, and 9–22 read this class's fields directly; accountActive is boxed to
		// Boolean.
		switch (index) {
		case 0:
			return _ebean_getni_id();
		case 1:
			return _ebean_getni_user();
		case 2:
			return _ebean_getni_fromDate();
		case 3:
			return _ebean_getni_toDate();
		case 4:
			return _ebean_getni_dateComparator();
		case 5:
			return _ebean_getni_orderType();
		case 6:
			return _ebean_getni_orderTypeComparator();
		case 7:
			return _ebean_getni_bank();
		case 8:
			return _ebean_getni_bankComparator();
		case 9:
			return accountActive;
		case 10:
			return accountHolder;
		case 11:
			return name;
		case 12:
			return description;
		case 13:
			return iban;
		case 14:
			return bic;
		case 15:
			return currency;
		case 16:
			return folder;
		case 17:
			return accountHolderComparator;
		case 18:
			return nameComparator;
		case 19:
			return descriptionComparator;
		case 20:
			return ibanComparator;
		case 21:
			return bicComparator;
		case 22:
			return currencyComparator;
		}

		// Any index outside 0..22 ends here, for example 23 gives "Invalid index 23".
		throw new RuntimeException(new StringBuilder("Invalid index ").append(index).toString());
	}

	@Override
	public Object _ebean_getFieldIntercept(int index) {
		// Same index mapping as _ebean_getField, but every read goes through the intercepting
		// getter.
		switch (index) {
		case 0:
			return _ebean_get_id();
		case 1:
			return _ebean_get_user();
		case 2:
			return _ebean_get_fromDate();
		case 3:
			return _ebean_get_toDate();
		case 4:
			return _ebean_get_dateComparator();
		case 5:
			return _ebean_get_orderType();
		case 6:
			return _ebean_get_orderTypeComparator();
		case 7:
			return _ebean_get_bank();
		case 8:
			return _ebean_get_bankComparator();
		case 9:
			return _ebean_get_accountActive();
		case 10:
			return _ebean_get_accountHolder();
		case 11:
			return _ebean_get_name();
		case 12:
			return _ebean_get_description();
		case 13:
			return _ebean_get_iban();
		case 14:
			return _ebean_get_bic();
		case 15:
			return _ebean_get_currency();
		case 16:
			return _ebean_get_folder();
		case 17:
			return _ebean_get_accountHolderComparator();
		case 18:
			return _ebean_get_nameComparator();
		case 19:
			return _ebean_get_descriptionComparator();
		case 20:
			return _ebean_get_ibanComparator();
		case 21:
			return _ebean_get_bicComparator();
		case 22:
			return _ebean_get_currencyComparator();
		}

		throw new RuntimeException(new StringBuilder("Invalid index ").append(index).toString());
	}

	@Override
	public void _ebean_setField(int index, Object o) {
		// Raw write by property index that also marks the property loaded. Each case casts to the
		// property's type, so a value of the wrong type throws ClassCastException. For case 9, a
		// null value throws NullPointerException when the Boolean is unboxed.
		switch (index) {
		case 0:
			_ebean_setni_id((Integer) o);
			break;
		case 1:
			_ebean_setni_user((User) o);
			break;
		case 2:
			_ebean_setni_fromDate((Date) o);
			break;
		case 3:
			_ebean_setni_toDate((Date) o);
			break;
		case 4:
			_ebean_setni_dateComparator((FilterComparator.Date) o);
			break;
		case 5:
			_ebean_setni_orderType((String) o);
			break;
		case 6:
			_ebean_setni_orderTypeComparator((FilterComparator.Text) o);
			break;
		case 7:
			_ebean_setni_bank((BankSettings) o);
			break;
		case 8:
			_ebean_setni_bankComparator((FilterComparator.Bank) o);
			break;
		case 9:
			_ebean_setni_accountActive((Boolean) o);
			break;
		case 10:
			_ebean_setni_accountHolder((String) o);
			break;
		case 11:
			_ebean_setni_name((String) o);
			break;
		case 12:
			_ebean_setni_description((String) o);
			break;
		case 13:
			_ebean_setni_iban((String) o);
			break;
		case 14:
			_ebean_setni_bic((String) o);
			break;
		case 15:
			_ebean_setni_currency((String) o);
			break;
		case 16:
			_ebean_setni_folder((CmFolder) o);
			break;
		case 17:
			_ebean_setni_accountHolderComparator((FilterComparator.Text) o);
			break;
		case 18:
			_ebean_setni_nameComparator((FilterComparator.Text) o);
			break;
		case 19:
			_ebean_setni_descriptionComparator((FilterComparator.Text) o);
			break;
		case 20:
			_ebean_setni_ibanComparator((FilterComparator.Text) o);
			break;
		case 21:
			_ebean_setni_bicComparator((FilterComparator.Text) o);
			break;
		case 22:
			_ebean_setni_currencyComparator((FilterComparator.Text) o);
			break;

		default:
			throw new RuntimeException(new StringBuilder("Invalid index ").append(index).toString());
		}
	}

	@Override
	public void _ebean_setFieldIntercept(int index, Object o) {
		// Same index mapping and casts as _ebean_setField, but through the intercepting setters,
		// so preSetter sees the old and new value.
		switch (index) {
		case 0:
			_ebean_set_id((Integer) o);
			break;
		case 1:
			_ebean_set_user((User) o);
			break;
		case 2:
			_ebean_set_fromDate((Date) o);
			break;
		case 3:
			_ebean_set_toDate((Date) o);
			break;
		case 4:
			_ebean_set_dateComparator((FilterComparator.Date) o);
			break;
		case 5:
			_ebean_set_orderType((String) o);
			break;
		case 6:
			_ebean_set_orderTypeComparator((FilterComparator.Text) o);
			break;
		case 7:
			_ebean_set_bank((BankSettings) o);
			break;
		case 8:
			_ebean_set_bankComparator((FilterComparator.Bank) o);
			break;
		case 9:
			_ebean_set_accountActive((Boolean) o);
			break;
		case 10:
			_ebean_set_accountHolder((String) o);
			break;
		case 11:
			_ebean_set_name((String) o);
			break;
		case 12:
			_ebean_set_description((String) o);
			break;
		case 13:
			_ebean_set_iban((String) o);
			break;
		case 14:
			_ebean_set_bic((String) o);
			break;
		case 15:
			_ebean_set_currency((String) o);
			break;
		case 16:
			_ebean_set_folder((CmFolder) o);
			break;
		case 17:
			_ebean_set_accountHolderComparator((FilterComparator.Text) o);
			break;
		case 18:
			_ebean_set_nameComparator((FilterComparator.Text) o);
			break;
		case 19:
			_ebean_set_descriptionComparator((FilterComparator.Text) o);
			break;
		case 20:
			_ebean_set_ibanComparator((FilterComparator.Text) o);
			break;
		case 21:
			_ebean_set_bicComparator((FilterComparator.Text) o);
			break;
		case 22:
			_ebean_set_currencyComparator((FilterComparator.Text) o);
			break;

		default:
			throw new RuntimeException(new StringBuilder("Invalid index ").append(index).toString());
		}
	}

	/**
	 * No embedded properties exist, so there is nothing to mark loaded.
	 */
	@Override
	public void _ebean_setEmbeddedLoaded() {
	}

	@Override
	public boolean _ebean_isEmbeddedNewOrDirty() {
		// With no embedded properties, none can be new or changed.
		return false;
	}

	@Override
	public Object _ebean_newInstance() {
		// New instances come from the public no-arg constructor, so their comparators start null,
		// not CONTAINS.
		return new AccountFilter();
	}
}
