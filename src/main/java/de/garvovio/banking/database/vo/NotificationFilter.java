/*
 * Persists a user's notification filter in table nf_filter. The date, bank and order-type criteria
 * come from BaseFilterWithOrderTypeBank, and this class adds a notificationActive flag. Static
 * helpers look up or remove the filter for a user and detach a bank from all filters.
 * getExpression combines the inherited criteria into one query expression, while isEmpty and reset
 * inspect and clear them. The index-based _ebean_ methods cover ten properties in the order given
 * by _ebean_props: indices 0 to 8 are reached through the superclass's accessors and index 9 is
 * handled here.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expression;
import io.ebean.Update;
import io.ebean.bean.EntityBean;

import java.sql.Date;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table(name = "nf_filter")
public class NotificationFilter extends BaseFilterWithOrderTypeBank implements EntityBean
{
    private static final long serialVersionUID = 1L;

    /**
     * Returns the stored filter for the user, or a new filter bound to that user when none exists.
     * This method does not save the new instance.
     */
    public static NotificationFilter getFilter(User user)
    {
        // findOne yields null when the user has no stored filter, which selects the branch that
        // creates a new instance.
        NotificationFilter f = DB.find(NotificationFilter.class).where().eq("user", user).findOne();
        if (f == null)
        {
            return new NotificationFilter(user);
        }
        else
        {
            return f;
        }
    }

    /**
     * Deletes the user's filter from the database.
     * 
     * @param user
     * @return 1 if filter was deleted, 0 if not.
     */
    public static int deleteByUser(User user)
    {
        // Deleting the single loaded bean removes at most one row, which is why the result is
        // either 1 or 0.
        NotificationFilter notificationFilter = DB.find(NotificationFilter.class).where().eq("user", user).findOne();

        if (notificationFilter != null)
        {
            DB.delete(notificationFilter);
            return 1;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Runs a bulk update that sets bank to NULL on every filter referencing the given bank and
     * leaves the filters themselves in place. It returns the updated row count, for example 3 when
     * three filters used that bank.
     */
    public static int deleteByBank(BankSettings bank)
    {
        Update<NotificationFilter> delete = DB.createUpdate(NotificationFilter.class, "UPDATE NotificationFilter SET bank=NULL WHERE bank=:bank");
        // The parameter is bound to the bank's id value, not to the BankSettings object itself.
        delete.setParameter("bank", bank.getBankId());
        return delete.execute();
    }

    /**
     * Used by getFilter to create an unsaved filter bound to the user.
     */
    private NotificationFilter(User user)
    {
        super(user);
    }

    /**
     * A filter counts as empty only when no date criteria are set and both bank and order type are
     * null; notificationActive plays no part.
     */
    public final boolean isEmpty()
    {
        return this.isDateFilterEmpty() && this.getBank() == null && this.getOrderType() == null;
    }

    /**
     * Clears the date, bank and order-type criteria and then saves at once, so the cleared state
     * is written to the database. notificationActive is left unchanged.
     */
    public final void reset()
    {
        this.resetDateFilter();
        this.setBank(null);
        this.resetOrderTypeFilter();
        this.save();
    }

    /**
     * Held at property index 9 and ignored by both isEmpty and reset.
     */
    private boolean notificationActive;

    public boolean isNotificationActive()
    {
        return _ebean_get_notificationActive();
    }

    public void setNotificationActive(boolean notificationActive)
    {
        _ebean_set_notificationActive(notificationActive);
    }


    /**
     * Starts from the date criteria applied to the property fetched. Bank and order-type
     * expressions are added through FilterExpressions.addExpression only when the superclass
     * returns a non-null expression for them.
     */
    public Expression getExpression()
    {
        Expression toReturn = this.getDateExpression("fetched");

        Expression bankExpression = this.getBankExpression("bank");

        if (bankExpression != null)
        {
            toReturn = FilterExpressions.addExpression(toReturn, bankExpression);
        }

        // Order-type criteria are matched against both the orderType and fileType properties.
        Expression orderTypeExpression = this.getOrderTypeExpression("orderType", "fileType");

        if (orderTypeExpression != null)
        {
            toReturn = FilterExpressions.addExpression(toReturn, orderTypeExpression);
        }

        return toReturn;
    }

    /**
     * Public no-argument constructor that _ebean_newInstance uses to create blank instances.
     */
    public NotificationFilter()
    {
    }

    /**
     * Positions 0 to 8 must match the indices the superclass uses for its properties, and position
     * 9 must match the literal 9 used for notificationActive.
     */
    public static String[] _ebean_props = {
        "id",
        "user",
        "fromDate",
        "toDate",
        "dateComparator",
        "orderType",
        "orderTypeComparator",
        "bank",
        "bankComparator",
        "notificationActive",
    };

    @Override
    public String[] _ebean_getPropertyNames()
    {
        return _ebean_props;
    }

    @Override
    public String _ebean_getPropertyName(int pos)
    {
        return _ebean_props[pos];
    }

    protected boolean _ebean_get_notificationActive()
    {
        // 9 is the position of notificationActive in _ebean_props.
        _ebean_intercept.preGetter(9);

        return notificationActive;
    }

    protected void _ebean_set_notificationActive(boolean newValue)
    {
        // Reading the old value through the intercepting getter lets the intercept compare it with
        // the new boolean before the field changes.
        _ebean_intercept.preSetter(true, 9, _ebean_get_notificationActive(), newValue);

        notificationActive = newValue;
    }

    protected boolean _ebean_getni_notificationActive()
    {
        return notificationActive;
    }

    protected void _ebean_setni_notificationActive(boolean _newValue)
    {
        notificationActive = _newValue;
        _ebean_intercept.setLoadedProperty(9);
    }

    /**
     * Raw reads for indices 0 to 8 go through the superclass's non-intercepting getters, while
     * index 9 returns the field boxed as a Boolean.
     */
    @Override
    public Object _ebean_getField(int index)
    {
        switch(index) {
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
                return notificationActive;
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    @Override
    public Object _ebean_getFieldIntercept(int index)
    {
        switch(index) {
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
                return _ebean_get_notificationActive();
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    /**
     * Each value is cast to its property type. For index 9 the Boolean is unboxed into the
     * primitive field, so it must not be null.
     */
    @Override
    public void _ebean_setField(int index, Object o)
    {
        switch(index) {
            case 0:
                _ebean_setni_id((Integer)o);
                return;
            case 1:
                _ebean_setni_user((User)o);
                return;
            case 2:
                _ebean_setni_fromDate((Date)o);
                return;
            case 3:
                _ebean_setni_toDate((Date)o);
                return;
            case 4:
                _ebean_setni_dateComparator((FilterComparator.Date)o);
                return;
            case 5:
                _ebean_setni_orderType((String)o);
                return;
            case 6:
                _ebean_setni_orderTypeComparator((FilterComparator.Text)o);
                return;
            case 7:
                _ebean_setni_bank((BankSettings)o);
                return;
            case 8:
                _ebean_setni_bankComparator((FilterComparator.Bank)o);
                return;
            case 9:
                _ebean_setni_notificationActive((Boolean)o);
                return;
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    /**
     * Uses the same dispatch as _ebean_setField but through the intercepting setters, so the
     * changes are tracked.
     */
    @Override
    public void _ebean_setFieldIntercept(int index, Object o)
    {
        switch(index) {
            case 0:
                _ebean_set_id((Integer)o);
                return;
            case 1:
                _ebean_set_user((User)o);
                return;
            case 2:
                _ebean_set_fromDate((Date)o);
                return;
            case 3:
                _ebean_set_toDate((Date)o);
                return;
            case 4:
                _ebean_set_dateComparator((FilterComparator.Date)o);
                return;
            case 5:
                _ebean_set_orderType((String)o);
                return;
            case 6:
                _ebean_set_orderTypeComparator((FilterComparator.Text)o);
                return;
            case 7:
                _ebean_set_bank((BankSettings)o);
                return;
            case 8:
                _ebean_set_bankComparator((FilterComparator.Bank)o);
                return;
            case 9:
                _ebean_set_notificationActive((Boolean)o);
                return;
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    @Override
    public void _ebean_setEmbeddedLoaded() {
    }

    @Override
    public boolean _ebean_isEmbeddedNewOrDirty() {
      return false;
    }

    @Override
    public Object _ebean_newInstance()
    {
        return new NotificationFilter();
    }
}
