/*
 * Reduces a location's forecast list to two results. The first is up to three entries that have
 * not yet ended. The second is a single entry for tomorrow whose minimum and maximum temperatures
 * are widened over all of tomorrow's entries. The constructor does all the work through
 * selectTomorrowWeather, and tomorrowWeather stays null when no forecast for tomorrow starts at
 * hour 12.
 */
package net.talvezo.weather.data.model;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.talvezo.weather.WeatherCondition;

/**
 * 日付ベースのシンプルな予測天気データを保持する。
 *
 */
public class SimpleNextForecastWeather {
	
	/** 直近最大３日分の予測天気 */
	public List<WeatherInfo> nextThreeWeather;
	
	/** 明日の天気 */
	public WeatherInfo tomorrowWeather;
	
	/** 
	 * 予測天気データから、日付ベースのシンプルな天気情報を生成する。
	 * @param weatherLocation
	 */
	public SimpleNextForecastWeather(WeatherInfo weatherLocation){
		selectTomorrowWeather(weatherLocation);
	}
	
	/**
	 * Both loops walk the same list from a single getFutureForecasts call, so the tomorrow entry
	 * can be the same object that nextThreeWeather holds.
	 */
	private void selectTomorrowWeather(WeatherInfo weatherLocation){
		// 直近3日分の通常天気情報
		List<WeatherInfo> futureForecasts = weatherLocation.getFutureForecasts();
		nextThreeWeather = new ArrayList<WeatherInfo>();
		int c = 0;
		for(WeatherInfo w : futureForecasts){
			c++;
			if(c>3){
				break;
			}
			nextThreeWeather.add(w);
		}
		
		// 明日の天気情報
		Calendar cal = Calendar.getInstance();
		cal.add(Calendar.DATE, 1);
		Date d = cal.getTime();

		int month = d.getMonth();
		int day = d.getDate();
		
		WeatherInfo selectTomorrowWeather = null;
		WeatherCondition selectTomorrowCondition = WeatherCondition.UNKNOWN;
		// 1000 and 0 act as not-found sentinels that any parsed value replaces; null or unparsable
		// strings are skipped by the empty catch blocks.
		double minK = 1000;
		double maxK = 0;
		for(WeatherInfo w : futureForecasts){
			Date startDate = w.startDate;
			int month2 = startDate.getMonth();
			int day2 = startDate.getDate();
			
			// Only month and day are compared. Among matching entries, the one starting at hour 12
			// is chosen, and the last one wins if several do.
			if(month==month2 && day==day2){
				if(w.startDate.getHours()==12){
					selectTomorrowWeather = w;
					selectTomorrowCondition = w.simpleWeather;
				}
				try{
					double tempMinK = Double.parseDouble(w.tempMinK);	
					minK = minK>tempMinK ? tempMinK:minK;
				}catch(Exception e){}
				try{
					double tempMaxK = Double.parseDouble(w.tempMaxK);	
					maxK = maxK<tempMaxK ? tempMaxK:maxK;
				}catch(Exception e){}
			}
		}
		if(selectTomorrowWeather!=null){
			if(minK!=1000){
				// This writes back into the chosen forecast object. For example, tomorrow's
				// minimums of 280, 282 and 279 set tempMinK to "279.0".
				selectTomorrowWeather.tempMinK = ""+minK;
			}
			if(maxK!=0){
				selectTomorrowWeather.tempMaxK = ""+maxK;
			}
			this.tomorrowWeather = selectTomorrowWeather;
		}
	}

	@Override
	public String toString(){
		return "SimpleNextForecastWeather [nextThreeWeater="+nextThreeWeather+", tomorrowWeather="+tomorrowWeather+"]";
	}
}
