package cn.peltevan.common;

import android.annotation.SuppressLint;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * This class provides static functions for standardizing the way Date objects
 * are converted to and from Strings.
 * It also provides a set of date utilities - like get the current date,
 * compare two dates, etc.
 *
 */
@SuppressLint("SimpleDateFormat")
public class DateUtil {
	/**
	 * Every method builds its own SimpleDateFormat because that class is not thread-safe. Sharing
	 * one static instance across threads would need synchronization.
	 */
	public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";
	public static final String DEFAULT_DATETIME_FORMAT = "yyyy-MM-dd HH:mm";
	private static final int MILLIS_PER_SECOND = 1000;
	private static final int MONTHS_PER_YEAR = 12;
	
	 /**
	  * Cuts the string at the first "+" found after index 0, then keeps only the digits, so
	  * "/Date(1433779200000+0800)/" yields 1433779200000 as epoch milliseconds. Only a "+" offset
	  * is cut off; the digits of any other suffix stay in the number. Throws NumberFormatException
	  * when no digits remain. IsAdd8Hour only chooses the output pattern: date-time when true,
	  * date-only when false.
	  */
	 public static String ConvertJSONDateToStr(String jsonDate,boolean IsAdd8Hour) {  
	    	String result="";
			int index=jsonDate.indexOf("+");
			if(index>0)
				jsonDate=jsonDate.substring(0,index);
			jsonDate=jsonDate.replaceAll("[^0-9]","");
			Date dt=new Date(Long.parseLong(jsonDate)+8*3600); 
			SimpleDateFormat df=null;
			if(IsAdd8Hour)
				df = new SimpleDateFormat(DEFAULT_DATETIME_FORMAT);
			else
				df = new SimpleDateFormat(DEFAULT_DATE_FORMAT);
			result=df.format(dt);
	       return result;  
	    }
	
	 /**
	  * Input longer than 15 characters is parsed as date-time, otherwise as date only:
	  * "2015-06-09" has 10 characters, "2015-06-09 08:00" has 16. The "+0800" suffix is fixed,
	  * while parsing uses the device time zone. Returns "" when parsing fails.
	  */
	 public static String ConvertDateToJSONDate(String strDate)  {  
	    	String result="";
	    	 try {
		    	 Date dt=null;
		    	 SimpleDateFormat df=null;
		    	 String sDateType=DEFAULT_DATE_FORMAT;
		    	 
		    	 if(strDate.length()>15){
		    		 sDateType= DEFAULT_DATETIME_FORMAT;	 
		    	 }
				df=new SimpleDateFormat(sDateType);
				dt = df.parse(strDate);
				result="/Date(" + dt.getTime() + "+0800)/";
	    	 } catch (ParseException e) {
					e.printStackTrace();
				}

	       return result;  
	    }
	
	 /**
	  * Splits the elapsed whole days into 365-day years and 30-day months. For example, 400 days
	  * gives 1 year and (400-365)/30 = 1 month, so the result is "1年1个月". Returns "" when parsing
	  * fails.
	  */
	 public static String daysAgo(String strDate) {
		 String result="";
		 SimpleDateFormat df=new SimpleDateFormat(DEFAULT_DATE_FORMAT);
		 
		 try {
			Date date1=df.parse(strDate);
			long dateMillis=date1.getTime();
			long nowMillis=(new Date()).getTime();
			
			long elapsedMillis=nowMillis-dateMillis;
			int days=(int)((elapsedMillis/1000)/60/60/24);
			int year=days/365;
			int month=(days-year*365)/30;
			{
				// When both year and month are 0, the second assignment wins and the result is
				// "0年".
				if(year==0 || month==0){
					result=year==0?month+"个月":"";
					if(month==0)
						result=year+"年";
				}
				else
					result=year+"年"+month+"个月";
			}
			 
		} catch (ParseException e) {
			e.printStackTrace();
		}
		
		 return result;
	 }
	 
	 /**
	  * Reads the fields in the default time zone; the hour is 0-23.
	  */
	 public static int[] getWholeDetail(long milliseconds) {
		 Calendar calendar = Calendar.getInstance();
		 calendar.setTimeInMillis(milliseconds);
		 int hour = calendar.get(Calendar.HOUR_OF_DAY);
		 int minute = calendar.get(Calendar.MINUTE);
		 int second = calendar.get(Calendar.SECOND);
		 return new int[]{hour, minute, second};
	 } 
	 
