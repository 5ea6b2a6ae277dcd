/*
 * Holds one weather reading or forecast slot as strings and dates copied from a map, with later
 * slots carried in extraData as a string that ForecastExtra parses. updateFromMap fills the fields
 * and reports whether new data arrived. getFutureForecasts decodes extraData through
 * parseExtraData and keeps the slots that have not ended. toString renders the fields plus
 * Celsius, Fahrenheit, pressure and wind conversions.
 */
package net.talvezo.weather.data.model;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import net.talvezo.weather.DateParser;
import net.talvezo.weather.DayPeriod;
import net.talvezo.weather.PressureFormatter;
import net.talvezo.weather.TemperatureConverter;
import net.talvezo.weather.TemperatureUnit;
import net.talvezo.weather.WeatherCondition;
import net.talvezo.weather.data.util.WeatherHelper;
import net.talvezo.weather.WindFormatter;

/**
 * 取得したお天気情報
 * 
 */
public class WeatherInfo {

	/** 天気取得が有効かどうか（取得エラー時はfalse） */
	public boolean enabled = false;
	
	/** 参照時間 */
	public String accessTime;
	
    private final TemperatureConverter temperatureConverter = new TemperatureConverter();
    private final WeatherHelper weatherHelper = new WeatherHelper();
    private TimeZone timeZone = null;
    /**
     * 地点情報
     */
    public String locationName = "";
    private final PressureFormatter pressureConverter = new PressureFormatter();
    private final WindFormatter windConverter = new WindFormatter();
    
    /**
     * A new ForecastExtra is parsed on every call; the method returns null when extraData is null,
     * and callers still have to check valid on the result.
     */
    public ForecastExtra parseExtraData(){
    	if(null!=extraData){
	    	ForecastExtra w = new ForecastExtra();
	    	w.parse(extraData);
	    	return w;
    	}
    	
    	return null;
    }

	/**
	 * This is built during field initialization, while timeZone is still null, and nothing in this
	 * class assigns timeZone later, so the parser always receives null.
	 */
	private final DateParser dateParser = new DateParser(timeZone);
	/**
	 * Returns false when the map is null or accessTime matches the stored one, and true otherwise,
	 * including after an exception. enabled is cleared first and becomes true only when the map
	 * holds the string "true"; a Boolean value would not match.
	 */
	public boolean updateFromMap(Map jsonMap) {
		this.enabled = false;
		if(null==jsonMap){
			return false;
		}
		
		try{
			this.enabled = Boolean.toString(true).equals(jsonMap.get("enabled"));
			
			String previousAccessTime = accessTime;
			
			// accessTime is stored before the comparison, so a null accessTime never counts as
			// unchanged and always leads to a full update.
			accessTime = (String) jsonMap.get("accessTime");
			// On this early return, enabled has already been refreshed from the map while every
			// other field keeps its old value.
			if(null!=accessTime && accessTime.equals(previousAccessTime)){
				// accessTime 更新なし
				return false;
			}
					
			// Each cast expects a String. A value of another type throws ClassCastException, which
			// the catch turns into enabled=false, while fields assigned before the failure keep
			// their new values.
			locationName = (String) jsonMap.get("locationName");
			longitude = (String) jsonMap.get("lng");
			latitude = (String) jsonMap.get("lat");
			country = (String) jsonMap.get("country");
			cityId = (String) jsonMap.get("cityId");
			cityName = (String) jsonMap.get("cityName");
			
			
			sunriseDate = dateParser.parse((String) jsonMap.get("sunriseDate"));
			sunsetDate = dateParser.parse((String) jsonMap.get("sunsetDate"));
			tempCurrentK = (String) jsonMap.get("tempCurrentK");
			tempMaxK = (String) jsonMap.get("tempMaxK");
			tempMinK = (String) jsonMap.get("tempMinK");
			dayOrNight = DayPeriod.fromName((String) jsonMap.get("dayOrNight"));
			
			simpleWeather = WeatherCondition.fromName((String) jsonMap.get("simpleWeather"));
			humidityPercent = (String) jsonMap.get("humidityPercent");
			pressureHpa = (String) jsonMap.get("pressureHpa");
			pressureInchHg = (String) jsonMap.get("pressureInchHg");
			windDirectionNumber = (String) jsonMap.get("windDirectionNumber");
			windDirectionName = (String) jsonMap.get("windDirectionName");
			windSpeedMps = (String) jsonMap.get("windSpeedMps");
			windSpeedMph = (String) jsonMap.get("windSpeedMph");
			
			
			// Unlike the fields above, a missing startDate or endDate leaves the previous date in
			// place instead of setting it to null.
			String startDateStr = (String) jsonMap.get("startDate");
			if(null!=startDateStr){
				startDate = dateParser.parse(startDateStr);
			}
			String endDateStr = (String) jsonMap.get("endDate");
			if(null!=endDateStr){
				endDate = dateParser.parse(endDateStr);
			}
			extraData = (String) jsonMap.get("weather_extra1");
			
			return true;
		}catch(Exception e){
			e.printStackTrace();
		}
		this.enabled = false;
		return true;
	}

    /**
     * 経度
     */
	public String longitude;
    /**
     * 緯度
     */
	public String latitude;
    /**
     * 国
     */
	public String country;
    /**
     * 地点ID
     */
	public String cityId;
    /**
     * 地点名
     */
	public String cityName;

	//-----------------------------------------------------
    /**
     * 日の出
     */
	public Date sunriseDate;
	/**
	 * 日没
	 */
	public Date sunsetDate;
	
