/*
 * An abstract superclass for the stored list filters, holding the owning user and a date criterion
 * made of two bounds and a comparator. It implements Ebean's EntityBean by hand: every field is
 * read and written through _ebean_get_/_ebean_set_ methods that report a fixed property index (0
 * to 4) to the shared EntityBeanIntercept, so lazy loading and change tracking see each access.
 * The public getters and setters route through these methods. Subclasses extend the index sequence
 * and turn the stored criterion into a query Expression through getDateExpression.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expression;
import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;

import java.sql.Date;

import javax.persistence.Column;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

/**
 * Base of the stored per-user list filters: a date criterion on one column of the filtered
 * entity. Written in enhanced form (property indices 0 to 4), because the enhanced subclasses call
 * these accessors directly.
 */
@MappedSuperclass
public abstract class BaseFilter implements EntityBean {
	protected static final long serialVersionUID = 1L;

	/**
	 * The field is transient, so Java serialization does not keep it, and a deserialized bean
	 * holds null here until _ebean_intercept() creates a new interceptor.
	 */
	protected transient EntityBeanIntercept _ebean_intercept = new EntityBeanIntercept(this);

	@Id
	private Integer id;

	@ManyToOne
	private User user;

	private Date fromDate;

	private Date toDate;

	@Column(name = "date_comp")
	private FilterComparator.Date dateComparator;

	/**
	 * New filters compare dates with BETWEEN.
	 */
	protected BaseFilter(User user) {
		// Going through the intercepting setters, not the plain fields, records user and
		// comparator as changed values of the new bean.
		_ebean_set_user(user);
		_ebean_set_dateComparator(FilterComparator.Date.BETWEEN);
	}

	/**
	 * The no-argument constructor leaves user and dateComparator null; the dates are null in both
	 * constructors.
	 */
	public BaseFilter() {}

	public void save() {
		DB.save(this);
	}

	public Integer getId() {
		return _ebean_get_id();
	}

	public User getUser() {
		return _ebean_get_user();
	}

	public Date getFromDate() {
		return _ebean_get_fromDate();
	}

	public void setFromDate(Date fromDate) {
		_ebean_set_fromDate(fromDate);
	}

	public Date getToDate() {
		return _ebean_get_toDate();
	}

	public void setToDate(Date toDate) {
		_ebean_set_toDate(toDate);
	}

	public FilterComparator.Date getDateComparator() {
		return _ebean_get_dateComparator();
	}

	public void setDateComparator(FilterComparator.Date dateComparator) {
		_ebean_set_dateComparator(dateComparator);
	}

	/**
	 * The comparator is ignored here, so a filter with BETWEEN and no dates counts as empty.
	 */
	public boolean isDateFilterEmpty() {
		return _ebean_get_fromDate() == null && _ebean_get_toDate() == null;
	}

	/**
	 * Gives the same date state as a new filter from the user constructor: no bounds and BETWEEN.
	 */
	public void resetDateFilter() {
		_ebean_set_fromDate(null);
		_ebean_set_toDate(null);
		_ebean_set_dateComparator(FilterComparator.Date.BETWEEN);
	}

	/**
	 * Null when no date is set.
	 */
	protected Expression getDateExpression(String columnName) {
		return FilterExpressions.getDateExpression(_ebean_get_fromDate(), _ebean_get_toDate(), _ebean_get_dateComparator(), columnName);
	}

	@Override
	public EntityBeanIntercept _ebean_getIntercept() {
		return _ebean_intercept;
	}

	@Override
	public EntityBeanIntercept _ebean_intercept() {
		// Recreates the interceptor when the transient field came back null, for example after
		// deserialization.
		if (_ebean_intercept == null) {
			_ebean_intercept = new EntityBeanIntercept(this);
		}
		return _ebean_intercept;
	}

	protected Integer _ebean_get_id() {
		// preGetter(0) runs before the field is read, so the intercept can load property 0 when
		// the bean is only partly loaded.
		_ebean_intercept.preGetter(0);
		return id;
	}

	protected void _ebean_set_id(Integer newValue) {
		// The old value is read through the intercepting getter and passed with the new one, so
		// the intercept can compare them for change tracking.
		_ebean_intercept.preSetter(true, 0, _ebean_get_id(), newValue);
		id = newValue;
	}

	/**
	 * The "ni" accessors skip the intercept entirely: no loading on read and no change recorded on
	 * write.
	 */
	protected Integer _ebean_getni_id() {
		return id;
	}

	protected void _ebean_setni_id(Integer newValue) {
		// Setting the field directly and then calling setLoadedProperty marks the property as
		// loaded without recording it as changed.
		id = newValue;
		_ebean_intercept.setLoadedProperty(0);
	}

	protected User _ebean_get_user() {
		// Each property keeps a fixed index (user 1, fromDate 2, toDate 3, dateComparator 4), and
		// the subclass continues at 5; these numbers must stay aligned with the order of the
		// properties.
		_ebean_intercept.preGetter(1);
		return user;
	}

	protected void _ebean_set_user(User newValue) {
		_ebean_intercept.preSetter(true, 1, _ebean_get_user(), newValue);
		user = newValue;
	}

	protected User _ebean_getni_user() {
		return user;
	}

	protected void _ebean_setni_user(User newValue) {
		user = newValue;
		_ebean_intercept.setLoadedProperty(1);
	}

	protected Date _ebean_get_fromDate() {
		_ebean_intercept.preGetter(2);
		return fromDate;
	}

	protected void _ebean_set_fromDate(Date newValue) {
		_ebean_intercept.preSetter(true, 2, _ebean_get_fromDate(), newValue);
		fromDate = newValue;
	}

	protected Date _ebean_getni_fromDate() {
		return fromDate;
	}

	protected void _ebean_setni_fromDate(Date newValue) {
		fromDate = newValue;
		_ebean_intercept.setLoadedProperty(2);
	}

	protected Date _ebean_get_toDate() {
		_ebean_intercept.preGetter(3);
		return toDate;
	}

	protected void _ebean_set_toDate(Date newValue) {
		_ebean_intercept.preSetter(true, 3, _ebean_get_toDate(), newValue);
		toDate = newValue;
	}

	protected Date _ebean_getni_toDate() {
		return toDate;
	}

	protected void _ebean_setni_toDate(Date newValue) {
		toDate = newValue;
		_ebean_intercept.setLoadedProperty(3);
	}

	protected FilterComparator.Date _ebean_get_dateComparator() {
		_ebean_intercept.preGetter(4);
		return dateComparator;
	}

	protected void _ebean_set_dateComparator(FilterComparator.Date newValue) {
		_ebean_intercept.preSetter(true, 4, _ebean_get_dateComparator(), newValue);
		dateComparator = newValue;
	}

	protected FilterComparator.Date _ebean_getni_dateComparator() {
		return dateComparator;
	}

	protected void _ebean_setni_dateComparator(FilterComparator.Date newValue) {
		dateComparator = newValue;
		_ebean_intercept.setLoadedProperty(4);
	}
}