	 /**
	  * Returns true when strDate ("yyyy-MM-dd HH:mm") is now or earlier. If parsing fails, c1
	  * keeps the time it was created with, which is not after c2, so the result is true.
	  */
	 public static boolean isOverTime(String strDate) {
		 SimpleDateFormat df=new SimpleDateFormat(DEFAULT_DATETIME_FORMAT);
		 Calendar c1=Calendar.getInstance();
		 Calendar c2=Calendar.getInstance();
		 try {
			 c1.setTime(df.parse(strDate));
			 c2.setTime(new Date());
		 } catch (ParseException e) {
			 e.printStackTrace();
		 }
		 
		 return c1.compareTo(c2)<=0;
	 }
   
    private DateUtil() {
        super();
    }

    /**
     * This method returns a Date object representing the current date and time.
     *
     * @return a Date object representing the current date and time.
     */
    public static Date getNow() {
        return Calendar.getInstance().getTime();
    }
    
    /**
     * This method returns the current date in the format: yyyy-MM-dd
     *
     * @return the current date
     */
    public static String getDate() {
        return getDateTime(DEFAULT_DATE_FORMAT);
    }

    /**
     * This method returns the current date time in the format:
     * yyyy-MM-dd HH:mm
     *
     * @return the current date
     */
    public static String getDateTime() {
        return getDateTime(DEFAULT_DATETIME_FORMAT);
    }
    
    public static String getDateTime(String pattern) {
    	 return getDateTime(Calendar.getInstance().getTime(), pattern);
    }
    
    /**
     * This method generates a string representation of a date's date/time
     * in the format you specify on input
     *
     * @param aDate A date to convert
     * @return a string representation of the date
     */
    public static String getDateTime(Date aDate, String pattern) {
    	// A null or empty pattern falls back to DEFAULT_DATETIME_FORMAT; parse() falls back to
    	// DEFAULT_DATE_FORMAT instead.
    	String _pattern = (pattern == null || "".equals(pattern)) ? DEFAULT_DATETIME_FORMAT : pattern;
    	SimpleDateFormat df =  new SimpleDateFormat(_pattern);
	    return df.format(aDate);
    }
    
