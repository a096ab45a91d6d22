/*
 * Holds one user's stored filter for fetch records: a date range on the fetch time, a bank, an
 * order type, and a fetcher text match. getFilter and deleteByUser load or remove the user's row.
 * deleteByBank detaches a bank from all filters instead of deleting them. Setters only change the
 * object, whereas reset clears every part and then calls save.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expression;
import io.ebean.Update;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table( name = "fe_filter" )
public class FetchFilter extends BaseFilterWithOrderTypeBank {
	
	private static final long serialVersionUID = 1L;

	public static FetchFilter getFilter( final User user ) {
		FetchFilter f = DB.find( FetchFilter.class ).where().eq( "user", user ).findOne();
		
		if ( f == null )
			return new FetchFilter( user );
		else
			return f;
	}

	public static int deleteByUser(User user) {
		FetchFilter fetchFilter = DB.find(FetchFilter.class).where().eq("user", user).findOne();
		
		if (fetchFilter != null) {
			DB.delete(fetchFilter);
			return 1;
		} else {
			return 0;
		}
	}

	public static int deleteByBank(BankSettings bank) {
		// Despite its name, this is a bulk update that sets bank to NULL in every row referencing
		// the bank. execute returns the number of affected rows, and bank must be non-null for
		// getBankId.
		Update<FetchFilter> delete = DB.createUpdate( FetchFilter.class, "UPDATE FetchFilter SET bank=NULL WHERE bank=:bank" );
		delete.setParameter("bank", bank.getBankId());
		return delete.execute();
	}
	
	private boolean fetchActive;
	
	private String fetcher;

	@Column( name = "fetcher_comp" ) 	
	private FilterComparator.Text fetcherComparator;
	
	private FetchFilter( final User user ) {
		super( user );
		fetcherComparator = FilterComparator.Text.CONTAINS;
	}

	public final boolean isEmpty() {
		// Neither fetchActive nor the comparator affects emptiness; only the date, bank, order
		// type and fetcher text count.
		return this.isDateFilterEmpty() && getBank() == null && getOrderType() == null && getFetcher() == null;
	}
	
	public final void reset() {
		resetDateFilter();
		setBank( null );
		resetOrderTypeFilter();
		setFetcher( null );
		// Reset leaves the comparator null rather than restoring the CONTAINS default set by the
		// user constructor.
		setFetcherComparator( null );
		save();
	}

	public boolean isFetchActive() {
		return fetchActive;
	}

	public void setFetchActive(boolean fetchActive) {
		this.fetchActive = fetchActive;
	}

	public String getFetcher() {
		return fetcher;
	}

	public void setFetcher(String fetcher) {
		if ( fetcher == null || fetcher.length() == 0 ) {
			this.fetcher = null;
		} else {
			this.fetcher = fetcher;
		}
	}

	public FilterComparator.Text getFetcherComparator() {
		return fetcherComparator;
	}

	public void setFetcherComparator(int fetcherComparator) {
		// An out-of-range ordinal, for example -1, sets the comparator to null.
		if ( fetcherComparator >= 0 && fetcherComparator < FilterComparator.Text.values().length ) {
			setFetcherComparator( FilterComparator.Text.values()[fetcherComparator] );
		} else {
			setFetcherComparator( null );
		}
	}
	
	public void setFetcherComparator( FilterComparator.Text comparator ) {
		this.fetcherComparator = comparator;
	}
	
	public Expression getExpression() {
		
		// Begins with the date condition on fetched. Bank, order type and fetcher conditions are
		// added only when their builders return non-null.
		Expression toReturn = getDateExpression( "fetched" );
		
		// add bank filter
		final Expression bankExpression = getBankExpression( "bank" );
		if ( bankExpression != null ) {
			toReturn = FilterExpressions.addExpression( toReturn, bankExpression );
		}
		
		// add ordertype filter
		final Expression orderTypeExpression = getOrderTypeExpression( "orderType", "fileType" );
		if ( orderTypeExpression != null ) {
			toReturn = FilterExpressions.addExpression( toReturn, orderTypeExpression );
		}
	
		// add fetcher filter
		final Expression fetcherExpression = FilterExpressions.getTextExpression( getFetcher(), getFetcherComparator(), "fetcher" );
		
		if ( fetcherExpression != null ) {
			toReturn = FilterExpressions.addExpression( toReturn, fetcherExpression );
		}
		
		return toReturn;
		
	}
	
	public FetchFilter() {
		super();
	}

}