    /**
     * 現在の気温（ケルビン）
     */
	
	public String tempCurrentK;

    /**
     * 最高気温（ケルビン）
     */
	public String tempMaxK;

    /**
     * 最低気温（ケルビン）
     */
	public String tempMinK;

    /**
     * 現在が昼か夜か
     */
	public DayPeriod dayOrNight;
	
    /**
     * シンプルな天気情報
     */
	public WeatherCondition simpleWeather;
    /**
     * 湿度
     */
	public String humidityPercent;
    /**
     * 気圧（hPa）
     */
	public String pressureHpa;
    /**
     * 気圧（inchHg）
     */
	public String pressureInchHg;
    /**
     * 風向き（0°-360°）
     */
	public String windDirectionNumber;
    /**
     * 風向きの呼称 ex)South South West
     */
	public String windDirectionName;
    /**
     * 風速（メートル毎秒）
     */
	public String windSpeedMps;
    /**
     * 風速（マイル）
     */
	public String windSpeedMph;

	//-----------------------------------------------------
	
    /**
     * 予測開始時間
     */
	public Date startDate;
    /**
     * 予測終了時間
     */
	public Date endDate;

	public String extraData;
	
	
	/**
	 * Returns a new raw list, empty when extraData is null or the parsed data is not valid. Each
	 * slot needs non-null startDate and endDate because getTime is called on both. A slot is kept
	 * while now is before its endDate, so one that has already started still counts.
	 */
	public List getFutureForecasts(){
        List forecastWeather = new ArrayList();
		
		ForecastExtra forecastExtra = parseExtraData();
		if(null!=forecastExtra){
	        long currentTime = new Date().getTime();

        	if(forecastExtra.valid){
		        List weatherInfoList = forecastExtra.forecasts;
		        
		        for(int i=0;i<weatherInfoList.size();i++){
		            WeatherInfo w = (WeatherInfo) weatherInfoList.get(i);
		        	long from = w.startDate.getTime();
		        	if(currentTime<w.endDate.getTime()){
		        		forecastWeather.add(w);
		        	}
		        }
        	}
		}
    	
    	return forecastWeather;
    }

	

	@Override
	public String toString(){

		
		// Temperatures are converted from the Kelvin strings. Inches of pressure and mph come from
		// pressureHpa and windSpeedMps through the formatters rather than from pressureInchHg or
		// windSpeedMph, and the wind name is derived from windDirectionNumber.
		TemperatureConverter tempConv = new TemperatureConverter();
		StringBuilder sb = new StringBuilder();
		
		sb.append("都市情報***********************").append("\n");
		sb.append("都市ID="+cityId).append("\n");
		sb.append("都市名="+cityName).append("\n");
		sb.append("経度="+longitude).append("\n");
		sb.append("緯度="+latitude).append("\n");
		sb.append("国="+country).append("\n");
		sb.append("日の出="+sunriseDate).append("\n");
		sb.append("日の入り="+sunsetDate).append("\n");
		sb.append("").append("\n");
		sb.append("天気情報***********************").append("\n");

		if(null!=startDate){
			sb.append("対象となる開始時間="+startDate).append("\n");
		}
		if(null!=endDate){
			sb.append("対象となる終了時間="+endDate).append("\n");
		}
		
			
		String tempK = tempCurrentK;
		String tempKMax = tempMaxK;
		String tempKMin = tempMinK ;
		
		String tempC = tempConv.convert(tempK, TemperatureUnit.C);
		String tempCMax = tempConv.convert(tempKMax, TemperatureUnit.C);
		String tempCMin = tempConv.convert(tempKMin, TemperatureUnit.C);
		String tempF = tempConv.convert(tempK, TemperatureUnit.F);
		String tempFMax = tempConv.convert(tempKMax, TemperatureUnit.F);
		String tempFMin = tempConv.convert(tempKMin, TemperatureUnit.F);


        sb.append("").append("\n");
        sb.append("気温(K)="+tempK).append("\n");
        sb.append("最高気温(K)="+tempKMax).append("\n");
        sb.append("最低気温(K)="+tempKMin).append("\n");
        sb.append("").append("\n");
        sb.append("気温(°C)="+tempC).append("\n");
        sb.append("最高気温(°C)="+tempCMax).append("\n");
        sb.append("最低気温(°C)="+tempCMin).append("\n");
        sb.append("").append("\n");
        sb.append("気温(°F)="+tempF).append("\n");
        sb.append("最高気温(°F)="+tempFMax).append("\n");
        sb.append("最低気温(°F)="+tempFMin).append("\n");
        sb.append("天気="+dayOrNight+"_"+simpleWeather).append("\n");
        sb.append("湿度(%)="+humidityPercent).append("\n");
        sb.append("気圧(hPa)="+pressureHpa).append("\n");
        sb.append("気圧(in.)="+pressureConverter.formatPressure(pressureHpa)).append("\n");
        sb.append("風向(0°-360°)="+windDirectionNumber).append("\n");
        sb.append("風向(呼称)="+windConverter.compassPoint(windDirectionNumber)).append("\n");
        sb.append("風速(m/s)="+windSpeedMps).append("\n");
        sb.append("風速(mph)="+windConverter.formatSpeed(windSpeedMps)).append("\n");
        
        // The raw extraData is appended only when it is present.
        if(null!=extraData){
        	sb.append("weather_extra1="+extraData).append("\n");
        }

        return sb.toString();
	}
	
}
