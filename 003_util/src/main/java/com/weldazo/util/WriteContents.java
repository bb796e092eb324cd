/*
 * Builds text reports whose rows are caret-separated fields, either in the file Report.sys in the
 * working directory or as a returned string. writeFiles stores a ready-made body under a name and
 * a header line, and readFiles returns the file's text. writeReport and writeStudentReport fill
 * the body from the query they are given. StudentReport instead extends a query with an IN list
 * and returns the rows as a string. Each database method opens its own DBCon connection.
 */
package com.weldazo.util;

import DBConnection.DBCon;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileReader;
import java.io.FileWriter;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;

public class WriteContents {
	public String fileFline = "";
	/**
	 * FileWriter truncates Report.sys, so each call replaces any earlier report; exceptions are
	 * caught here and not passed to the caller.
	 */
	public static void writeFiles( String pfline, String prepName, String prepHeader){
		try{
			String filename = "Report.sys";
			String fline = "";
			FileWriter fw = new FileWriter(filename);
			BufferedWriter bw = new BufferedWriter(fw);			
			fline += prepName + "\n";			
			fline += prepHeader + "\n";			
			fline += pfline + "\n";
			bw.write(fline);
			bw.close();
			fw.close();
		}catch(Exception e){
		}
	}	
	
	/**
	 * Every line read gets a trailing newline, so a file holding lines a and b yields "a\nb\n"; if
	 * the file cannot be opened, the empty string is returned.
	 */
	public static String readFiles(String fname){
		String fline = "";
		try{
			String filename = "Report.sys";
			String s = "";			
			FileReader fr = new FileReader(filename);
			BufferedReader br = new BufferedReader(fr);
			fline = "";
			while((s=br.readLine())!=null){
				fline += s + "\n";
			}
			br.close();
			fr.close();			
		}catch(Exception e){}
		return fline;
	}
	
	public static void writeReport(String psql, String pfdate, String ptdate, String prepName, String prepHeader){
		Connection co = null;
		Statement st = null;
		FileWriter fw = null;
		try{
			String fline = "";
			int rcount = 0;			
			DBCon con = new DBCon();			
			co = con.getConnection();
			st = co.createStatement();
			String filename = "Report.sys";
			// The file is emptied as soon as it is opened, so a failing query leaves Report.sys
			// empty.
			fw = new FileWriter(filename);
			BufferedWriter bw = new BufferedWriter(fw);				
			fline += prepName + "\n";
			fline += prepHeader + "\n";
			ResultSet rs = st.executeQuery(psql);
			// Each row needs at least eight columns; the row A..H becomes "  A^  B^ ... ^  H^\n",
			// and a null column prints as "null".
			while(rs.next()){
				fline += "  " + rs.getString(1) + "^";
				fline += "  " + rs.getString(2) + "^";
				fline += "  " + rs.getString(3) + "^";
				fline += "  " + rs.getString(4) + "^";
				fline += "  " + rs.getString(5) + "^";				
				fline += "  " + rs.getString(6) + "^";
				fline += "  " + rs.getString(7) + "^";
				fline += "  " + rs.getString(8) + "^\n";
				rcount = rcount + 1;
			}
			// With no rows, a single placeholder line follows the header.
			if (rcount < 1 ){
				fline += "Record not found...^\n";
			}
			bw.write(fline);
			bw.close();
			rs.close();
			co.close();
		}catch(Exception e){
			System.out.println("ERROR IN REPORT :"+e.getMessage());
		}finally{
			// These closes repeat the ones above so that resources are also released on the error
			// path.
			try{ if(fw != null) fw.close(); }catch(Exception e){}
			try{ if(st != null) st.close(); }catch(Exception e){}
			try{ if(co != null) co.close(); }catch(Exception e){}
		}
	}
		
