/*
 * Gives entry types that extend it a shared versioning scheme. save and delete decide which rows
 * are CURRENT, PROPOSAL or HISTORIC; subclasses supply confirm, discard and the lookups of the
 * original and historic rows. Every property is read and written through _ebean_get_ and
 * _ebean_set_ accessors, which report loads and changes to the EntityBeanIntercept. The
 * _ebean_getni_ and _ebean_setni_ pairs bypass change tracking. copy duplicates a bean property by
 * property so that save can insert a HISTORIC or PROPOSAL row next to the live one.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import io.ebean.Transaction;
import io.ebean.bean.EntityBean;
import io.ebean.bean.EntityBeanIntercept;

import java.sql.Timestamp;
import java.util.Date;

import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.MappedSuperclass;

/**
 * Base of the entries whose changes are kept as history. All versions of one entry share the
 * businessId, which is the id of its CURRENT row. A change stores the old state as a HISTORIC
 * row; with four eyes, a change waits as a PROPOSAL row until another user confirms it.
 *
 * Written in enhanced form (property indices 0 to 9), because the enhanced subclasses call these
 * accessors directly.
 */
@MappedSuperclass
public abstract class HistoryLog implements EntityBean {

	private static final long serialVersionUID = 1L;

	/**
	 * Entries created before this date have no recorded history.
	 */
	public static final Date MIGRATION_DATE = Timestamp.valueOf("2000-01-01 00:00:00");

	/**
	 * Stored as ordinal: PROPOSAL 0, CURRENT 1, HISTORIC 2.
	 */
	public enum Version {
		PROPOSAL, CURRENT, HISTORIC
	}

	/**
	 * Tracks loaded and changed properties. Being transient, it is null after deserialization,
	 * which _ebean_intercept() repairs.
	 */
	protected transient EntityBeanIntercept _ebean_intercept = new EntityBeanIntercept(this);

	@Id
	private Integer id;

	/**
	 * Null on a new PROPOSAL, which save gives no group.
	 */
	protected Integer businessId;

	@ManyToOne
	private User createdUser;

	private Date created;

	@ManyToOne
	private User confirmedUser;

	private Date confirmed;

	private Version version;

	/**
	 * Cleared on every copied row and on delete, so a lock never moves to another row.
	 */
	@ManyToOne
	private User lockingUser;

	private boolean deleted;

	/**
	 * save reads it to choose the proposal path and resets it to false whenever it saves this row
	 * itself.
	 */
	private boolean hasFourEyesChange;

	public abstract void confirm(User user, Integer id, Integer businessId);

	public abstract void discard(User user, Integer id, Integer businessId);

	public abstract HistoryLog findOriginalEntry();

	public abstract HistoryLog findHistoricEntry();

	/**
	 * Saves this entry as user. A new entry becomes CURRENT, or a PROPOSAL with four eyes. A
	 * change to a CURRENT entry keeps the old state as a HISTORIC row; with four eyes and a
	 * four-eyes change it is stored as a new PROPOSAL row and the CURRENT row stays as it is.
	 */
	public void save(User user, boolean useFourEyes) {
		// One timestamp for every row this call writes, so created and confirmed agree.
		final Date now = new Timestamp(System.currentTimeMillis());
		// All writes commit together. If anything throws, the transaction closes without commit
		// and rolls them back.
		try (Transaction t = DB.beginTransaction()) {
			if (getId() == null) {
				_ebean_set_createdUser(user);
				_ebean_set_created(now);
				if (useFourEyes) {
					_ebean_set_version(Version.PROPOSAL);
				} else {
					setConfirmedBy(user, now);
				}
				DB.save(this);
				// The first save assigned the id. Without four eyes the row becomes its own group,
				// which needs a second save now that the id is known.
				if (!useFourEyes) {
					_ebean_set_businessId(getId());
					DB.save(this);
				}
			} else {
				// Change to a stored entry: the original is the stored row as found by the
				// subclass.
				final HistoryLog original = findOriginalEntry();
				// Only a CURRENT original gets a HISTORIC copy or leads to a PROPOSAL. With no
				// original, or a PROPOSAL original, this row is saved in place.
				final boolean current = original != null && original._ebean_get_version() == Version.CURRENT;
				// The group is the original's businessId, else the original's id, else this row's
				// id. Example: editing proposal 7, whose original is itself with businessId null,
				// gives group 7.
				final Integer group = original == null ? getId()
						: (original._ebean_get_businessId() != null ? original._ebean_get_businessId() : original.getId());
				// This bean's values go into a new PROPOSAL row of the same group. This bean is
				// not saved, so the CURRENT row keeps its stored values.
				if (useFourEyes && _ebean_get_hasFourEyesChange() && current) {
					final HistoryLog proposal = copy();
					// A null id makes insert create a new row instead of overwriting this one.
					proposal._ebean_set_id(null);
					proposal._ebean_set_businessId(group);
					proposal._ebean_set_version(Version.PROPOSAL);
					proposal._ebean_set_createdUser(user);
					proposal._ebean_set_created(now);
					proposal._ebean_set_confirmedUser(null);
					proposal._ebean_set_confirmed(null);
					proposal._ebean_set_lockingUser(null);
					DB.insert(proposal);
				} else {
					if (current) {
						// The HISTORIC copy is taken from the original, the stored state before
						// this change, not from this bean. It keeps the original's created and
						// confirmed data.
						final HistoryLog historic = original.copy();
						historic._ebean_set_id(null);
						historic._ebean_set_businessId(group);
						historic._ebean_set_version(Version.HISTORIC);
						historic._ebean_set_lockingUser(null);
						DB.insert(historic);
						// This row now records the user and time of the change as its creation.
						_ebean_set_createdUser(user);
						_ebean_set_created(now);
					}
					_ebean_set_businessId(group);
					// A PROPOSAL edited under four eyes stays an unconfirmed PROPOSAL. Any other
					// version, HISTORIC included, becomes CURRENT, confirmed by user at now.
					if (_ebean_get_version() != Version.PROPOSAL || !useFourEyes) {
						setConfirmedBy(user, now);
					}
					_ebean_set_hasFourEyesChange(false);
					DB.save(this);
				}
			}
			t.commit();
		}
	}

