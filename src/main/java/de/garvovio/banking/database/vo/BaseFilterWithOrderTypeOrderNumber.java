/*
 * Adds an order-number text criterion to order-type filters, stored in order_nr and order_nr_comp.
 * All access goes through the _ebean_get and _ebean_set methods, which call the Ebean intercept
 * for property indices 7 and 8 before touching the field. The getni and setni variants skip
 * interception. The constructor taking a User sets the comparator to CONTAINS. The public setters
 * first normalise their input: an empty order number becomes null, and an integer comparator is
 * looked up by ordinal. getOrderNumberExpression passes the number and the comparator to
 * FilterExpressions.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expression;
import io.ebean.bean.EntityBean;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

@MappedSuperclass
public class BaseFilterWithOrderTypeOrderNumber extends BaseFilterWithOrderType implements EntityBean {
	protected static final long serialVersionUID = 1L;
	
	@Column(name = "order_nr")
	private String orderNumber;
	
	@Column(name = "order_nr_comp", nullable = false)
	private FilterComparator.Text orderNumberComparator;

	protected BaseFilterWithOrderTypeOrderNumber(User user) {
		super(user);
		_ebean_set_orderNumberComparator(FilterComparator.Text.CONTAINS);
	}
	
	public BaseFilterWithOrderTypeOrderNumber() {}

	public String getOrderNumber() {
		return _ebean_get_orderNumber();
	}
	
	public void setOrderNumber(String orderNumber) {
		// An empty string is stored as null, so "" and null mean the same to the filter.
		if(orderNumber == null || orderNumber.length() == 0) {
			_ebean_set_orderNumber(null);
		} else {
			_ebean_set_orderNumber(orderNumber);
		}
	}

	public FilterComparator.Text getOrderNumberComparator() {
		return _ebean_get_orderNumberComparator();
	}

	public void setOrderNumberComparator(int orderNumberComparator) {
		// The int is taken as an ordinal of FilterComparator.Text; -1 or values().length gives
		// null, while 0 gives the first constant.
		if(orderNumberComparator < 0 || orderNumberComparator >= FilterComparator.Text.values().length) {
			setOrderNumberComparator(null);
		} else {
			setOrderNumberComparator(FilterComparator.Text.values()[orderNumberComparator]);
		}
	}
	
	public void setOrderNumberComparator(FilterComparator.Text orderNumberComparator) {
		_ebean_set_orderNumberComparator(orderNumberComparator);
	}

	protected Expression getOrderNumberExpression(String columnName) {
		// Both the number and the comparator are read through the intercepted getters, so lazy
		// loading happens first.
		return FilterExpressions.getTextExpression(_ebean_get_orderNumber(), _ebean_get_orderNumberComparator(), columnName);
	}

	// Enhanced-form accessors (property indices 7 and 8), called by the enhanced subclasses.
	protected String _ebean_get_orderNumber() {
		_ebean_intercept.preGetter(7);
		return orderNumber;
	}

	protected void _ebean_set_orderNumber(String newValue) {
		// preSetter gets the old value for change tracking before the field changes.
		_ebean_intercept.preSetter(true, 7, _ebean_get_orderNumber(), newValue);
		orderNumber = newValue;
	}

	protected String _ebean_getni_orderNumber() {
		return orderNumber;
	}

	protected void _ebean_setni_orderNumber(String newValue) {
		orderNumber = newValue;
		_ebean_intercept.setLoadedProperty(7);
	}

	protected FilterComparator.Text _ebean_get_orderNumberComparator() {
		_ebean_intercept.preGetter(8);
		return orderNumberComparator;
	}

	protected void _ebean_set_orderNumberComparator(FilterComparator.Text newValue) {
		// Same tracking as the order number, for property 8.
		_ebean_intercept.preSetter(true, 8, _ebean_get_orderNumberComparator(), newValue);
		orderNumberComparator = newValue;
	}

	protected FilterComparator.Text _ebean_getni_orderNumberComparator() {
		return orderNumberComparator;
	}

	protected void _ebean_setni_orderNumberComparator(FilterComparator.Text newValue) {
		// Assigns without change tracking and only marks property 8 as loaded.
		orderNumberComparator = newValue;
		_ebean_intercept.setLoadedProperty(8);
	}
}
