/*
 * Stores one user's saved filter criteria as an Ebean entity and turns them into a query
 * expression over hacTime, orderType or fileType, and orderNumber. getFilter returns the saved row
 * or a new unsaved instance, and getExpression combines the inherited date, order type and order
 * number criteria. The fields action, customerId, bankUserId and reason sit at intercept indexes 9
 * to 12, after the inherited properties. Each has an intercepting accessor pair and a plain ni
 * pair, and the switch methods dispatch to them by index.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expression;
import io.ebean.bean.EntityBean;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Entity;

@Entity
public class HacFilter extends BaseFilterWithOrderTypeOrderNumber implements EntityBean {

	//DB
	
	public static HacFilter getFilter(User user) {
		// Matches on the user association; with no saved filter, a new unsaved one is returned, so
		// callers must persist it to keep edits.
		HacFilter filter = DB.find(HacFilter.class).where().eq("user", user).findOne();
		if(filter==null)
			return new HacFilter(user);
		else
			return filter;
	}

	public static int deleteByUser(User user) {
		// Removes the user's filter entity if present and returns how many were removed, 1 or 0.
		HacFilter filter = DB.find(HacFilter.class).where().eq("user", user).findOne();
		if(filter!=null) {
			DB.delete(filter);
			return 1;
		}
		return 0;
	}

	// Member

	private static final long serialVersionUID = 1L;

	/**
	 * Stored in column axn; none of action, customerId, bankUserId or reason is read by isEmpty or
	 * getExpression.
	 */
	@Column(name="axn")
	private Integer action;

	/**
	 * Column length 35, the same as bankUserId.
	 */
	@Column(length=35)
	private String customerId;

	@Column(length=35)
	private String bankUserId;

	/**
	 * Column length 4.
	 */
	@Column(length=4)
	private String reason;

	/**
	 * Reached only from getFilter for a user without a saved filter; unlike FetchScheduleFilter,
	 * it sets no comparator default here.
	 */
	private HacFilter(User user) {
		super(user);
	}

	public final boolean isEmpty() {
		// Empty means no date range, no order type and no order number; the four fields declared
		// here don't count, so a filter holding only a reason is still empty.
		return isDateFilterEmpty() && getOrderType()==null && getOrderNumber()==null;
	}

	public Expression getExpression() {
		// Dates are matched on hacTime; the order type and order number expressions are combined
		// onto the result only when non-null.
		Expression toReturn = getDateExpression("hacTime");
		// The order type criterion is given two property names, orderType and fileType.
		Expression orderTypeExpression = this.getOrderTypeExpression("orderType", "fileType");
		if(orderTypeExpression!=null) {
			toReturn = FilterExpressions.addExpression(toReturn, orderTypeExpression);
		}
		Expression orderNumberExpression = this.getOrderNumberExpression("orderNumber");
		if(orderNumberExpression!=null) {
			toReturn = FilterExpressions.addExpression(toReturn, orderNumberExpression);
		}
		return toReturn;
	}


	/**
	 * Order fixes the indexes: here 7 and 8 are orderNumber and its comparator, while
	 * FetchScheduleFilter has bank at those positions, because the two extend different base
	 * filters.
	 */
	public static String[] _ebean_props = { "id", "user", "fromDate", "toDate", "dateComparator", "orderType", "orderTypeComparator", "orderNumber", "orderNumberComparator", "action", "customerId", "bankUserId", "reason" };

	/**
	 * Used by _ebean_newInstance; it leaves the user and every criterion unset.
	 */
	public HacFilter() {
		
	}

	@Override
	public String[] _ebean_getPropertyNames() {
		return _ebean_props;
	}

	@Override
	public String _ebean_getPropertyName(int pos) {
		// A position outside 0 to 12 throws ArrayIndexOutOfBoundsException.
		return _ebean_props[pos];
	}

	protected Integer _ebean_get_action() {
		// Reports the read of index 9 to the intercept first; customerId, bankUserId and reason
		// repeat this with indexes 10, 11 and 12.
		_ebean_intercept.preGetter(9);//action
		return action;
	}

	protected void _ebean_set_action(Integer newValue) {
		// Reads the old value through the intercepting getter, then passes old and new values to
		// preSetter before assigning.
		_ebean_intercept.preSetter(true, 9, _ebean_get_action(), newValue);
		action = newValue;
	}

	protected Integer _ebean_getni_action() {
		return action;
	}

	protected void _ebean_setni_action(Integer _newValue) {
		// Load path: assigns directly and marks index 9 as loaded without recording a change.
		action = _newValue;
		_ebean_intercept.setLoadedProperty(9);
	}

	protected String _ebean_get_customerId() {
		_ebean_intercept.preGetter(10);//customerId
		return customerId;
	}

	protected void _ebean_set_customerId(String newValue) {
		_ebean_intercept.preSetter(true, 10, _ebean_get_customerId(), newValue);
		customerId = newValue;
	}

	protected String _ebean_getni_customerId() {
		return customerId;
	}

	protected void _ebean_setni_customerId(String _newValue) {
		customerId = _newValue;
		_ebean_intercept.setLoadedProperty(10);
	}

	protected String _ebean_get_bankUserId() {
		_ebean_intercept.preGetter(11);//bankUserId
		return bankUserId;
	}

	protected void _ebean_set_bankUserId(String newValue) {
		_ebean_intercept.preSetter(true, 11, _ebean_get_bankUserId(), newValue);
		bankUserId = newValue;
	}

	protected String _ebean_getni_bankUserId() {
		return bankUserId;
	}

	protected void _ebean_setni_bankUserId(String _newValue) {
		bankUserId = _newValue;
		_ebean_intercept.setLoadedProperty(11);
	}

	protected String _ebean_get_reason() {
		_ebean_intercept.preGetter(12);//reason
		return reason;
	}

	protected void _ebean_set_reason(String newValue) {
		_ebean_intercept.preSetter(true, 12, _ebean_get_reason(), newValue);
		reason = newValue;
	}

	protected String _ebean_getni_reason() {
		return reason;
	}

	protected void _ebean_setni_reason(String _newValue) {
		reason = _newValue;
		_ebean_intercept.setLoadedProperty(12);
	}

	@Override
	public Object _ebean_getField(int index) {
		// Raw reads by index through the ni getters; indexes 0 to 8 use inherited accessors.
		switch (index) {
		case 0: return _ebean_getni_id();
		case 1: return _ebean_getni_user();
		case 2: return _ebean_getni_fromDate();
		case 3: return _ebean_getni_toDate();
		case 4: return _ebean_getni_dateComparator();
		case 5: return _ebean_getni_orderType();
		case 6: return _ebean_getni_orderTypeComparator();
		case 7: return _ebean_getni_orderNumber();
		case 8: return _ebean_getni_orderNumberComparator();
		case 9: return _ebean_getni_action();
		case 10: return _ebean_getni_customerId();
		case 11: return _ebean_getni_bankUserId();
		case 12: return _ebean_getni_reason();
		// A negative index or one above 12 throws RuntimeException.
		default: throw new RuntimeException("Invalid index " + index);
		}
	}

	@Override
	public Object _ebean_getFieldIntercept(int index) {
		switch (index) {
		case 0: return _ebean_get_id();
		case 1: return _ebean_get_user();
		case 2: return _ebean_get_fromDate();
		case 3: return _ebean_get_toDate();
		case 4: return _ebean_get_dateComparator();
		case 5: return _ebean_get_orderType();
		case 6: return _ebean_get_orderTypeComparator();
		case 7: return _ebean_get_orderNumber();
		case 8: return _ebean_get_orderNumberComparator();
		case 9: return _ebean_get_action();
		case 10: return _ebean_get_customerId();
		case 11: return _ebean_get_bankUserId();
		case 12: return _ebean_get_reason();
		default: throw new RuntimeException("Invalid index " + index);
		}
	}

	@Override
	public void _ebean_setField(int index, Object o) {
		// Casts o to the property's type, so a mismatched value throws ClassCastException; action
		// takes a nullable Integer, so null is accepted there.
		switch (index) {
		case 0: _ebean_setni_id((Integer)o); break;
		case 1: _ebean_setni_user((User)o); break;
		case 2: _ebean_setni_fromDate((Date)o); break;
		case 3: _ebean_setni_toDate((Date)o); break;
		case 4: _ebean_setni_dateComparator((FilterComparator.Date)o); break;
		case 5: _ebean_setni_orderType((String)o); break;
		case 6: _ebean_setni_orderTypeComparator((FilterComparator.Text)o); break;
		case 7: _ebean_setni_orderNumber((String)o); break;
		case 8: _ebean_setni_orderNumberComparator((FilterComparator.Text)o); break;
		case 9: _ebean_setni_action((Integer)o); break;
		case 10: _ebean_setni_customerId((String)o); break;
		case 11: _ebean_setni_bankUserId((String)o); break;
		case 12: _ebean_setni_reason((String)o); break;
		default: throw new RuntimeException("Invalid index " + index);
		}
	}

	@Override
	public void _ebean_setFieldIntercept(int index, Object o) {
		// Intercepting counterpart of _ebean_setField, with the same index mapping and casts.
		switch (index) {
		case 0: _ebean_set_id((Integer)o); break;
		case 1: _ebean_set_user((User)o); break;
		case 2: _ebean_set_fromDate((Date)o); break;
		case 3: _ebean_set_toDate((Date)o); break;
		case 4: _ebean_set_dateComparator((FilterComparator.Date)o); break;
		case 5: _ebean_set_orderType((String)o); break;
		case 6: _ebean_set_orderTypeComparator((FilterComparator.Text)o); break;
		case 7: _ebean_set_orderNumber((String)o); break;
		case 8: _ebean_set_orderNumberComparator((FilterComparator.Text)o); break;
		case 9: _ebean_set_action((Integer)o); break;
		case 10: _ebean_set_customerId((String)o); break;
		case 11: _ebean_set_bankUserId((String)o); break;
		case 12: _ebean_set_reason((String)o); break;
		default: throw new RuntimeException("Invalid index " + index);
		}
	}

	@Override
	public void _ebean_setEmbeddedLoaded(){
		
	}

	@Override
	public boolean _ebean_isEmbeddedNewOrDirty(){
		// Returns false, as this class holds no embedded properties of its own.
		return false;
	}

	@Override
	public Object _ebean_newInstance() {
		// Blank instance through the no-arg constructor, without a user.
		return new HacFilter();
	}

}
