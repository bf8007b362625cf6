/*
 * Maps one media that news can be added under. news_media_id and news_media_name map to
 * newsMediaId and newsMediaName, both strings.
 */
package marathi.newspaper.marathi_news_live.compare.model.newsmedialistadd;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * One media name that news can be added under.
 */
@JsonObject
public class DataItem{

	/**
	 * This class shares its simple name with the medialist DataItem; a file's imports decide which
	 * of the two it gets.
	 */
	@JsonField(name = "news_media_id")
	@SerializedName("news_media_id")
	private String newsMediaId;

	@JsonField(name = "news_media_name")
	@SerializedName("news_media_name")
	private String newsMediaName;

	public void setNewsMediaId(String newsMediaId){
		this.newsMediaId = newsMediaId;
	}

	public String getNewsMediaId(){
		return newsMediaId;
	}

	public void setNewsMediaName(String newsMediaName){
		this.newsMediaName = newsMediaName;
	}

	public String getNewsMediaName(){
		return newsMediaName;
	}
}