    /**
     * Uses the same length rule as ConvertDateToJSONDate. Returns null when parsing fails.
     */
    public static Date StrToDate(String strDate) {
    	Date result=null;
    	String sDateType=DEFAULT_DATE_FORMAT;
    	SimpleDateFormat df=null;
   	 
    	if(strDate.length()>15){
    		 sDateType= DEFAULT_DATETIME_FORMAT;	 
    	}
    	
    	df=new SimpleDateFormat(sDateType);
    	try {
			result=df.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	
    	return result;
    }
    
    public static int getCurrentYear() {
    	return Calendar.getInstance().get(Calendar.YEAR);
    }
    
    public static int getCurrentMonth() {
    	// Calendar.MONTH is zero-based; adding 1 gives 1-12.
    	return Calendar.getInstance().get(Calendar.MONTH) + 1;
    }
    
    public static int getCurrentDay() {
    	return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }
    
    public static Date addDays(int days) {
    	return addField(getNow(), days, Calendar.DAY_OF_MONTH); 
    }
    
    public static Date addDays(Date date, int days) {
    	return addField(date, days, Calendar.DAY_OF_MONTH); 
    }
    
    public static Date addMonths(int months) {
    	return addField(getNow(), months, Calendar.MONTH); 
    }
    
    public static Date addMonths(Date date, int months) {
    	return addField(date, months, Calendar.MONTH); 
    }
    
    /**
     * Add amount to Date with field type.
     * @param date
     * @param amount
     * @param field
     * @return
     */
    private static Date addField(Date date, int amount, int field) {
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTime(date);
    	calendar.add(field, amount);
    	return calendar.getTime();
    }
    
    /**
     * 获取时分
     * @param date
     * @return HH:MI
     */
    public static String getHourMin(Date date) {
    	// No zero padding is applied, so 09:05 comes out as "9:5". Uses the default time zone.
    	return new StringBuffer()
				.append(date.getHours())
				.append(":")
				.append(date.getMinutes()).toString();
    }
    
    /**
     * 获取两个日期相差天数
     * @param date1
     * @param date2
     * @return 天数
     */
    public static long diffDays(Date date1, Date date2) {
    	// Both dates are moved to 00:00:00 local time, so the time of day is ignored. The result
    	// is positive when date1 is later.
    	Calendar calendar = Calendar.getInstance();
    	calendar.clear();
    	calendar.setTime(date1);
    	calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 
    			calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
    	Date d1 = calendar.getTime();
    	calendar.clear();
    	calendar.setTime(date2);
    	calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 
    			calendar.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
    	Date d2 = calendar.getTime();
    	Double diff = new Double(d1.getTime() - d2.getTime());
        // set() leaves MILLISECOND untouched, and a daylight-saving day lasts 23 or 25 hours, so
        // the quotient is not always whole. Rounding maps, for example, 23/24 = 0.958 to 1.
        return Math.round(new BigDecimal(diff.doubleValue()/(24 * 3600 * 1000)).doubleValue());
    }
    
    /**
     * 获取两个日期相差月数
     * @param date1
     * @param date2
     * @return 月数
     */
    public static int diffMonths(Date date1, Date date2) {
    	int year1, year2;
    	int month1, month2;
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTime(date1);
    	year1 = calendar.get(Calendar.YEAR);
    	month1 = calendar.get(Calendar.MONTH);
    	calendar.setTime(date2);
    	year2 = calendar.get(Calendar.YEAR);
    	month2 = calendar.get(Calendar.MONTH);
    	return ((year1 - year2) * MONTHS_PER_YEAR) + (month1 - month2);
    }
    
    /**
     * 获取日期的年
     * @param date
     * @return
     */
    public static int getYear(Date date) {
    	Calendar c = Calendar.getInstance();
    	c.setTime(date);
    	return c.get(Calendar.YEAR);
    }
    
    
    /**
     * 将日期字符串转换成日期
     * @param dateString
     * @param pattern
     * @return
     */
    public static Date parse(String dateString, String pattern) {
    	// Returns null when parsing fails. A null or empty pattern means DEFAULT_DATE_FORMAT.
    	String _pattern = (pattern == null || "".equals(pattern)) ? DEFAULT_DATE_FORMAT : pattern;
    	SimpleDateFormat df =  new SimpleDateFormat(_pattern);
    	Date date = null;
        try {
			date = df.parse(dateString);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date;
    }
    
    /**
     * 获取当月月末日期
     * @return
     */
    public static Date getMonthLastDay() {
    	return getMonthLastDay(getNow());
    }
    /**
     * 获取指定月末日期
     * @param date 
     * @return
     */
    public static Date getMonthLastDay(Date date) {
    	Calendar cal = Calendar.getInstance();
    	cal.setTime(date);
    	// Moves to day 1 of the next month, then steps back one day. The lenient Calendar turns
    	// month 12 into January of the next year. For example, Feb 2016 becomes Mar 1, then Feb
    	// 29. The time of day is kept from date.
    	cal.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH) + 1, 1);
    	cal.add(Calendar.DAY_OF_MONTH, -1);
    	
    	return cal.getTime();
    }
    
    /**
     * 计算两个日期相差秒数
     * @param begin
     * @param end
     * @param precisely 高精确计算
     * @return
     */
    public static long diffSeconds(Date begin, Date end, boolean precisely) {
    	// Both branches compute the same begin-minus-end millisecond difference. The division
    	// truncates toward zero, so -1500 ms gives -1.
    	long diffSecond = 0;
		if (precisely) {
			Calendar c1 = Calendar.getInstance();
			c1.setTime(begin);
			long beginMillis = c1.getTimeInMillis();
			Calendar c2 = Calendar.getInstance();
			c2.setTime(end);
			long endMillis = c2.getTimeInMillis();
			diffSecond = (beginMillis - endMillis) / MILLIS_PER_SECOND;
		} else {
			diffSecond = (begin.getTime() - end.getTime())
					/ MILLIS_PER_SECOND;
		}
		return diffSecond;
    }
    /**
     * 计算两个日期相差秒数
     * @param begin
     * @param end
     * @return
     */
    public static long diffSeconds(Date begin, Date end) {
    	return diffSeconds(begin, end, false);
    }
    
