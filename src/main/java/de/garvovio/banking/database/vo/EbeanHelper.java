/*
 * Splits long id lists into chunks of at most MAX_SIZE, running one SQL statement or one delete
 * call per chunk. For an update, the summed change counts are returned.
 */
package de.garvovio.banking.database.vo;

import de.garvovio.banking.database.api.DB;

import java.util.List;

public class EbeanHelper {
	
	public static final int MAX_SIZE = 900;
	
	public static int executeUpdateWithList(String sqlUpdate, List<? extends Number> ids) {
		int totalChanged = 0;
		
		int pos = 0;
		int size = ids.size();
		
		// sqlUpdate must contain a '?', otherwise substring(0, -1) throws. Only the first '?' is
		// replaced by the comma-separated ids.
		String head = sqlUpdate.substring(0, sqlUpdate.indexOf('?'));
		String tail = sqlUpdate.substring(sqlUpdate.indexOf('?') + 1);
		
		// With 2000 ids, this runs three statements with 900, 900 and 200 ids. An empty list still
		// runs once, with nothing between head and tail.
		do {
			StringBuilder sql = new StringBuilder(head);
			boolean first = true;
			
			for(Number id : ids.subList(pos, Math.min(pos + MAX_SIZE, size))) {
				if(first) {
					first = false;
				} else {
					sql.append(",");
				}
				sql.append(id.toString());
			}
			
			sql.append(tail);
			totalChanged += DB.sqlUpdate(sql.toString()).execute();
			
			pos += MAX_SIZE;
		} while(pos < size);
		
		return totalChanged;
	}
	
	public static void deleteById(Class<?> clazz, List<?> idsToDelete) {
		int pos = 0;
		int size = idsToDelete.size();
		
		do {
			// Each call gets a subList view of at most 900 ids; an empty list still makes one
			// call.
			DB.deleteAll(clazz, idsToDelete.subList(pos, Math.min(pos + MAX_SIZE, size)));
			pos += MAX_SIZE;
		} while(pos < size);
	}
	
	public static void deleteByObject(List<?> objects) {
		int pos = 0;
		int size = objects.size();
		
		do {
			DB.deleteAll(objects.subList(pos, Math.min(pos + MAX_SIZE, size)));
			pos += MAX_SIZE;
		} while(pos < size);
	}
}