	/**
	 * Deletes the entry as user: it stays as a deleted HISTORIC row, so its history remains.
	 */
	public void delete(User user) {
		// An entry that was never saved has no rows, so nothing happens.
		if (getId() == null) {
			return;
		}
		// The row is kept, turned HISTORIC and marked deleted, with the deleting user and time
		// recorded as its confirmation.
		_ebean_set_version(Version.HISTORIC);
		_ebean_set_deleted(true);
		_ebean_set_confirmedUser(user);
		_ebean_set_confirmed(new Timestamp(System.currentTimeMillis()));
		_ebean_set_lockingUser(null);
		DB.save(this);
	}

	/**
	 * Used for new entries without four eyes and for changes that are applied directly.
	 */
	private void setConfirmedBy(User user, Date now) {
		_ebean_set_version(Version.CURRENT);
		_ebean_set_confirmedUser(user);
		_ebean_set_confirmed(now);
	}

	/**
	 * A new, unsaved bean with every property of this one (lazy properties are loaded first).
	 */
	private HistoryLog copy() {
		// The copy is a fresh bean made by _ebean_newInstance.
		final EntityBean copy = (EntityBean) _ebean_newInstance();
		// The loop covers every property index the bean reports, from 0 upward.
		final int count = _ebean_getPropertyNames().length;
		for (int i = 0; i < count; i++) {
			copy._ebean_setFieldIntercept(i, _ebean_getFieldIntercept(i));
		}
		return (HistoryLog) copy;
	}

	public Integer getId() {
		return _ebean_get_id();
	}

	public Integer getBusinessId() {
		return _ebean_get_businessId();
	}

	public User getCreatedUser() {
		return _ebean_get_createdUser();
	}

	public Date getCreated() {
		return _ebean_get_created();
	}

	public User getConfirmedUser() {
		return _ebean_get_confirmedUser();
	}

	public Date getConfirmed() {
		return _ebean_get_confirmed();
	}

	public Version getVersion() {
		return _ebean_get_version();
	}

	public User getLockingUser() {
		return _ebean_get_lockingUser();
	}

	public boolean isDeleted() {
		return _ebean_get_deleted();
	}

	public boolean isHasFourEyesChange() {
		return _ebean_get_hasFourEyesChange();
	}

	public void setHasFourEyesChange(boolean hasFourEyesChange) {
		_ebean_set_hasFourEyesChange(hasFourEyesChange);
	}

	@Override
	public EntityBeanIntercept _ebean_getIntercept() {
		return _ebean_intercept;
	}

	@Override
	public EntityBeanIntercept _ebean_intercept() {
		// Recreates the intercept when the transient field is null, for example after
		// deserialization.
		if (_ebean_intercept == null) {
			_ebean_intercept = new EntityBeanIntercept(this);
		}
		return _ebean_intercept;
	}

	/**
	 * Index 0 must match id's position in the property list. preGetter lets the intercept load the
	 * property before it is read.
	 */
	protected Integer _ebean_get_id() {
		_ebean_intercept.preGetter(0);
		return id;
	}

	protected void _ebean_set_id(Integer newValue) {
		// preSetter gets the old and new value before the field changes, so the change is tracked
		// for the next save.
		_ebean_intercept.preSetter(true, 0, _ebean_get_id(), newValue);
		id = newValue;
	}

	/**
	 * These read and write the field without change tracking; the setter only marks the property
	 * as loaded.
	 */
	protected Integer _ebean_getni_id() {
		return id;
	}

	protected void _ebean_setni_id(Integer newValue) {
		id = newValue;
		_ebean_intercept.setLoadedProperty(0);
	}

	protected Integer _ebean_get_businessId() {
		_ebean_intercept.preGetter(1);
		return businessId;
	}

