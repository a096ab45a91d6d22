/*
 * Static entry point for Ebean database calls. find, find by id and sqlQuery go to the database
 * registered as "readonly" when USE_READONLY_DB is on and no transaction is bound to the current
 * thread. Otherwise they go to the default database. Every other method passes straight through to
 * io.ebean.DB, so writes, deletes and transaction control always use the default database. The
 * package-private flag is set by the DatabaseConnection constructor, so that constructor must run
 * before reads can be routed to the readonly database.
 */
package de.garvovio.banking.database.api;

import io.ebean.Database;
import io.ebean.Query;
import io.ebean.SqlQuery;
import io.ebean.SqlUpdate;
import io.ebean.Transaction;
import io.ebean.TxScope;
import io.ebean.Update;
import io.ebean.UpdateQuery;

import java.util.Collection;

public class DB {

	//if false, the readonly connection will not be used
	static boolean USE_READONLY_DB = false;


	//
	//use readonly connection here
	//
	public static <T> Query<T> find(Class<T> beanType) {
		// Inside an open transaction the read stays on the default database, so it runs in that
		// transaction and sees its uncommitted changes. The readonly database is looked up by name
		// on each call, so it only has to be registered, not stored.
		if (USE_READONLY_DB && io.ebean.DB.currentTransaction() == null) {
			return io.ebean.DB.byName("readonly").find(beanType);
		} else {
			return io.ebean.DB.find(beanType);
		}
	}

	//
	//use readonly connection here
	//
	public static <T> T find(Class<T> beanType, Object id) {
		// The same routing applies to lookups by id. The id must match the bean's id type.
		if (USE_READONLY_DB && io.ebean.DB.currentTransaction() == null) {
			return io.ebean.DB.byName("readonly").find(beanType, id);
		} else {
			return io.ebean.DB.find(beanType, id);
		}
	}

	//
	//use readonly connection here
	//
	public static SqlQuery sqlQuery(String sql) {
		// The target database is fixed when the query is created. A query built outside a
		// transaction still runs against the readonly database even if it is executed later inside
		// one.
		if (USE_READONLY_DB && io.ebean.DB.currentTransaction() == null) {
			return io.ebean.DB.byName("readonly").sqlQuery(sql);
		} else {
			return io.ebean.DB.sqlQuery(sql);
		}
	}

	//
	// all the following methods will use the read-write-connection
	//

	/** @see io.ebean.DB#createUpdate(Class, String) */
	public static <T> Update<T> createUpdate(Class<T> beanType, String ormUpdate) {
		return io.ebean.DB.createUpdate(beanType, ormUpdate);
	}

	/** @see io.ebean.DB#delete(Object) */
	public static boolean delete(Object bean) {
		return io.ebean.DB.delete(bean);
	}

	/** @see io.ebean.DB#deletePermanent(Object) */
	public static boolean deletePermanent(Object bean) {
		return io.ebean.DB.deletePermanent(bean);
	}

	/** @see io.ebean.DB#deleteAll(Collection) */
	public static int deleteAll(Collection<?> beans) {
		return io.ebean.DB.deleteAll(beans);
	}

	/** @see io.ebean.DB#deleteAll(Class, Collection) */
	public static int deleteAll(Class<?> beanType, Collection<?> ids) {
		return io.ebean.DB.deleteAll(beanType, ids);
	}

	/** @see io.ebean.DB#delete(Class, Object) */
	public static int delete(Class<?> beanType, Object id) {
		return io.ebean.DB.delete(beanType, id);
	}

	/** @see io.ebean.DB#sqlUpdate(String) */
	public static SqlUpdate sqlUpdate(String sql) {
		return io.ebean.DB.sqlUpdate(sql);
	}

	/** @see io.ebean.DB#insert(Object) */
	public static void insert(Object bean) {
		io.ebean.DB.insert(bean);
	}

	/** @see io.ebean.DB#save(Object) */
	public static void save(Object bean) {
		io.ebean.DB.save(bean);
	}

	/** @see io.ebean.DB#saveAll(Object...) */
	public static void saveAll(Object... beans) {
		io.ebean.DB.saveAll(beans);
	}

	/** @see io.ebean.DB#saveAll(Collection) */
	public static void saveAll(Collection<?> beans) {
		io.ebean.DB.saveAll(beans);
	}

	/** @see io.ebean.DB#update(Object) */
	public static void update(Object bean) {
		io.ebean.DB.update(bean);
	}

	/**
	 * @see io.ebean.DB#update(Class)
	 */
	public static <T> UpdateQuery<T> update(Class<T> beanType) {
		return io.ebean.DB.update(beanType);
	}

	/** @see io.ebean.DB#refresh(Object) */
	public static void refresh(Object bean) {
		io.ebean.DB.refresh(bean);
	}

	/**
	 * @see io.ebean.DB#currentTransaction()
	 */
	public static Transaction currentTransaction() {
		return io.ebean.DB.currentTransaction();
	}

	/**
	 * @see io.ebean.DB#beginTransaction()
	 */
	public static Transaction beginTransaction() {
		// Ebean binds the new transaction to the current thread, so until it ends, find and
		// sqlQuery in this class route to the default database even when the readonly flag is on.
		return io.ebean.DB.beginTransaction();
	}

	/**
	 * @see io.ebean.DB#commitTransaction()
	 */
	public static void commitTransaction() {
		io.ebean.DB.commitTransaction();
	}

	/**
	 * @see io.ebean.DB#endTransaction()
	 */
	public static void endTransaction() {
		// In Ebean this ends the thread's transaction and rolls back if commitTransaction was not
		// called first. It restores readonly routing for later reads.
		io.ebean.DB.endTransaction();
	}

	/**
	 * @see io.ebean.DB#execute(TxScope, Runnable)
	 */
	public static void execute(TxScope scope, Runnable r) {
		// While r runs inside the scope, currentTransaction is non-null, so the find methods above
		// use the default database.
		io.ebean.DB.execute(scope, r);
	}

	/**
	 * @see io.ebean.DB#byName(String)
	 */
	public static Database byName(String name) {
		// Passing "readonly" returns the readonly database directly and ignores the
		// USE_READONLY_DB flag.
		return io.ebean.DB.byName(name);
	}

	/**
	 * @see io.ebean.DB#getDefault()
	 */
	public static Database getDefault() {
		return io.ebean.DB.getDefault();
	}
}
