/*
 * Shared helpers for input checks, trial limits and small text files. EstimateLength and Zero
 * toast the field name followed by a string resource and return true when the value is empty or
 * zero, while Trial caps values per numbered feature. DateFile, DatePrevFile and BeforeDate share
 * a date file in app-private storage, written and parsed with the same "yyyy-MM-dd HH:mm:ss"
 * pattern, so BeforeDate can tell whether the stored date is still in the future. The registration
 * code goes to a second private file through doCreateFile and doReadRegisterCode, while
 * FileExists, deletefile and ReadPoints use the same file name under DEST_DIR on external storage.
 */
package fq.RenGezs;

import android.content.Context;
import android.os.Environment;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public final class Commonality {
	private final String BASE_DIR 					= "/sdcard";
	private final String NEW_DIR 					= "baiiplus";
	private final String NEW_FILE_NAME 				= "divorce.txt";
	private final String DEST_DIR 					= (BASE_DIR + File.separator + NEW_DIR);
	private final String DEST_FILE_NAME				= (DEST_DIR + File.separator + NEW_FILE_NAME);//保存积分的文件路径
	private final String DATE_FILE_NAME 			= "divorceDate.txt";
	private final String DEST_DATE_FILE_NAME 		= (DEST_DIR + File.separator + DATE_FILE_NAME);

	/**
	 * 判断字符串的长度！！！！！
	 * @param act			传入的上下文
	 * @param Str			判断的字符串
	 * @param TextName		控件的名字
	 * @return
	 */
	public Boolean EstimateLength(Context act, String Str, String TextName){
		// Str must not be null; only a zero length counts as empty, so a string of spaces passes.
		if(Str.length()==0){
			String	Prompt	=	act.getString(R.string.Prompt);
			Prompt	=	TextName+Prompt;
			Toast.makeText(act, Prompt, Toast.LENGTH_LONG).show();
			return true;
		}else{
			return false;
		}		
	}

	public void DateFile(Context act){
		Date BeforeDate = new Date();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Date.setYear counts from 1900 and setMonth from zero, so these calls fix the calendar
		// date while keeping the current time of day.
		BeforeDate.setYear(112);
		BeforeDate.setMonth(05);
		BeforeDate.setDate(28);
		String datestr=df.format(BeforeDate);
		doCreateDateFile(act,datestr);
	}
	
	public void DatePrevFile(Context act){
		Date BeforeDate = new Date();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		// Moves the current moment back one year, so the next BeforeDate call reads a date already
		// in the past.
		BeforeDate.setYear(BeforeDate.getYear()-1);
		String datestr=df.format(BeforeDate);
		doCreateDateFile(act,datestr);
	}
	
	public Boolean BeforeDate(Context act){
		// Starts at 1 so that a stored date that fails to parse takes the same path as one that
		// has passed.
		int result=1;
		Date BeforeDate = new Date();
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		try {
			Date AfterDate = df.parse(doReadDate(act));
			result=BeforeDate.compareTo(AfterDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// compareTo is negative only when now is before the stored date; otherwise the file is
		// rewritten with a date a year ago, so every later call also returns false.
		if(result<0){
			return true;
		}else{
			DatePrevFile(act);
			return false;
		}
	}
	
	public Boolean BeforeTraylDate(){
		int result;
		Date BeforeDate = new Date();
		Date AfterDate=new Date();
		// Same setters as in DateFile: year from 1900 and zero-based month, with the current time
		// of day kept.
		AfterDate.setYear(112);
		AfterDate.setMonth(3);
		AfterDate.setDate(1);
		result=BeforeDate.compareTo(AfterDate);
		if(result<0){
			return true;
		}else{
			return false;
		}
	}
	
	/**
	 * 判断一个数字是否为0
	 * @param act		传入的上下文
	 * @param real		判断的数字
	 * @param TextName	视图控件的文本
	 * @return
	 */
	public Boolean Zero(Context act, double real, String TextName){
		if(real==0){
			String	Prompt	=	act.getString(R.string.Zero);
			Prompt	=	TextName+Prompt;
			Toast.makeText(act, Prompt, Toast.LENGTH_LONG).show();
			return true;
		}else{
			return false;
		}
	}

	/**
	   * 计算两个日期之间相差的天数
	   * @param d1
	   * @param d2
	   * @return
	   */
	  public int getDaysBetween(Calendar d1, Calendar d2) {
	      // Swapping lets callers pass the two dates in either order; the result is never
	      // negative.
	      if (d1.after(d2)) {
	          Calendar swap = d1;
	          d1 = d2;
	          d2 = swap;
	      }
	      // Starts from the day-of-year difference and adds whole years below; e.g. d1 = Dec 31
	      // 2011 (day 365) and d2 = Jan 1 2012 (day 1) give -364, then adding the 365 days of 2011
	      // yields 1.
	      int days = d2.get(Calendar.DAY_OF_YEAR) - d1.get(Calendar.DAY_OF_YEAR);
	      int y2 = d2.get(Calendar.YEAR);
	      if (d1.get(Calendar.YEAR) != y2) {
	          // Works on a copy so that stepping the year forward leaves the caller's Calendar
	          // unchanged.
	          d1 = (Calendar) d1.clone();
	          do {
	              // getActualMaximum gives 366 in leap years, so each skipped year adds its true
	              // length.
	              days += d1.getActualMaximum(Calendar.DAY_OF_YEAR);
	              d1.add(Calendar.YEAR, 1);
	          } while (d1.get(Calendar.YEAR) != y2);
	      }
	      return days;
	  }
	
	/**
	 * 验证序列号
	 * @param serial	序列号
	 * @return
	 */
	public  Boolean   Serial(String serial){
		return   true;
	}

	/**
	 * 验证各个功能是否可用
	 * @param act
	 * @param value		判断各个功能的值
	 * @param flag		哪个基础功能编号
	 * @return			不可用返回false，可用返回true
	 */
	public Boolean Trial(Context act, double value, int flag){
		// Starts as allowed, so a flag outside 1 to 9 always passes.
		Boolean Trial = true;
		switch (flag) {
		case 1:
			if(value   >   5){
				Trial   =   false;
			}
			break;
		case 2:
			if(value > 200000){
				Trial   =   false;
			}
			break;
		case 3:
			if(value > 200000){
				Trial   =   false;
			}
			break;
		case 4:
			if(value > 2000){
				Trial   =   false;
			}
			break;
		case 5:
			if(value > 3){
				Trial   =   false;
			}
			break;
		case 6:
			// Feature 6 is always refused, whatever the value.
			Trial   =   false;
			break;
		case 7:
			// Flags 7 and 8 set a lower bound instead of an upper one: values below 6 are refused.
			if(value < 6){
				Trial   =   false;
			}
			break;
		case 8:
			if(value < 6){
				Trial   =   false;
			}
			break;
		case 9:
			if(value   >   5){
				Trial   =   false;
			}
			break;		
		default:
			break;
		}
		return Trial;
	}



	public Boolean equalString(String firststr , StringBuffer secondStr){
		return firststr.equalsIgnoreCase(secondStr.toString());
	}
	
	
	/**
	 * 创建文件夹
	 */
	private void doCreateFolder(){
		File dir = new File(DEST_DIR);
        if (!dir.exists()) {
				dir.mkdirs();
        }		
	}
	/**
	 * 创建注册码文件到文件夹中
	 */
	public void doCreateFile(Context act, String RegisterCode){
		//将注册码写入到文件当中
		FileOutputStream outStream = null;
		try{
			// MODE_PRIVATE replaces any earlier content, so only the latest code is kept.
			outStream = act.openFileOutput(NEW_FILE_NAME, Context.MODE_PRIVATE);
			outStream.write(RegisterCode.getBytes());
		}catch(FileNotFoundException e){
			toasterror(act, "请传入正确的上下文");
			e.printStackTrace();
		}catch(IOException e){
			toastemessage(act, "读写错误");
			 e.printStackTrace();			
		}finally{	
			try{
				outStream.flush();
				outStream.close();
			}catch(IOException e ){		
				toasterror(act, "流文件未能正常关闭");
				e.printStackTrace();
			}
		}
	}
	public Boolean   FileExists(){
		// Checks the external path under DEST_DIR, not the private file that doCreateFile writes.
		File  aFile  =  new  File(DEST_FILE_NAME);
		return aFile.exists();	
	}
	
	public void   deletefile(){
		File   aFile   =  new File(DEST_FILE_NAME);
		if(aFile.exists()){
			aFile.delete();
		}
	}
	/**
	 * 创建日期文件
	 */
	private void doCreateDateFile(Context act, String RegisterCode){
		//将日期写入到文件当中
		FileOutputStream outStream = null;
		try{
			outStream = act.openFileOutput(DATE_FILE_NAME, Context.MODE_PRIVATE);
			outStream.write(RegisterCode.getBytes());
		}catch(FileNotFoundException e){
			toasterror(act, "请传入正确的上下文");
			e.printStackTrace();
		}catch(IOException e){
			toastemessage(act, "读写错误");
			 e.printStackTrace();			
		}finally{	
			try{
				outStream.flush();
				outStream.close();
			}catch(IOException e ){		
				toasterror(act, "流文件未能正常关闭");
				e.printStackTrace();
			}
		}
	}
	private void writeToFile(File file, String RegisterCode) {
		FileWriter fw;
		try {
			fw = new FileWriter(file);
			fw.write(RegisterCode);
			fw.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * 从  baiiplus文件夹中读取divorce.txt文件取得分数。
	 * @return  String
	 */
	public String   ReadPoints(){
		// Returns "0" when the file is absent; readLine yields only the first line, or null for an
		// empty file.
		String RegisterCode	=	"0";				//	注册码
		File  aFile  =  new  File(DEST_FILE_NAME);
		if(aFile.exists()){
			try{
				FileReader fr = new FileReader(aFile);
				BufferedReader br = new BufferedReader(fr);
				RegisterCode = br.readLine();
				br.close();
				fr.close();
			}catch (IOException e){
				e.printStackTrace();
			}	
		}		
		return RegisterCode;
	}
	
	/**
	 * 从divorce.txt文件中得到注册码。
	 * @return  String
	 */
	public String doReadRegisterCode(Context act){
		String RegisterCode	=	"0";				//	注册码
		FileInputStream fis = null;
		try{
			byte[]	buffer	=	new byte[8];
			StringBuffer	stringbuffer	=	new  StringBuffer();
			// openFileInput reads the private file written by doCreateFile; a missing file leaves
			// the "0" default.
			fis = act.openFileInput(NEW_FILE_NAME);

			int len = -1;
			// Reads in 8-byte chunks and appends each until read returns -1 at end of stream.
			do{
				len = fis.read(buffer);
				if (len > 0 ){
					stringbuffer.append( new String(buffer, 0, len, "utf-8" ) );
				}
			}while (len != -1);
			RegisterCode= stringbuffer.toString();
		}catch(FileNotFoundException e){
			toasterror(act, "请传入正确的上下文");
			e.printStackTrace();
		}catch(IOException e){
			toastemessage(act, "读写错误");
			e.printStackTrace();
		}finally{
			try {
				if(!RegisterCode.equalsIgnoreCase("0")){
					fis.close();
				}
			} catch (IOException e) {
				toasterror(act, "流文件未能正常关闭");
				e.printStackTrace();
			}
		}
		return RegisterCode;
	}
	/**
	 * 从divorceDate.txt文件中得到日期。
	 * @return  String
	 */
	public String doReadDate(Context act){
		// This default is returned when the date file cannot be opened; it lies in the past, so
		// BeforeDate then rewrites the file and returns false.
		String RegisterCode	=	"2011-10-28 12:12:11";	// 日期
		FileInputStream fis = null;
		try{
			byte[]	buffer	=	new byte[80];
			StringBuffer	stringbuffer	=	new  StringBuffer();
			fis = act.openFileInput(DATE_FILE_NAME);

			int len = -1;
			do{
				// Same chunked read as doReadRegisterCode, with an 80-byte buffer.
				len = fis.read(buffer);
				if (len > 0 ){
					stringbuffer.append( new String(buffer, 0, len, "utf-8" ) );
				}
			}while (len != -1);
			RegisterCode= stringbuffer.toString();
		}catch(FileNotFoundException e){
			toasterror(act, "请传入正确的上下文");
			e.printStackTrace();
		}catch(IOException e){
			toastemessage(act, "读写错误");
			e.printStackTrace();
		}finally{
			try {
				if(!RegisterCode.equalsIgnoreCase("2011-10-28 12:12:11")){
					fis.close();
				}
			} catch (IOException e) {
				toasterror(act, "流文件未能正常关闭");
				e.printStackTrace();
			}
		}
		return RegisterCode;
	}
	/**
	 * 判断SD卡是否存在
	 * @return	 true	：存在
	 * 			false	：未安装SD卡
	 */
	public  Boolean  SDYesOrNo(){
		// Only MEDIA_MOUNTED counts as present; read-only or shared states return false.
		if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){	//	判断存储卡是否存在
			return   true;
		}else{
			return   false;
		}
	}	
	
	private void   toasterror(Context act, String  message){
		if(act!=null){
			Toast.makeText(act, message, Toast.LENGTH_SHORT).show();
		}
		// Throwing and catching at once logs a stack trace showing where the error was reported.
		try{
			throw  new  Exception(message);
		}catch(Exception e1){
			e1.printStackTrace();
		}		
	}
	private void   toastemessage(Context act, String  message){
		if(act!=null){
			Toast.makeText(act, message, Toast.LENGTH_SHORT).show();
		}
	}
	public void  CreateRegister(Context act, String RegisterCode){
		this.doCreateFile(act, RegisterCode);
	}
}