    /**
     * 获取时间是本周第几天
     * @param date
     * @return 1-星期天,2-星期一,... 6-星期五,7-星期六
     */
    public static int getDayOfWeek(Date date) {
    	Calendar c = Calendar.getInstance();
    	c.setTime(date);
    	return c.get(Calendar.DAY_OF_WEEK);
    }
    
    
    /**
     * 判断日期字符串是否晚于今天
     * @param dateString 日期字符串
     * @param pattern 日期字符串的格式
     * @return 是否晚于今天
     */
    public static boolean isValidDate(String dateString, String pattern) {
    	// Formatting today and parsing it back truncates it to the pattern's precision. With
    	// "yyyy-MM-dd", a date equal to today returns false. An unparsable dateString leaves date
    	// null, and the result is then false.
    	Date date = parse(dateString, pattern);
    	Date today = new Date();
    	SimpleDateFormat df =  new SimpleDateFormat(pattern);
    	String todayText = df.format(today);
    	try {
			today = new SimpleDateFormat(pattern).parse(todayText);
		} catch (ParseException e) {
			e.printStackTrace();
		}
    	if (date == null) {
    		return false;
    	}
    	return date.after(today);
    }


/*========  JSON Time Util Start =======*/
    
    
    public static String ConvertJSONDateToDate(String jsonDate) {
    	String sDateType=DEFAULT_DATE_FORMAT;
			int index=jsonDate.indexOf("+");
			if(index>0){
				jsonDate=jsonDate.substring(0,index);
				sDateType=DEFAULT_DATETIME_FORMAT;
			}
			jsonDate=jsonDate.replaceAll("[^0-9]","");
			Date dt=new Date(Long.parseLong(jsonDate)+8*3600); 
 
		return  new SimpleDateFormat(sDateType).format(dt);
    }
    
    /**
     * Same rule as ConvertJSONDateToDate, with dotted patterns.
     */
    public static String ConvertJSONDateToDate2(String jsonDate) {
    	String sDateType="yyyy.MM.dd";
			int index=jsonDate.indexOf("+");
			if(index>0){
				jsonDate=jsonDate.substring(0,index);
				sDateType="yyyy.MM.dd HH:mm";
			}
			jsonDate=jsonDate.replaceAll("[^0-9]","");
			Date dt=new Date(Long.parseLong(jsonDate)+8*3600); 
 
		return  new SimpleDateFormat(sDateType).format(dt);
    }
    

    /**
     * 
     * @param content : format yyyyMMddHHmmss
     * @return seconds since epoch, or 946684800 if content can't be parsed
     */
    private static long parseCompactTimestamp(String content) {

        // Any exception, including a null content, leaves the fallback 946684800.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
        long seconds = 946684800L;
        try {
            seconds = dateformat.parse(content).getTime() / 1000;
        } catch (Exception e) {
        }
        return seconds;
    }
    
    /**
     * 
     * @param content : format yyyy-MM-dd HH:mm
     * @return seconds since epoch plus 8 hours, or 946684800 if content can't be parsed
     */
    private static long parseUtc8Timestamp(String content) {

        // 8 * 3600 = 28800 seconds are added to the parsed epoch seconds.
        long timeZoneOffset = 8 * 3600;

        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        long seconds = 946684800L;
        try {
            seconds = dateformat.parse(content).getTime() / 1000 + timeZoneOffset;
        } catch (Exception e) {
        }
        return seconds;
    }

    /**
     * 根据用户生日计算年龄
     */
    public static int getAge(Date birthDay) throws Exception {  
        Calendar cal = Calendar.getInstance();  
      
        // Throws IllegalArgumentException when birthDay is after now.
        if (cal.getTime().before(birthDay)) {  
            throw new IllegalArgumentException(  
                    "出生时间大于当前时间!");  
        }  
      
        int yearNow = cal.get(Calendar.YEAR);  
        int monthNow = cal.get(Calendar.MONTH)+1;  
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);  
      
        cal.setTime(birthDay);  
        int yearBirth = cal.get(Calendar.YEAR);  
        int monthBirth = cal.get(Calendar.MONTH)+1;  
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);  
      
        int age = yearNow - yearBirth;  
      
        // Subtracts one year when this year's birthday has not been reached. Born 2000-06-10, on
        // 2016-06-09 the age is 15.
        if (monthNow <= monthBirth) {  
            if (monthNow == monthBirth) {  
                 if (dayOfMonthNow < dayOfMonthBirth) age--;  
             } else{  
                 age--;  
            }  
        }  
      
        return age;  
    } 
    
    public static String FormatJsonDate(String sDate)  {
    	// The result does not depend on sDate: a fixed literal is parsed with NetDateTimeAdapter
    	// and formatted as yyyy-MM-dd.
    	Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new NetDateTimeAdapter()).create();
    	
    	Date dt = gson.fromJson("\"\\/Date(1433779200000+0800)\\/\"", Date.class);
    	
    	return  new SimpleDateFormat(DEFAULT_DATE_FORMAT).format(dt);
    }
/*========  JSON Time Util End =======*/
}
