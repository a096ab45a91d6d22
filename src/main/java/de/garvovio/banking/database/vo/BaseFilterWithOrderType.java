/*
 * Extends the date filter with an order type text and a text comparator, written in the same
 * intercepted style with property indices 5 and 6. The public setters normalize the input and the
 * reset method restores the defaults. Subclasses build a query Expression from the stored text,
 * either for one column or for an order type column and a file type column combined.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expr;
import io.ebean.Expression;
import io.ebean.bean.EntityBean;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

/**
 * Adds an order type criterion (property indices 5 and 6) to the date filter.
 */
@MappedSuperclass
public abstract class BaseFilterWithOrderType extends BaseFilter implements EntityBean {
	protected static final long serialVersionUID = 1L;

	private String orderType;

	/**
	 * Because the column is non-nullable and only the user constructor sets CONTAINS, an instance
	 * from the no-argument constructor needs setOrderTypeComparator before it is saved.
	 */
	@Column(name = "order_type_comp", nullable = false)
	private FilterComparator.Text orderTypeComparator;

	/**
	 * New filters default to CONTAINS because order_type_comp is non-nullable.
	 */
	protected BaseFilterWithOrderType(User user) {
		super(user);
		_ebean_set_orderTypeComparator(FilterComparator.Text.CONTAINS);
	}

	public BaseFilterWithOrderType() {}

	public String getOrderType() {
		return _ebean_get_orderType();
	}

	/**
	 * An empty string is stored as null.
	 */
	public void setOrderType(String orderType) {
		// For example, "" and null are both stored as null, while "STA" is stored unchanged, so
		// the two empty inputs cannot be told apart later.
		_ebean_set_orderType(orderType == null || orderType.length() == 0 ? null : orderType);
	}

	public FilterComparator.Text getOrderTypeComparator() {
		return _ebean_get_orderTypeComparator();
	}

	public void setOrderTypeComparator(FilterComparator.Text orderTypeComparator) {
		_ebean_set_orderTypeComparator(orderTypeComparator);
	}

	/**
	 * Restores the defaults of the user constructor: no text and CONTAINS.
	 */
	public void resetOrderTypeFilter() {
		_ebean_set_orderType(null);
		_ebean_set_orderTypeComparator(FilterComparator.Text.CONTAINS);
	}

	protected Expression getOrderTypeExpression(String columnName) {
		return FilterExpressions.getTextExpression(_ebean_get_orderType(), _ebean_get_orderTypeComparator(), columnName);
	}

	/**
	 * The order type text is matched against both columns (order type and file type): one match
	 * is enough, except for CONTAINS_NOT, where neither may contain it.
	 */
	protected Expression getOrderTypeExpression(String orderTypeColumn, String fileTypeColumn) {
		final Expression orderTypeExpression = getOrderTypeExpression(orderTypeColumn);
		// A null result means there is no criterion. The file type expression is built from the
		// same text and comparator, so in that case null is returned instead of combining two
		// absent expressions.
		if (orderTypeExpression == null) {
			return null;
		}
		final Expression fileTypeExpression = getOrderTypeExpression(fileTypeColumn);
		// With CONTAINS and "C53", a row matches when either column contains it; with CONTAINS_NOT
		// the two negations are joined by AND, so a row matches only when neither column contains
		// "C53".
		if (_ebean_get_orderTypeComparator() == FilterComparator.Text.CONTAINS_NOT) {
			return Expr.and(orderTypeExpression, fileTypeExpression);
		}
		return Expr.or(orderTypeExpression, fileTypeExpression);
	}

	protected String _ebean_get_orderType() {
		// Index 5 continues the sequence after BaseFilter's indices 0 to 4; orderTypeComparator
		// uses 6.
		_ebean_intercept.preGetter(5);
		return orderType;
	}

	protected void _ebean_set_orderType(String newValue) {
		_ebean_intercept.preSetter(true, 5, _ebean_get_orderType(), newValue);
		orderType = newValue;
	}

	/**
	 * Reads the field without the intercept, so no lazy load is triggered.
	 */
	protected String _ebean_getni_orderType() {
		return orderType;
	}

	protected void _ebean_setni_orderType(String newValue) {
		orderType = newValue;
		_ebean_intercept.setLoadedProperty(5);
	}

	protected FilterComparator.Text _ebean_get_orderTypeComparator() {
		_ebean_intercept.preGetter(6);
		return orderTypeComparator;
	}

	protected void _ebean_set_orderTypeComparator(FilterComparator.Text newValue) {
		_ebean_intercept.preSetter(true, 6, _ebean_get_orderTypeComparator(), newValue);
		orderTypeComparator = newValue;
	}

	protected FilterComparator.Text _ebean_getni_orderTypeComparator() {
		return orderTypeComparator;
	}

	protected void _ebean_setni_orderTypeComparator(FilterComparator.Text newValue) {
		orderTypeComparator = newValue;
		_ebean_intercept.setLoadedProperty(6);
	}
}
