/*
 * Holds one user's stored filter for export files: a date range on the last-update time, an
 * automatic export id, and a file-name text match with its comparator. getFilter loads the user's
 * stored row or builds a new one, and deleteByUser removes it. getExpression combines whichever
 * parts are set into one Ebean expression.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;
import de.garvovio.banking.database.api.FilterExpressions;

import io.ebean.Expr;
import io.ebean.Expression;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table( name = "exportfile_filter" )
public class ExportFileFilter extends BaseFilter {
	
	private static final long serialVersionUID = 1L;

	/**
	 * Returns the stored filter for the user, or a new instance with CONTAINS as the comparator
	 * when none is found; that new instance is not saved here.
	 */
	public static ExportFileFilter getFilter( final User user ) {
		ExportFileFilter f = DB.find( ExportFileFilter.class ).where().eq( "user", user ).findOne();
		
		if ( f == null )
			return new ExportFileFilter( user );
		else
			return f;
	}

	/**
	 * Returns how many rows were deleted: 1 when the user has a stored filter, otherwise 0.
	 */
	public static int deleteByUser(User user) {
		ExportFileFilter exportFileFilter = DB.find( ExportFileFilter.class ).where().eq( "user", user ).findOne();
		
		if ( exportFileFilter != null ) {
			DB.delete( exportFileFilter );
			return 1;
		} else {
			return 0;
		}
	}
	
	private boolean exportFileActive;
	
	@Column
	private Integer automaticExportId;
	
	private String fileName;

	@Column( name = "file_name_comp", nullable = false ) 
	private FilterComparator.Text fileNameComparator;
	
	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		// Blank input is stored as null, so isEmpty treats an empty string as no file-name filter.
		if ( fileName == null || fileName.length() == 0 ) {
			this.fileName = null;
		} else {
			this.fileName = fileName;
		}
	}
	
	public FilterComparator.Text getFileNameComparator() {
		return fileNameComparator;
	}
	
	public void setFileNameComparator(int fileNameComparator) {
		// Maps an ordinal onto FilterComparator.Text. An index such as -1 or values().length
		// clears the comparator to null instead of throwing.
		if ( fileNameComparator >= 0 && fileNameComparator < FilterComparator.Text.values().length ) {
			setFileNameComparator( FilterComparator.Text.values()[fileNameComparator] );
		} else {
			setFileNameComparator( null );
		}
	}
	
	public void setFileNameComparator( FilterComparator.Text comparator ) {
		this.fileNameComparator = comparator;
	}
	
	public Integer getAutomaticExportId() {
		return automaticExportId;
	}

	public void setAutomaticExportId(Integer automaticExportId) {
		this.automaticExportId = automaticExportId;
	}

	private ExportFileFilter( final User user ) {
		super( user );
		// Per-user filters start with CONTAINS, while the public no-arg constructor leaves the
		// comparator null.
		fileNameComparator = FilterComparator.Text.CONTAINS;
	}

	public final boolean isEmpty() {
		// An export id of null, 0 or less counts as unset, which matches the > 0 check in
		// getExpression.
		return this.isDateFilterEmpty() && (getAutomaticExportId() == null || getAutomaticExportId() < 1) && getFileName() == null;
	}

	public boolean isExportFileActive() {
		return exportFileActive;
	}

	public void setExportFileActive(boolean exportFileActive) {
		this.exportFileActive = exportFileActive;
	}
	
	public Expression getExpression() {
			
		// Starts from the date condition on lastUpdate; each further part that is set is merged in
		// through addExpression.
		Expression toReturn = getDateExpression( "lastUpdate" );
		
		// add automatic export filter
		if ( getAutomaticExportId() != null && getAutomaticExportId() > 0 ) {
			toReturn = FilterExpressions.addExpression( toReturn, Expr.eq( "exports.id", getAutomaticExportId() ) );
		}
		
		// add filename filter
		final Expression fileNameExpression = FilterExpressions.getTextExpression( getFileName(), getFileNameComparator(), "workspaceFile.path" );
		
		// A null result means getTextExpression produced no file-name condition, so nothing is
		// added.
		if ( fileNameExpression != null ) {
			toReturn = FilterExpressions.addExpression( toReturn, fileNameExpression );
		}
		
		return toReturn;
		
	}

	public ExportFileFilter() {
		super();
	}

}