	/**
	 * Works like writeReport but reads ten columns per row.
	 */
	public static void writeStudentReport(String psql, String pfdate, String ptdate, String prepName, String prepHeader){
		Connection co = null;
		Statement st = null;
		FileWriter fw = null;
		try{
			String fline = "";
			int rcount = 0;			
			DBCon con = new DBCon();			
			co = con.getConnection();
			st = co.createStatement();
			String filename = "Report.sys";
			fw = new FileWriter(filename);
			BufferedWriter bw = new BufferedWriter(fw);			
			fline += prepName + "\n";
			fline += prepHeader + "\n";
			ResultSet rs = st.executeQuery(psql);
			while(rs.next()){
				fline += "  " + rs.getString(1) + "^";
				fline += "  " + rs.getString(2) + "^";
				fline += "  " + rs.getString(3) + "^";
				fline += "  " + rs.getString(4) + "^";
				fline += "  " + rs.getString(5) + "^";				
				fline += "  " + rs.getString(6) + "^";
				fline += "  " + rs.getString(7) + "^";
				fline += "  " + rs.getString(8) + "^";
				fline += "  " + rs.getString(9) + "^";
				fline += "  " + rs.getString(10) + "^\n";
				rcount = rcount + 1;
			}
			if (rcount < 1 ){
				fline += "Record not found...^\n";
			}
			bw.write(fline);
			bw.close();
			rs.close();
			co.close();
		}catch(Exception e){
			System.out.println("ERROR IN STUDENT REPORT :"+e.getMessage());
		}finally{
			try{ if(fw != null) fw.close(); }catch(Exception e){}
			try{ if(st != null) st.close(); }catch(Exception e){}
			try{ if(co != null) co.close(); }catch(Exception e){}
		}
	}
	
	public static String StudentReport(String psql, String idColl , int searchType){
		String fline = "";
		try{
			Connection co = null;
			String sql = psql;
			DBCon con = new DBCon();			
			co = con.getConnection();
			Statement st = co.createStatement();
			int count = 0;
			// searchType 1 filters by CHR_ROLLNO and reads ten columns; any other value filters by
			// CHR_EMPID and reads eight.
			if(searchType == 1){
				// psql must already contain a WHERE clause, and idColl is inserted as written, so
				// it must be valid SQL list text, e.g. '101','102'.
				sql += " AND A.CHR_ROLLNO in ("+idColl+")";
				System.out.println("SQL "+sql);
				ResultSet rs = st.executeQuery(sql);
				while(rs.next()){
					fline += "  " + rs.getString(1) + "^";
					fline += "  " + rs.getString(2) + "^";
					fline += "  " + rs.getString(3) + "^";
					fline += "  " + rs.getString(4) + "^";
					fline += "  " + rs.getString(5) + "^";				
					fline += "  " + rs.getString(6) + "^";
					fline += "  " + rs.getString(7) + "^";
					fline += "  " + rs.getString(8) + "^";
					fline += "  " + rs.getString(9) + "^";
					fline += "  " + rs.getString(10) + "^\n";
					count = count + 1;
				}
				rs.close();
				// No name or header line is added here; the rows end with one extra blank line.
				fline += "\n";
			}else{
				sql += " AND A.CHR_EMPID in (" + idColl + ")";
				System.out.println("SQL : " + sql );
				ResultSet rs = st.executeQuery(sql);
				while(rs.next()){
					fline += "  " + rs.getString(1) + "^";
					fline += "  " + rs.getString(2) + "^";
					fline += "  " + rs.getString(3) + "^";
					fline += "  " + rs.getString(4) + "^";
					fline += "  " + rs.getString(5) + "^";				
					fline += "  " + rs.getString(6) + "^";
					fline += "  " + rs.getString(7) + "^";
					fline += "  " + rs.getString(8) + "^\n";
					count = count + 1;
				}
				rs.close();
				fline += "\n";
			}
			// The placeholder comes after that blank line.
			if(count < 1){
				fline += "Record not found...^\n";
			}
			co.close();
		}catch(Exception e){
			System.out.println("ERROR IN STUDENT IN OUT :"+e.getMessage());
		}
		// After an exception, the rows gathered so far are returned, possibly the empty string.
		return fline;
	}
}