	protected void _ebean_set_businessId(Integer newValue) {
		_ebean_intercept.preSetter(true, 1, _ebean_get_businessId(), newValue);
		businessId = newValue;
	}

	protected Integer _ebean_getni_businessId() {
		return businessId;
	}

	protected void _ebean_setni_businessId(Integer newValue) {
		businessId = newValue;
		_ebean_intercept.setLoadedProperty(1);
	}

	protected User _ebean_get_createdUser() {
		_ebean_intercept.preGetter(2);
		return createdUser;
	}

	protected void _ebean_set_createdUser(User newValue) {
		_ebean_intercept.preSetter(true, 2, _ebean_get_createdUser(), newValue);
		createdUser = newValue;
	}

	protected User _ebean_getni_createdUser() {
		return createdUser;
	}

	protected void _ebean_setni_createdUser(User newValue) {
		createdUser = newValue;
		_ebean_intercept.setLoadedProperty(2);
	}

	protected Date _ebean_get_created() {
		_ebean_intercept.preGetter(3);
		return created;
	}

	protected void _ebean_set_created(Date newValue) {
		_ebean_intercept.preSetter(true, 3, _ebean_get_created(), newValue);
		created = newValue;
	}

	protected Date _ebean_getni_created() {
		return created;
	}

	protected void _ebean_setni_created(Date newValue) {
		created = newValue;
		_ebean_intercept.setLoadedProperty(3);
	}

	protected User _ebean_get_confirmedUser() {
		_ebean_intercept.preGetter(4);
		return confirmedUser;
	}

	protected void _ebean_set_confirmedUser(User newValue) {
		_ebean_intercept.preSetter(true, 4, _ebean_get_confirmedUser(), newValue);
		confirmedUser = newValue;
	}

	protected User _ebean_getni_confirmedUser() {
		return confirmedUser;
	}

	protected void _ebean_setni_confirmedUser(User newValue) {
		confirmedUser = newValue;
		_ebean_intercept.setLoadedProperty(4);
	}

	protected Date _ebean_get_confirmed() {
		_ebean_intercept.preGetter(5);
		return confirmed;
	}

	protected void _ebean_set_confirmed(Date newValue) {
		_ebean_intercept.preSetter(true, 5, _ebean_get_confirmed(), newValue);
		confirmed = newValue;
	}

	protected Date _ebean_getni_confirmed() {
		return confirmed;
	}

	protected void _ebean_setni_confirmed(Date newValue) {
		confirmed = newValue;
		_ebean_intercept.setLoadedProperty(5);
	}

	/**
	 * Index 6; save and delete switch on this value.
	 */
	protected Version _ebean_get_version() {
		_ebean_intercept.preGetter(6);
		return version;
	}

	protected void _ebean_set_version(Version newValue) {
		_ebean_intercept.preSetter(true, 6, _ebean_get_version(), newValue);
		version = newValue;
	}

	protected Version _ebean_getni_version() {
		return version;
	}

	protected void _ebean_setni_version(Version newValue) {
		version = newValue;
		_ebean_intercept.setLoadedProperty(6);
	}

	protected User _ebean_get_lockingUser() {
		_ebean_intercept.preGetter(7);
		return lockingUser;
	}

	protected void _ebean_set_lockingUser(User newValue) {
		_ebean_intercept.preSetter(true, 7, _ebean_get_lockingUser(), newValue);
		lockingUser = newValue;
	}

	protected User _ebean_getni_lockingUser() {
		return lockingUser;
	}

	protected void _ebean_setni_lockingUser(User newValue) {
		lockingUser = newValue;
		_ebean_intercept.setLoadedProperty(7);
	}

	protected boolean _ebean_get_deleted() {
		_ebean_intercept.preGetter(8);
		return deleted;
	}

	protected void _ebean_set_deleted(boolean newValue) {
		_ebean_intercept.preSetter(true, 8, _ebean_get_deleted(), newValue);
		deleted = newValue;
	}

	protected boolean _ebean_getni_deleted() {
		return deleted;
	}

	protected void _ebean_setni_deleted(boolean newValue) {
		deleted = newValue;
		_ebean_intercept.setLoadedProperty(8);
	}

	protected boolean _ebean_get_hasFourEyesChange() {
		_ebean_intercept.preGetter(9);
		return hasFourEyesChange;
	}

	/**
	 * Tracked like any other property, so the reset in save is written with the row.
	 */
	protected void _ebean_set_hasFourEyesChange(boolean newValue) {
		_ebean_intercept.preSetter(true, 9, _ebean_get_hasFourEyesChange(), newValue);
		hasFourEyesChange = newValue;
	}

	protected boolean _ebean_getni_hasFourEyesChange() {
		return hasFourEyesChange;
	}

	protected void _ebean_setni_hasFourEyesChange(boolean newValue) {
		hasFourEyesChange = newValue;
		_ebean_intercept.setLoadedProperty(9);
	}
}
