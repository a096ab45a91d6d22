/*
 * Records that a given user has completed a given login message, as a row linking one LoginMessage
 * to one User. Both references are mandatory, and the unique constraint allows each pair only
 * once. Public accessors pass through intercepting methods that report reads and writes to the
 * EntityBeanIntercept. The index-based _ebean_ methods address the two properties by their
 * positions, 0 and 1, in _ebean_props.
 */
package de.garvovio.banking.database.vo;

import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;

import javax.persistence.Entity;
import javax.persistence.ManyToOne;
import javax.persistence.UniqueConstraint;

/**
 * Saves if a message was done by a specific user.
 * */
@Entity
@UniqueConstraint(columnNames = {"login_message_id", "user_id"})
public class LoginMessageDone implements EntityBean
{
    @ManyToOne(optional = false)
    private LoginMessage loginMessage;

    @ManyToOne(optional = false)
    private User         user;

    public LoginMessage getLoginMessage()
    {
        return _ebean_get_loginMessage();
    }

    public void setLoginMessage(LoginMessage loginMessage)
    {
        _ebean_set_loginMessage(loginMessage);
    }

    public User getUser()
    {
        return _ebean_get_user();
    }

    public void setUser(User user)
    {
        _ebean_set_user(user);
    }

    // The index order here, loginMessage at 0 and user at 1, must agree with the numeric indices
    // in the accessors and switches below.
    public static String[] _ebean_props = {
        "loginMessage",
        "user",
    };

    protected EntityBeanIntercept _ebean_intercept = new EntityBeanIntercept(this);

    protected transient Object _ebean_identity;

    public String[] _ebean_getPropertyNames()
    {
        return _ebean_props;
    }

    public String _ebean_getPropertyName(int pos)
    {
        return _ebean_props[pos];
    }

    @Override
    public EntityBeanIntercept _ebean_getIntercept()
    {
        return _ebean_intercept;
    }

    // Creates the intercept on demand if the field is null, whereas _ebean_getIntercept returns
    // the field unchanged.
    public EntityBeanIntercept _ebean_intercept()
    {
        if (_ebean_intercept == null) {
            _ebean_intercept = new EntityBeanIntercept(this);
        }
        return _ebean_intercept;
    }


    protected LoginMessage _ebean_get_loginMessage()
    {
        _ebean_intercept.preGetter(0);

        return loginMessage;

    }

    protected void _ebean_set_loginMessage(LoginMessage newValue)
    {
        // Reads the current value through the intercepting getter first, so the intercept sees the
        // previous value, possibly after loading it, when it records the change at index 0.
        _ebean_intercept.preSetter(true, 0, _ebean_get_loginMessage(), newValue);

        loginMessage = newValue;

    }

    protected LoginMessage _ebean_getni_loginMessage()
    {

        return loginMessage;

    }

    protected void _ebean_setni_loginMessage(LoginMessage _newValue)
    {

        loginMessage = _newValue;
        // Flags index 0 as loaded; no change is recorded because preSetter is skipped.
        _ebean_intercept.setLoadedProperty(0);

    }


    protected User _ebean_get_user()
    {
        _ebean_intercept.preGetter(1);

        return user;

    }

    protected void _ebean_set_user(User newValue)
    {
        // Follows the same pattern as loginMessage, using index 1.
        _ebean_intercept.preSetter(true, 1, _ebean_get_user(), newValue);

        user = newValue;

    }

    protected User _ebean_getni_user()
    {

        return user;

    }

    protected void _ebean_setni_user(User _newValue)
    {

        user = _newValue;
        _ebean_intercept.setLoadedProperty(1);

    }


    // Reads fields directly without triggering a load; indices other than 0 and 1 throw a
    // RuntimeException naming the index.
    public Object _ebean_getField(int index)
    {
        switch(index) {
            case 0:
                return loginMessage;
            case 1:
                return user;
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    public Object _ebean_getFieldIntercept(int index)
    {
        switch(index) {
            case 0:
                return _ebean_get_loginMessage();
            case 1:
                return _ebean_get_user();
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    // Sets fields without change tracking; a value of the wrong class fails with a
    // ClassCastException at the cast.
    public void _ebean_setField(int index, Object o)
    {
        switch(index) {
            case 0:
                _ebean_setni_loginMessage((LoginMessage)o);
                return;
            case 1:
                _ebean_setni_user((User)o);
                return;
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    // Uses the tracked setters, so each assignment is reported to the intercept.
    public void _ebean_setFieldIntercept(int index, Object o)
    {
        switch(index) {
            case 0:
                _ebean_set_loginMessage((LoginMessage)o);
                return;
            case 1:
                _ebean_set_user((User)o);
                return;
        default:
            throw new RuntimeException("Invalid index "+index);
        }
    }

    public void _ebean_setEmbeddedLoaded() {
    }

    public boolean _ebean_isEmbeddedNewOrDirty() {
      return false;
    }

    // Returns a new empty instance through the implicit no-argument constructor.
    public Object _ebean_newInstance()
    {
        return new LoginMessageDone();
    }

}
