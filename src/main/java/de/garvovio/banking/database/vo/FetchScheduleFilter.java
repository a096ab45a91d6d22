/*
 * Stores one user's saved criteria for fetch schedules as an Ebean entity in table schedule_filter
 * and turns them into a query expression. getFilter loads the user's row or hands back a fresh
 * unsaved one, the setters normalize input, and getExpression folds the date, bank, interval,
 * scheduler type and fetcher criteria into one Expression. Each property declared here is read and
 * written through accessors that report to _ebean_intercept under a fixed index, 9 to 13, which
 * must match the name's position in _ebean_props. The static delete methods clear filters tied to
 * a user or a bank.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expression;
import io.ebean.Update;
import io.ebean.bean.EntityBean;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "schedule_filter")
public class FetchScheduleFilter extends BaseFilterWithOrderTypeBank implements EntityBean {
	
	// DB

	public static FetchScheduleFilter getFilter(User user) {
		// Looks the filter up by the user association; findOne expects at most one filter per
		// user.
		FetchScheduleFilter f = DB.find(FetchScheduleFilter.class)
				.where()
				.eq("user", user)
				.findOne();
		// With no saved filter, a new instance is returned without being saved, so the caller must
		// persist it to keep any edits; it starts with the CONTAINS comparator.
		if(f == null) {
			return new FetchScheduleFilter(user);
		}
		return f;
	}
	
	public static int deleteByUser(User user) {
		// Loads the entity and removes it with DB.delete rather than a bulk statement, returning 1
		// when a filter existed and 0 otherwise.
		FetchScheduleFilter fetchFilter = DB.find(FetchScheduleFilter.class).where().eq("user", user).findOne();
		if(fetchFilter!=null) {
			DB.delete(fetchFilter);
			return 1;
		}
		return 0;
	}

	public static int deleteByBank(BankSettings bank) {
		// This is an update, not a delete: every filter pointing at the bank keeps its row and
		// only has its bank reference set to NULL.
		Update<FetchScheduleFilter> delete = DB.createUpdate(FetchScheduleFilter.class, "UPDATE FetchScheduleFilter SET bank=NULL WHERE bank=:bank");
		// Binds the bank's id rather than the entity, since the statement compares the bank column
		// directly.
		delete.setParameter("bank", bank.getBankId());
		// Returns the number of rows the update changed, 0 when no filter used this bank.
		return delete.execute();
	}

	// Member

	private static final long serialVersionUID = 1L;
	
	/**
	 * Saved with the filter, but neither isEmpty nor getExpression reads it.
	 */
	private boolean scheduleActive;
	
	/**
	 * When set, getExpression requires an equal value on the queried interval property.
	 */
	private Scheduler.Interval fetchInterval;
	
	/**
	 * Compared for equality with the queried orderOrFileType property; the setter stores null in
	 * place of empty text.
	 */
	private String schedulerTypeClassName;

	/**
	 * Matched against loginUser.name of the queried rows using fetcherComparator.
	 */
	private String fetcher;

	/**
	 * Stored in column fetcher_comp; decides how the fetcher text is matched.
	 */
	@Column(name="fetcher_comp")
	private FilterComparator.Text fetcherComparator;

	/**
	 * Reached only from getFilter for a user without a saved filter; the comparator default goes
	 * through the intercepting setter, so it is tracked like any other edit.
	 */
	private FetchScheduleFilter(User user) {
		super(user);
		this._ebean_set_fetcherComparator(FilterComparator.Text.CONTAINS);
	}

	/**
	 * True when nothing would narrow the query: empty dates, no bank, and scheduler type, fetcher
	 * and interval unset, where null and empty strings both count as unset. scheduleActive and the
	 * comparators don't count, so a filter whose only change is the comparator is still empty.
	 */
	public final boolean isEmpty() {
		return isDateFilterEmpty() && this.getBank() == null && (_ebean_get_schedulerTypeClassName()==null || _ebean_get_schedulerTypeClassName().isEmpty() )&& (_ebean_get_fetcher()==null || _ebean_get_fetcher().isEmpty()) && _ebean_get_fetchInterval() == null;
	}
	
	public boolean isScheduleActive() {
		return _ebean_get_scheduleActive();
	}

	public void setScheduleActive(boolean scheduleActive) {
		this._ebean_set_scheduleActive(scheduleActive);
	}

	public String getFetcher() {
		return _ebean_get_fetcher();
	}

	public void setFetcher(String fetcher) {
		// Empty text becomes null, so getExpression's null check skips the fetcher instead of
		// matching on blank text.
		if(fetcher==null || fetcher.length()==0)
			this._ebean_set_fetcher(null);
		else
			this._ebean_set_fetcher(fetcher);
	}

	public String getSchedulerTypeClassName() {
		return _ebean_get_schedulerTypeClassName();
	}

	public void setSchedulerTypeClassName(String schedulerTypeClassName) {
		// Same normalization as setFetcher: empty text is stored as null.
		if(schedulerTypeClassName==null || schedulerTypeClassName.length()==0)
			this._ebean_set_schedulerTypeClassName(null);
		else
			this._ebean_set_schedulerTypeClassName(schedulerTypeClassName);
	}

	public Scheduler.Interval getInterval() {
		return _ebean_get_fetchInterval();
	}

	public void setInterval(Scheduler.Interval fetchInterval) {
		this._ebean_set_fetchInterval(fetchInterval);
	}

	public FilterComparator.Text getFetcherComparator() {
		return _ebean_get_fetcherComparator();
	}
	
	/**
	 * Picks a Text constant by declaration position: with four constants, 2 gives STARTS_WITH,
	 * while -1 or 4 fall outside 0 to 3 and store null.
	 */
	public void setFetcherComparator(int orderTypeComparator) {
		if(orderTypeComparator>=0 && orderTypeComparator<FilterComparator.Text.values().length)
			this.setFetcherComparator(FilterComparator.Text.values()[orderTypeComparator]);
		else
			this.setFetcherComparator(null);
	}
	
	public void setFetcherComparator(FilterComparator.Text orderTypeComparator) {
		this._ebean_set_fetcherComparator(orderTypeComparator);
	}

	public Expression getExpression() {
		// Starts from the date criterion on last_fetch; each later criterion is combined onto the
		// running result through FilterExpressions.addExpression, in the order bank, interval,
		// scheduler type, fetcher.
		Expression toReturn = getDateExpression("last_fetch");
		// bank
		Expression bankExpression = this.getBankExpression("bank");
		// A null bank expression adds nothing, so this step is skipped.
		if(bankExpression!=null) {
			toReturn = FilterExpressions.addExpression(toReturn, bankExpression);
		}
		// fetchInterval
		if(_ebean_get_fetchInterval()!=null) {
			toReturn = FilterExpressions.addExpression(toReturn, FilterExpressions.getEqualsExpression(_ebean_get_fetchInterval(), "interval"));
		}
		// schedulerType
		if(_ebean_get_schedulerTypeClassName()!=null) {
			// The scheduler type is matched against orderOrFileType, not a property of its own
			// name.
			toReturn = FilterExpressions.addExpression(toReturn, FilterExpressions.getEqualsExpression(_ebean_get_schedulerTypeClassName(), "orderOrFileType"));
		}
		// fetcher
		if(_ebean_get_fetcher()!=null) {
			// Uses the stored comparator to match the fetcher text against the queried row's
			// loginUser name.
			toReturn = FilterExpressions.addExpression(toReturn, 
					FilterExpressions.getTextExpression(_ebean_get_fetcher(), _ebean_get_fetcherComparator(), "loginUser.name"));
		}
		return toReturn;
	}


	/**
	 * Names in intercept-index order: 0 to 8 are inherited from the base filter and 9 to 13 are
	 * declared here; the indexes in the accessors and switches below must stay aligned with this
	 * array.
	 */
	public static String[] _ebean_props = { "id", "user", "fromDate", "toDate", "dateComparator", "orderType", "orderTypeComparator", "bank", "bankComparator", "scheduleActive", "fetchInterval", "schedulerTypeClassName", "fetcher", "fetcherComparator" };
	
	/**
	 * Used by _ebean_newInstance; unlike the user constructor, it leaves fetcherComparator null.
	 */
	public FetchScheduleFilter() {
		
	}
	
	@Override
	public String[] _ebean_getPropertyNames() {
		return _ebean_props;
	}
	
	@Override
	public String _ebean_getPropertyName(int pos) {
		// A position outside 0 to 13 throws ArrayIndexOutOfBoundsException.
		return _ebean_props[pos];
	}
	
	protected boolean _ebean_get_scheduleActive() {
		// Reports the read of index 9 to the intercept before returning the field; the accessors
		// for 10 to 13 below repeat this pattern.
		_ebean_intercept.preGetter(9);//scheduleActive
		return scheduleActive;
	}
	
	protected void _ebean_set_scheduleActive(boolean newValue) {
		// Reads the old value through the intercepting getter, then hands old and new values to
		// preSetter before assigning.
		_ebean_intercept.preSetter(true, 9, _ebean_get_scheduleActive(), newValue);
		scheduleActive = newValue;
	}
	
	/**
	 * Plain read that bypasses the intercept.
	 */
	protected boolean _ebean_getni_scheduleActive() {
		return scheduleActive;
	}
	
	protected void _ebean_setni_scheduleActive(boolean _newValue) {
		// Assigns directly and marks index 9 as loaded instead of recording a change.
		scheduleActive = _newValue;
		_ebean_intercept.setLoadedProperty(9);
	}

	protected de.garvovio.banking.database.vo.Scheduler.Interval _ebean_get_fetchInterval() {
		_ebean_intercept.preGetter(10);//fetchInterval
		return fetchInterval;
	}
	
	protected void _ebean_set_fetchInterval(de.garvovio.banking.database.vo.Scheduler.Interval newValue) {
		_ebean_intercept.preSetter(true, 10, _ebean_get_fetchInterval(), newValue);
		fetchInterval = newValue;
	}
	
	protected de.garvovio.banking.database.vo.Scheduler.Interval _ebean_getni_fetchInterval() {
		return fetchInterval;
	}
	
	protected void _ebean_setni_fetchInterval(de.garvovio.banking.database.vo.Scheduler.Interval _newValue) {
		fetchInterval = _newValue;
		_ebean_intercept.setLoadedProperty(10);
	}

	protected String _ebean_get_schedulerTypeClassName() {
		_ebean_intercept.preGetter(11);//schedulerTypeClassName
		return schedulerTypeClassName;
	}
	
	protected void _ebean_set_schedulerTypeClassName(String newValue) {
		_ebean_intercept.preSetter(true, 11, _ebean_get_schedulerTypeClassName(), newValue);
		schedulerTypeClassName = newValue;
	}
	
	protected String _ebean_getni_schedulerTypeClassName() {
		return schedulerTypeClassName;
	}
	
	protected void _ebean_setni_schedulerTypeClassName(String _newValue) {
		schedulerTypeClassName = _newValue;
		_ebean_intercept.setLoadedProperty(11);
	}

	protected String _ebean_get_fetcher() {
		_ebean_intercept.preGetter(12);//fetcher
		return fetcher;
	}
	
	protected void _ebean_set_fetcher(String newValue) {
		_ebean_intercept.preSetter(true, 12, _ebean_get_fetcher(), newValue);
		fetcher = newValue;
	}
	
	protected String _ebean_getni_fetcher() {
		return fetcher;
	}
	
	protected void _ebean_setni_fetcher(String _newValue) {
		fetcher = _newValue;
		_ebean_intercept.setLoadedProperty(12);
	}

	protected de.garvovio.banking.database.vo.FilterComparator.Text _ebean_get_fetcherComparator() {
		_ebean_intercept.preGetter(13);//fetcherComparator
		return fetcherComparator;
	}
	
	protected void _ebean_set_fetcherComparator(de.garvovio.banking.database.vo.FilterComparator.Text newValue) {
		_ebean_intercept.preSetter(true, 13, _ebean_get_fetcherComparator(), newValue);
		fetcherComparator = newValue;
	}
	
	protected de.garvovio.banking.database.vo.FilterComparator.Text _ebean_getni_fetcherComparator() {
		return fetcherComparator;
	}
	
	protected void _ebean_setni_fetcherComparator(de.garvovio.banking.database.vo.FilterComparator.Text _newValue) {
		fetcherComparator = _newValue;
		_ebean_intercept.setLoadedProperty(13);
	}

	@Override
	public Object _ebean_getField(int index) {
		// Raw reads by index through the ni getters; indexes 0 to 8 go to inherited accessors.
		switch (index) {
		case 0: return _ebean_getni_id();
		case 1: return _ebean_getni_user();
		case 2: return _ebean_getni_fromDate();
		case 3: return _ebean_getni_toDate();
		case 4: return _ebean_getni_dateComparator();
		case 5: return _ebean_getni_orderType();
		case 6: return _ebean_getni_orderTypeComparator();
		case 7: return _ebean_getni_bank();
		case 8: return _ebean_getni_bankComparator();
		case 9: return _ebean_getni_scheduleActive();
		case 10: return _ebean_getni_fetchInterval();
		case 11: return _ebean_getni_schedulerTypeClassName();
		case 12: return _ebean_getni_fetcher();
		case 13: return _ebean_getni_fetcherComparator();
		// Any index outside 0 to 13 throws a RuntimeException naming it.
		default: throw new RuntimeException("Invalid index " + index);
		}
	}
	
	@Override
	public Object _ebean_getFieldIntercept(int index) {
		// Same mapping as _ebean_getField, but through the intercepting getters.
		switch (index) {
		case 0: return _ebean_get_id();
		case 1: return _ebean_get_user();
		case 2: return _ebean_get_fromDate();
		case 3: return _ebean_get_toDate();
		case 4: return _ebean_get_dateComparator();
		case 5: return _ebean_get_orderType();
		case 6: return _ebean_get_orderTypeComparator();
		case 7: return _ebean_get_bank();
		case 8: return _ebean_get_bankComparator();
		case 9: return _ebean_get_scheduleActive();
		case 10: return _ebean_get_fetchInterval();
		case 11: return _ebean_get_schedulerTypeClassName();
		case 12: return _ebean_get_fetcher();
		case 13: return _ebean_get_fetcherComparator();
		default: throw new RuntimeException("Invalid index " + index);
		}
	}
	
	@Override
	public void _ebean_setField(int index, Object o) {
		// Writes by index through the ni setters, marking each property loaded; o is cast to the
		// property's type, so a value of the wrong type throws ClassCastException.
		switch (index) {
		case 0: _ebean_setni_id((Integer)o); break;
		case 1: _ebean_setni_user((User)o); break;
		case 2: _ebean_setni_fromDate((Date)o); break;
		case 3: _ebean_setni_toDate((Date)o); break;
		case 4: _ebean_setni_dateComparator((FilterComparator.Date)o); break;
		case 5: _ebean_setni_orderType((String)o); break;
		case 6: _ebean_setni_orderTypeComparator((FilterComparator.Text)o); break;
		case 7: _ebean_setni_bank((BankSettings)o); break;
		case 8: _ebean_setni_bankComparator((FilterComparator.Bank)o); break;
		// The Boolean is unboxed into a primitive parameter, so a null value here throws
		// NullPointerException.
		case 9: _ebean_setni_scheduleActive((Boolean)o); break;
		case 10: _ebean_setni_fetchInterval((Scheduler.Interval)o); break;
		case 11: _ebean_setni_schedulerTypeClassName((String)o); break;
		case 12: _ebean_setni_fetcher((String)o); break;
		case 13: _ebean_setni_fetcherComparator((FilterComparator.Text)o); break;
		default: throw new RuntimeException("Invalid index " + index);
		}
	}
	
	@Override
	public void _ebean_setFieldIntercept(int index, Object o) {
		// Same mapping and casts as _ebean_setField, but each write is reported to the intercept
		// with its old and new value.
		switch (index) {
		case 0: _ebean_set_id((Integer)o); break;
		case 1: _ebean_set_user((User)o); break;
		case 2: _ebean_set_fromDate((Date)o); break;
		case 3: _ebean_set_toDate((Date)o); break;
		case 4: _ebean_set_dateComparator((FilterComparator.Date)o); break;
		case 5: _ebean_set_orderType((String)o); break;
		case 6: _ebean_set_orderTypeComparator((FilterComparator.Text)o); break;
		case 7: _ebean_set_bank((BankSettings)o); break;
		case 8: _ebean_set_bankComparator((FilterComparator.Bank)o); break;
		case 9: _ebean_set_scheduleActive((Boolean)o); break;
		case 10: _ebean_set_fetchInterval((Scheduler.Interval)o); break;
		case 11: _ebean_set_schedulerTypeClassName((String)o); break;
		case 12: _ebean_set_fetcher((String)o); break;
		case 13: _ebean_set_fetcherComparator((FilterComparator.Text)o); break;
		default: throw new RuntimeException("Invalid index " + index);
		}
	}
	
	@Override
	public void _ebean_setEmbeddedLoaded(){
		
	}

	@Override
	public boolean _ebean_isEmbeddedNewOrDirty(){
		// Returns false, since none of the properties declared here are embedded.
		return false;
	}

	@Override
	public Object _ebean_newInstance() {
		// Blank instance through the no-arg constructor, so it has no user and fetcherComparator
		// stays null.
		return new FetchScheduleFilter();
	}
	
}
